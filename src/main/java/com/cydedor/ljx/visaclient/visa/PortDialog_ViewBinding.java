/*
 * Binds PortDialog's title text and port list from the inflated view, failing if either is absent.
 * unbind clears both fields and drops the target.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;

public class PortDialog_ViewBinding<T extends PortDialog> implements Unbinder {
    protected T target;

    public PortDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxtId, "field 'mTitleTxt'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.portListId, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // Because target is set to null at the end of unbind, a second unbind call throws here
        // instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitleTxt = null;
        target.mListView = null;

        this.target = null;
    }
}
