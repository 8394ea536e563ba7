package com.cydedor.widget;

/**
 * Marker type held by ListDialogFragment as its item listener.
 */
public interface ListDialogListener{
}
