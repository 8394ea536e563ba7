/*
 * Butter Knife click listener for the history screen's select-all control;
 * DebouncingOnClickListener drops a click that arrives before the previous one has been released,
 * so a quick double tap calls onClickAll once.
 */
package com.cydedor.ljx.visaclient.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ClickAllListener extends DebouncingOnClickListener {
    final HistoryActivity_ViewBinding binding;
    final HistoryActivity activity;

    ClickAllListener(HistoryActivity_ViewBinding binding, HistoryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClickAll();
    }
}
