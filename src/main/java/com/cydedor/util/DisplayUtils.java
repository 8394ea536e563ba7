/*
 * Holds one static, mutable DisplayMetrics field, which is null until it is assigned.
 */
package com.cydedor.util;

import android.util.DisplayMetrics;

public final class DisplayUtils {
	public static DisplayMetrics displayMetrics;

}
