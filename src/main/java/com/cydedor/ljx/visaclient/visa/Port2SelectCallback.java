/*
 * Applies a port chosen in the dialog to the second port: it shows the port's chnName, hides the
 * second port image and stores the id that VisaMessageHandler later puts into nextOrLastPortId.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;

import com.cydedor.ljx.visaclient.data.PortInfo;

/**
 * 事件处理
 * <p>
 */
final class Port2SelectCallback implements PortSelectListener {
    final Port2ClickListener outer;

    Port2SelectCallback(Port2ClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onPortSelected(PortInfo portInfo) {
        outer.activity.mPort2Txt.setText(portInfo.chnName);
        outer.activity.mPort2Image.setVisibility(View.GONE);
        outer.activity.portId2 = portInfo.id;
    }
}
