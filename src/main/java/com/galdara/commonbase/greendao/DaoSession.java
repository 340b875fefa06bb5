/*
 * Gives one database session its own UserInfoBeanDao. The constructor clones the DAO config from
 * DaoMaster so that this session's identity scope is separate from other sessions. It then
 * registers the DAO under UserInfoBean, so the session's generic insert, load and delete calls are
 * routed to it.
 */
package com.galdara.commonbase.greendao;

import com.galdara.commonbase.bean.userBean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userInfoBeanDaoConfig;

    private final UserInfoBeanDao userInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);

        // Without this registration, the inherited entity-level methods would find no DAO for
        // UserInfoBean.
        registerDao(UserInfoBean.class, userInfoBeanDao);
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

}
