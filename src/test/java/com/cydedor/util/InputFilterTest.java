/*
 * Runs the app's two text input filters as Android calls them, through InputFilter.filter, and
 * reads the toast each shows when input is refused. By that contract a null result accepts the
 * typed text unchanged, an empty result rejects it, and other text replaces it. LengthInputFilter
 * counts a Chinese character as two toward its limit; NumericRangeFilter keeps the field a number
 * from 0 to 999.
 */
package com.cydedor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.text.SpannableString;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.TestEnv;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InputFilterTest extends TestEnv {
    final Context context = RuntimeEnvironment.getApplication();

    static CharSequence apply(android.text.InputFilter filter, String dest, String source) {
        // Inserts source at the end of dest: start and end of the replaced range are both
        // dest.length().
        return filter.filter(source, 0, source.length(), new SpannableString(dest), dest.length(), dest.length());
    }

    @Test
    public void lengthFilterCountsChineseCharacterAsTwo() {
        LengthInputFilter filter = new LengthInputFilter(5, context);
        // "ab" counts 2 and "中" counts 2, so 4 fits within 5. This filter returns the accepted
        // text rather than null.
        assertEquals("中", apply(filter, "ab", "中").toString());
        assertEquals("ab", apply(filter, "中", "ab").toString());
        // No toast yet, so accepted input raises none.
        assertNull(ShadowToast.getTextOfLatestToast());
        // "中文" counts 4 and another "中" makes 6, over 5, so the input is dropped and input_limit
        // is shown.
        assertEquals("", apply(filter, "中文", "中").toString());
        assertEquals(context.getString(R.string.input_limit), ShadowToast.getTextOfLatestToast());
        // Replacing a selection counts only the text that stays.
        assertEquals("xy", filter.filter("xy", 0, 2, new SpannableString("abcde"), 0, 5).toString());
    }

    @Test
    public void numericFilterKeepsZeroTo999() {
        NumericRangeFilter filter = new NumericRangeFilter(context);
        // "0" is within range, so null accepts it.
        assertNull(apply(filter, "", "0"));
        // "99" plus "9" is 999, the upper bound, still accepted.
        assertNull(apply(filter, "99", "9"));
        // "x1" is not a number and is rejected, with no toast, as the next line checks.
        assertEquals("", apply(filter, "x", "1").toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // 9999 is past 999, so it is rejected with input_limit.
        assertEquals("", apply(filter, "999", "9").toString());
        assertEquals(context.getString(R.string.input_limit), ShadowToast.getTextOfLatestToast());
        // Replacing the first digit of 999 with 1 makes 199.
        assertNull(filter.filter("1", 0, 1, new SpannableString("999"), 0, 1));
    }
}
