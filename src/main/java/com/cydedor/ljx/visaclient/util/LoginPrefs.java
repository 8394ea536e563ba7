/*
 * Keeps login details in static fields and writes the password through to SharedPreferences.
 */
package com.cydedor.ljx.visaclient.util;

import android.content.SharedPreferences;

public final class LoginPrefs {
    public static SharedPreferences prefs;

    public static String password;
    public static String userName;
    public static String groupName;
    public static String reportData;

    /**
     * prefs must be assigned first; while it is null, saveString fails at prefs.edit().
     */
    public static void savePassword(String psw) {
        password = psw;
        saveString("LOGIN_PWD", psw, prefs);
    }

    public static void saveString(String key, String text, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, text);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // returning no result.
        editor.apply();
    }
}
