/*
 * Switches the history screen into delete mode when its action-bar item is clicked: the selection
 * is cleared, the delete bar is shown, list rows get checkboxes, and the clicked item is swapped
 * for a cancel text item that acts as back.
 */
package com.cydedor.ljx.visaclient.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.widget.ClickCallback;
import com.cydedor.ljx.visaclient.widget.ClickDelegate;
import com.cydedor.ljx.visaclient.widget.MyActionBar;

final class DeleteModeAction implements ClickCallback {
    final HistoryActivity activity;
    final ClickDelegate actionItem;

    DeleteModeAction(HistoryActivity activity, ClickDelegate actionItem) {
        this.activity = activity;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClicked() {
        // The delete bar's visibility serves as the mode flag, so a click while already in delete
        // mode does nothing.
        if (activity.mDeleteView.getVisibility() != View.VISIBLE) {
            activity.reports.clear();
            HistoryActivity.refreshAdapter(activity);
            activity.updateDeleteButton();

            activity.mDeleteView.setVisibility(View.VISIBLE);
            // setEditable also resets the adapter to NONE, so every checkbox starts unticked.
            activity.adapter.setEditable(true);

            //修改 actionbar
            MyActionBar actionBar = activity.actionBar;
            (actionItem.mode == 0 ? actionBar.mTextContainer : actionBar.mImgContainer).removeView(actionItem.view);
            // The old item was taken out of the text container when its mode is 0 and the image
            // container otherwise; the cancel item is built from the text_action layout, its label
            // set, its background cleared and added to the text container at full height.
            String cancelText = actionBar.getResources().getString(R.string.cancel);
            View cancelView = MyActionBar.inflate(actionBar.getContext(), R.layout.text_action, null);
            ClickDelegate cancelItem = new ClickDelegate(cancelView);
            ((TextView) cancelView.findViewById(R.id.text)).setText(cancelText);
            cancelView.findViewById(R.id.text).setBackgroundResource(0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            actionBar.mTextContainer.addView(cancelView, params);
            // BackAction makes tapping cancel call the activity's onBackPressed.
            cancelItem.callback = new BackAction(this);
        }
    }
}
