/*
 * Cancel button handler for BaseDlgFragment: it dismisses the dialog first, then runs the optional
 * cancel listener with the clicked view.
 */
package com.cydedor.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final BaseDlgFragment fragment;

    CancelClickListener(BaseDlgFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
        if(fragment.cancelListener != null){
            fragment.cancelListener.onClick(view);
        }
    }
}
