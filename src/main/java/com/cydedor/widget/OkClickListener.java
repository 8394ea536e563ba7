/*
 * OK button handler for BaseDlgFragment: it dismisses the dialog first, then runs the optional OK
 * listener with the clicked view.
 */
package com.cydedor.widget;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
    final BaseDlgFragment fragment;

    OkClickListener(BaseDlgFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
        if(fragment.okListener != null){
            fragment.okListener.onClick(view);
        }
    }
}
