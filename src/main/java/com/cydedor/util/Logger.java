/*
 * Static logging front end. Each message goes to logcat under a tag built from TAG. While local
 * logging is on, the same text is also appended to the "local_log" file through the FileLogger
 * singleton.
 */
package com.cydedor.util;

import android.util.Log;

public final class Logger {
	private static boolean enabled = true;
	private static boolean localLogEnabled = true;
	private static String TAG = "spaceon";
	
	public static void enable() {
		enabled = true;
	}
	
	public static void log(Object msg) {
		if (enabled) {
			// log() uses "TAG:" as the logcat tag, and the file line is that tag followed by the
			// message.
			String filename = TAG + ":";
			String content = msg.toString();
			Log.d(filename, content);
			if (localLogEnabled) {
				FileLogger.getInstance().log("local_log", filename+content);
			}
		}
	}
	
	public static void setTag(String tag) {
		TAG = tag;
	}
	
	public static void logDebug(String filename, Object msg) {
		if (enabled) {
			// The tag becomes "TAG:name: " and also prefixes the file line. A null message is
			// written as "null".
			filename = TAG + ":" + filename + ": ";
			String content = msg == null?"null":msg.toString();
			Log.d(filename, content);
			if (localLogEnabled) {
				FileLogger.getInstance().log("local_log", filename+content);
			}
		}
	}
	
	public static void logError(String filename, Object msg) {
		if (enabled) {
			filename = TAG + ":" + filename + ": ";
			String content = msg == null?"null":msg.toString();
			Log.e(filename, content);
			if (localLogEnabled) {
				FileLogger.getInstance().log("local_log", filename+content);
			}
		}
	}
}
