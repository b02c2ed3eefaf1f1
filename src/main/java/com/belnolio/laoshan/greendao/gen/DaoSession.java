/*
 * Holds one DAO per table for a single session. For each table it clones the master's DaoConfig,
 * gives the clone an identity scope of the requested type, and builds the DAO with it. Each DAO is
 * registered under its entity class so the session's generic entity calls can find it.
 */
package com.belnolio.laoshan.greendao.gen;

import com.belnolio.laoshan.bean.VipMessageBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the DAOs of this schema.
 */
public class DaoSession extends AbstractDaoSession {

    private final VipMessageBeanDao vipMessageBeanDao;
    private final StepLocationBeanDao stepLocationBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity cache instead of initialising the master's
        // shared config. If the DAO class was not registered in DaoMaster, get() returns null and
        // this line throws.
        DaoConfig vipMessageBeanDaoConfig = daoConfigMap.get(VipMessageBeanDao.class).clone();
        vipMessageBeanDaoConfig.initIdentityScope(type);
        vipMessageBeanDao = new VipMessageBeanDao(vipMessageBeanDaoConfig, this);
        registerDao(VipMessageBean.class, vipMessageBeanDao);

        DaoConfig stepLocationBeanDaoConfig = daoConfigMap.get(StepLocationBeanDao.class).clone();
        stepLocationBeanDaoConfig.initIdentityScope(type);
        stepLocationBeanDao = new StepLocationBeanDao(stepLocationBeanDaoConfig, this);
        registerDao(StepLocationBean.class, stepLocationBeanDao);
    }

    public VipMessageBeanDao getVipMessageBeanDao() {
        return vipMessageBeanDao;
    }

    public StepLocationBeanDao getStepLocationBeanDao() {
        return stepLocationBeanDao;
    }
}
