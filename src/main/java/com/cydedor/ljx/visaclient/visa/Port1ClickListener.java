/*
 * Opens a port picker dialog titled with the first port label's text. The attached
 * Port1SelectCallback writes the chosen port back into the activity's first-port fields.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;

/**
 * 事件处理
 * <p>
 */
final class Port1ClickListener implements View.OnClickListener {
    final VisaActivity activity;

    Port1ClickListener(VisaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PortDialog dlg = new PortDialog();
        dlg.title = activity.mPort1Title.getText().toString();
        dlg.callback = new Port1SelectCallback(this);
        dlg.show(activity.getSupportFragmentManager());
    }
}
