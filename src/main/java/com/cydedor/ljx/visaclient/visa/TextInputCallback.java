/*
 * Turns a MaterialDialog list selection into a handler message carrying the item's text as
 * msg.obj. What codes 10 to 15 make VisaMessageHandler copy that text into one crew role's
 * certificate buffer.
 */
package com.cydedor.ljx.visaclient.visa;

import android.os.Message;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 事件处理
 * <p>
 */
final class TextInputCallback implements MaterialDialog.ListCallback {
    final VisaActivity activity;
    final int what;

    TextInputCallback(VisaActivity activity, int what) {
        this.activity = activity;
        this.what = what;
    }

    @Override
    public final void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence value) {
        Message.obtain(activity.handler, what, value.toString()).sendToTarget();
    }
}
