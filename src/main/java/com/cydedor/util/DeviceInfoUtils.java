/*
 * Builds a plain-text report with one "name:value" line each. It starts with the app's version
 * name and version code, then lists each field declared on android.os.Build. If the package lookup
 * fails, or reading any field throws, the whole result is an empty string instead of a partial
 * report.
 */
package com.cydedor.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;

public final class DeviceInfoUtils {

	public static String collectDeviceInfo(Context ctx) {

		String TAG = "DeviceInfoUtils";
		StringBuilder sb = new StringBuilder();
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A missing version name is written as the literal text "null".
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				sb.append("versionName:");
				sb.append(versionName);
				sb.append("\n");
				sb.append("versionCode:");
				sb.append(versionCode);
				sb.append("\n");
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "an error occured when collect package info", e);
			return "";
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				// Lets non-public Build fields be read too.
				field.setAccessible(true);
				sb.append(field.getName());
				sb.append(":");
				Object info = field.get(null);
				sb.append(info.toString());
				sb.append("\n");
			} catch (Exception e) {
				Log.e(TAG, "an error occured when collect package info", e);
				// Returning here throws away everything appended so far, including the version
				// lines.
				return "";
			}
		}
		return sb.toString();
	}

}
