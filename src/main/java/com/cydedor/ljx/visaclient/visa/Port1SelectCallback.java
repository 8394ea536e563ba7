/*
 * Applies a port chosen in the dialog to the first port: it shows the port's chnName, hides the
 * first port image and stores the id that VisaMessageHandler later puts into inoutPortId.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;

import com.cydedor.ljx.visaclient.data.PortInfo;

/**
 * 事件处理
 * <p>
 */
final class Port1SelectCallback implements PortSelectListener {
    final Port1ClickListener outer;

    Port1SelectCallback(Port1ClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onPortSelected(PortInfo portInfo) {
        outer.activity.mPort1Txt.setText(portInfo.chnName);
        outer.activity.mPort1Image.setVisibility(View.GONE);
        outer.activity.portId1 = portInfo.id;
    }
}
