/*
 * Single callback a ClickDelegate runs when its wrapped view is clicked.
 */
package com.cydedor.ljx.visaclient.widget;

public interface ClickCallback {
    void onClicked();
}
