/*
 * Click callback for the cancel item that DeleteModeAction puts in the action bar; a click runs
 * the history activity's onBackPressed.
 */
package com.cydedor.ljx.visaclient.history;

import com.cydedor.ljx.visaclient.widget.ClickCallback;

final class BackAction implements ClickCallback {
    final DeleteModeAction parent;

    BackAction(DeleteModeAction parent) {
        this.parent = parent;
    }

    @Override
    public final void onClicked() {
        parent.activity.onBackPressed();
    }
}
