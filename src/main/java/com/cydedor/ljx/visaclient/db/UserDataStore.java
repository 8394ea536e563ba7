/*
 * Opens user.db through greenDAO's DevOpenHelper and exposes the session's UserDataDao. The
 * constructor calls getWritableDb, so building this object opens the database file immediately on
 * the calling thread.
 */
package com.cydedor.ljx.visaclient.db;

import android.content.Context;

import com.cydedor.ljx.visaclient.data.DaoMaster;
import com.cydedor.ljx.visaclient.data.DaoSession;
import com.cydedor.ljx.visaclient.data.DevOpenHelper;
import com.cydedor.ljx.visaclient.data.UserDataDao;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * 打开 user.db 并取得 UserDataDao
 */

public final class UserDataStore {

    public UserDataDao userDataDao;

    public UserDataStore(Context context){
        DatabaseOpenHelper helper = new DevOpenHelper(context, "user.db");
        DaoSession daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        userDataDao = daoSession.userDataDao;
    }

}
