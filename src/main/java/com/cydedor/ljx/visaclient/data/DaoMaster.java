/*
 * Entry point to the greenDAO schema at version 1, which registers the single UserData table. Each
 * newSession call builds a fresh DaoSession over the same database; the no-argument form gives
 * each session its own identity scope.
 */
package com.cydedor.ljx.visaclient.data;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class DaoMaster extends AbstractDaoMaster {
    public DaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(UserDataDao.class);
    }

    public final DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public final DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
