/*
 * Handles a schema version change by dropping the UserData table and recreating it empty, so every
 * stored row is lost on upgrade.
 */
package com.cydedor.ljx.visaclient.data;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

public final class DevOpenHelper extends DbOpenHelper {

    public DevOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        UserDataDao.dropTable(db);
        onCreate(db);
    }
}
