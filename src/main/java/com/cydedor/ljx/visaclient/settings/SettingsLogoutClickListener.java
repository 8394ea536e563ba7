/*
 * Debouncing click listener for the settings logout button; each accepted click calls
 * SettingsActivity.onClickLogout, while clicks in quick succession are dropped by the ButterKnife
 * base class.
 */
package com.cydedor.ljx.visaclient.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SettingsLogoutClickListener extends DebouncingOnClickListener {
    final SettingsActivity_ViewBinding binding;
    final SettingsActivity activity;

    SettingsLogoutClickListener(SettingsActivity_ViewBinding viewBinding, SettingsActivity instance) {
        binding = viewBinding;
        activity = instance;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickLogout();
    }
}
