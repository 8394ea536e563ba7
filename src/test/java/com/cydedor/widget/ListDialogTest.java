/*
 * Shows a ListDialogFragment in a bare Robolectric activity, then checks that its list has no rows
 * and that a row click reaches itemListener once.
 */
package com.cydedor.widget;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.cydedor.ljx.visaclient.TestEnv;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class ListDialogTest extends TestEnv {
    @Test
    public void listDialogShowsAndTellsTappedRow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListDialogFragment dialog = new ListDialogFragment();
        List<Integer> tapped = new ArrayList<>();
        dialog.itemListener = tapped::add;
        dialog.show(activity.getSupportFragmentManager(), "List");
        // show() only commits a transaction; running it now creates the dialog before its listView
        // is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(0, dialog.listView.getCount());
        dialog.listView.performItemClick(null, 0, 0);
        assertEquals(1, tapped.size());
    }
}
