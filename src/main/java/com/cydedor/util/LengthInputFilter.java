/*
 * Limits an edit field's weighted length. Each character in U+4E00–U+9FA5 counts twice and any
 * other character counts once. On every edit it weighs the text that stays plus the inserted text,
 * and rejects the edit with a toast if the total exceeds maxLength.
 */
package com.cydedor.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.cydedor.ljx.visaclient.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LengthInputFilter implements InputFilter {
	private String chineseCharPattern = "[\\u4e00-\\u9fa5]";
	private int maxLength;
	private Context context;

	public LengthInputFilter(int maxLength, Context context) {
		this.maxLength = maxLength;
		this.context = context;
	}
	
    private int countChineseChars(String str) {
        Pattern p = Pattern.compile(chineseCharPattern);
        Matcher m = p.matcher(str);
        int count = 0;
        while (m.find()) {
            // The pattern has no groups, so groupCount() is 0 and each match adds exactly one.
            for (int i = 0; i <= m.groupCount(); i++) {
                count++;
            }
        }
        return count;
    }

	@Override
	public final CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
		int chineseCharsInTarget = countChineseChars(kept);
		// Weighted length, e.g. kept text "ab中" has 3 chars plus 1 match, giving 4.
		chineseCharsInTarget = kept.length() + chineseCharsInTarget;
		
		int chineseCharsInSource = countChineseChars(source.toString());
		chineseCharsInSource = source.toString().length() + chineseCharsInSource;
		
		// Measures the existing text that stays plus the whole insertion. A rejected insertion is
		// dropped entirely, not trimmed.
		int finalLength = chineseCharsInTarget + chineseCharsInSource;
		// A total exactly equal to maxLength is still accepted.
		if (finalLength > this.maxLength) {
			Toast.makeText(this.context, this.context.getString(R.string.input_limit), Toast.LENGTH_SHORT).show();
			return "";
		} else return source;
	}

}
