/*
 * Wraps a view and installs a DelegateClickListener, so each click reaches whatever ClickCallback
 * is assigned at that moment.
 */
package com.cydedor.ljx.visaclient.widget;

import android.view.View;

public final class ClickDelegate {
    public ClickCallback callback;
    public int mode = 0;
    public View view;

    public ClickDelegate(View view) {
        this.view = view;
        this.view.setOnClickListener(new DelegateClickListener(this));
    }
}
