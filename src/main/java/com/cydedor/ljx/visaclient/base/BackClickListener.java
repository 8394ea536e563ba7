/*
 * Routes a click on the action bar's left image to the owning activity's back handling, as
 * BaseActivity wires it in onCreate.
 */
package com.cydedor.ljx.visaclient.base;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
