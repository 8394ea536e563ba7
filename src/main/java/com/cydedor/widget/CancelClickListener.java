package com.cydedor.widget;

import android.view.View;

/**
 * Cancel button handler; same dismiss-then-notify order as the ok button.
 */
final class CancelClickListener implements View.OnClickListener {
    final BaseDlgFragment fragment;

    CancelClickListener(BaseDlgFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        BaseDlgFragment fFragment = fragment;
        // The dialog closes even when no cancel listener is set.
        fFragment.dismiss();
        if(fFragment.cancelListener != null){
            fFragment.cancelListener.onClick(p0);
        }
    }
}
