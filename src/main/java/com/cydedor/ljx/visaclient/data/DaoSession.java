package com.cydedor.ljx.visaclient.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScope;
import org.greenrobot.greendao.identityscope.IdentityScopeLong;
import org.greenrobot.greendao.identityscope.IdentityScopeObject;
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
        daoConfig = configs.get(UserDataDao.class).clone();
        DaoConfig config = daoConfig;
        IdentityScope identityScope;
        if (type == IdentityScopeType.None) {
            identityScope = null;
        } else if (type == IdentityScopeType.Session) {
            if (config.keyIsNumeric) {
                identityScope = new IdentityScopeLong<>();
            } else {
                identityScope = new IdentityScopeObject<>();
            }
        } else {
            throw new IllegalArgumentException("Unsupported type: " + type);
        }
        config.identityScope = identityScope;
        userDataDao = new UserDataDao(daoConfig, this);
        entityToDao.put(UserData.class, userDataDao);
    }
}
