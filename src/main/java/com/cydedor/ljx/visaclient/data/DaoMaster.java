package com.cydedor.ljx.visaclient.data;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class DaoMaster extends AbstractDaoMaster {
    public DaoMaster(Database db) {
        super(db);
        registerDaoClass(UserDataDao.class);
    }

    public final DaoSession createSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
}
