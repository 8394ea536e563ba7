/*
 * Per-session holder of the UserData DAO. It clones the DAO configuration that DaoMaster
 * registered so that each session gets its own identity scope of the requested type, then
 * registers the DAO so that generic session calls on UserData reach it.
 */
package com.cydedor.ljx.visaclient.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSession extends AbstractDaoSession {
    public final UserDataDao userDataDao;

    private final DaoConfig daoConfig;

    public DaoSession(
        Database db,
        IdentityScopeType type,
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs
    ) {
        super(db);
        // Cloning keeps sessions from sharing one entity cache; a configs map without a
        // UserDataDao entry makes get return null and this line throw.
        daoConfig = configs.get(UserDataDao.class).clone();
        daoConfig.initIdentityScope(type);
        userDataDao = new UserDataDao(daoConfig, this);
        registerDao(UserData.class, userDataDao);
    }
}
