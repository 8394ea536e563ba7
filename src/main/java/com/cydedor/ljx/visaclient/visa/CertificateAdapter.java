/*
 * Shows a list of PortInfo entries, one text row each from the listview_textview layout, with each
 * port's chnName in txtId.
 */
package com.cydedor.ljx.visaclient.visa;

import android.content.Context;

import com.common.adapter.list.BaseListAdapter;
import com.common.adapter.list.ListViewHolder;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.data.PortInfo;

import java.util.ArrayList;

public final class CertificateAdapter extends BaseListAdapter {

    public CertificateAdapter(Context context, ArrayList<PortInfo> portList) {
        super(context, R.layout.listview_textview, portList);
    }

    @Override
    protected final void convert(ListViewHolder holder, Object t, int position) {
        // The cast expects every item in the list given to the constructor to be a PortInfo; any
        // other element throws ClassCastException.
        PortInfo port = (PortInfo) t;
        holder.setText(R.id.txtId, port.chnName);
    }
}
