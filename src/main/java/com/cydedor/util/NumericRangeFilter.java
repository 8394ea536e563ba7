/*
 * Keeps an edit field's value an integer from 0 to 999. Each edit is applied to a copy of the text
 * and parsed. Edits that leave the value out of range show a toast and are rejected.
 */
package com.cydedor.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.cydedor.ljx.visaclient.R;

public final class NumericRangeFilter implements InputFilter {
	private Context context = null;
    private int minValue = 0;
    private int maxValue = 999;
    public NumericRangeFilter(Context context) {
    	this.context = context;
    }
    
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would look after the edit, e.g. "12" with "5" appended parses
            // to 125.
            int input = Integer.parseInt(dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()));
            boolean isInRange;
            if (maxValue > minValue) isInRange = (input >= minValue && input <= maxValue);	//ascending range
            else isInRange = (input >= maxValue && input <= minValue);	//reversed range
            // Returning null accepts the source unchanged, while returning "" replaces it with
            // nothing.
            if (isInRange) return null; //valid
            else {
            	Toast.makeText(context,  context.getString(R.string.input_limit), Toast.LENGTH_SHORT).show();
            	return "";
            }
        } catch (NumberFormatException nfe) { }
        return "";
    }

}
