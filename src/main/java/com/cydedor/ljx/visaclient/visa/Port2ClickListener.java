/*
 * Opens a port picker dialog titled with the second port label's text. The attached
 * Port2SelectCallback writes the chosen port back into the activity's second-port fields.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;

/**
 * 事件处理
 * <p>
 */
final class Port2ClickListener implements View.OnClickListener {
    final VisaActivity activity;

    Port2ClickListener(VisaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PortDialog dlg = new PortDialog();
        dlg.title = activity.mPort2Title.getText().toString();
        dlg.callback = new Port2SelectCallback(this);
        dlg.show(activity.getSupportFragmentManager());
    }
}
