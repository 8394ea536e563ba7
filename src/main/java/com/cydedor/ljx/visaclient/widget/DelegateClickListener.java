/*
 * Click listener installed by ClickDelegate; it reads the delegate's callback on every click, so
 * the callback can be set or swapped later.
 */
package com.cydedor.ljx.visaclient.widget;

import android.view.View;

final class DelegateClickListener implements View.OnClickListener {
    final ClickDelegate owner;

    DelegateClickListener(ClickDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // A null callback makes the click a no-op.
        if(owner.callback != null) {
            owner.callback.onClicked();
        }
    }
}
