/*
 * Row click handler for ListDialogFragment: it passes only the row position to the fragment's
 * ListDialogListener, if one is set, and then dismisses the dialog, the reverse of the button
 * handlers' order.
 */
package com.cydedor.widget;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final ListDialogFragment fragment;

    ItemClickListener(ListDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id){
        if(fragment.itemListener != null){
            fragment.itemListener.onItemClick(position);
        }
        fragment.dismiss();
    }
}
