/*
 * Click listener for the modify button that forwards each accepted click to
 * ModifyPwdActivity.onModify; the ButterKnife debouncing base drops clicks arriving in quick
 * succession, so rapid repeated taps do not each start a request.
 */
package com.cydedor.ljx.visaclient.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ModifyPwdClickListener extends DebouncingOnClickListener {
    final ModifyPwdActivity_ViewBinding binding;
    final ModifyPwdActivity activity;

    ModifyPwdClickListener(ModifyPwdActivity_ViewBinding viewBinding, ModifyPwdActivity instance) {
        binding = viewBinding;
        activity = instance;
    }

    @Override
    public final void doClick(View view) {
        activity.onModify();
    }
}
