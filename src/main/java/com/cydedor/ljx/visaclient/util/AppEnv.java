/*
 * Static registry of app-wide objects: the application context, a database helper and a user data
 * store, each set once through initContext or a setter and then read from anywhere. initContext
 * must run before getStringById or getColorById, which dereference the stored context and throw a
 * NullPointerException if it is still unset.
 */
package com.cydedor.ljx.visaclient.util;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;

import com.cydedor.ljx.visaclient.db.LjxDbHelper;
import com.cydedor.ljx.visaclient.db.UserDataStore;

public final class AppEnv {
    private static LayoutInflater layoutInflater;
    private static Context appContext;

    private static LjxDbHelper database;

    public static void setUserDataStore(UserDataStore userDataStore) {
        AppEnv.userDataStore = userDataStore;
    }

    private static UserDataStore userDataStore;

    public static UserDataStore getUserDataStore() {
        return userDataStore;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getStringById(int id) {
        return appContext.getString(id);
    }

    public static void initContext(Context appContext) {
        AppEnv.appContext = appContext;
        AppEnv.layoutInflater = LayoutInflater.from(appContext);
    }

    public static void setDatabase(LjxDbHelper database) {
        AppEnv.database = database;
    }

    public static LjxDbHelper getDatabase() {
        return database;
    }

    public static int getColorById(int id) {
        // Context.getColor exists only from API 23; older releases fall back to the Resources
        // method, which takes no theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return appContext.getColor(id);
        } else {
            //noinspection deprecation
            return appContext.getResources().getColor(id);
        }
    }
}
