package com.cydedor.widget;

/**
 * Held by ListDialogFragment as its item listener, and told which row was tapped.
 */
public interface ListDialogListener{
    void onItemClick(int position);
}
