/*
 * Handles a tap in a PortDialog's list by passing the tapped port to the dialog's callback and
 * then closing the dialog.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;
import android.widget.AdapterView;

import com.cydedor.ljx.visaclient.manager.PortManager;

final class PortItemClickListener implements AdapterView.OnItemClickListener {

    final PortDialog dialog;

    PortItemClickListener(PortDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes PortManager's ports list, so the dialog must show those ports in the
        // same order.
        dialog.callback.onPortSelected(PortManager.getInstance().ports.get(position));
        dialog.dismiss();
    }
}
