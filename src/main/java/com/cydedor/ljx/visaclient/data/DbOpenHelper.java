/*
 * Opens the app's database at schema version 1 and creates the UserData table when the database is
 * first created; upgrade handling is left to subclasses such as DevOpenHelper.
 */
package com.cydedor.ljx.visaclient.data;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class DbOpenHelper extends DatabaseOpenHelper {
    public DbOpenHelper(Context context, String name) {
        super(context, name, 1);
    }

    @Override
    public final void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        UserDataDao.createTable(db);
    }
}
