/*
 * Two EditText helpers. One tests whether the field holds any text. The other puts the cursor
 * after the last character.
 */
package com.cydedor.util;

import android.text.Selection;
import android.text.Spannable;
import android.widget.EditText;

public final class EditTextUtils {
	public static boolean hasText(EditText edit) {
		return edit.getText().length() > 0;
	}
	
	public static void moveCursorToEnd(EditText editText) {
		CharSequence text = editText.getText();
		if (text instanceof Spannable) {
		    Spannable spanText = (Spannable)text;
		    Selection.setSelection(spanText, text.length());
		}
	}
}
