/*
 * Opens DetailActivity for a tapped history row: the adapter's ReportData at the clicked position
 * is placed in the intent as an extra under the key report_detail before the activity starts.
 */
package com.cydedor.ljx.visaclient.history;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cydedor.ljx.visaclient.data.ReportData;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final HistoryActivity activity;

    ItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        ReportData data = (ReportData) activity.adapter.getItem(position);
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("report_detail", data);
        activity.startActivity(intent);
    }
}
