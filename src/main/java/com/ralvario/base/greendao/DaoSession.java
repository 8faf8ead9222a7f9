/*
 * Creates one DaoConfig and DAO for PolyvDownloadInfo over the given database and registers them,
 * so greenDAO's generic session calls reach that table. The config uses a session-wide identity
 * scope: loading the same key twice in this session returns the cached entity until clear empties
 * the scope.
 */
package com.ralvario.base.greendao;

import com.ralvario.info.PolyvDownloadInfo;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO's session over the app's tables. */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig polyvDownloadInfoDaoConfig;
    private final PolyvDownloadInfoDao polyvDownloadInfoDao;

    public DaoSession(Database db) {
        super(db);
        polyvDownloadInfoDaoConfig = new DaoConfig(db, PolyvDownloadInfoDao.class);
        polyvDownloadInfoDaoConfig.initIdentityScope(IdentityScopeType.Session);
        polyvDownloadInfoDao = new PolyvDownloadInfoDao(polyvDownloadInfoDaoConfig, this);
        registerDao(PolyvDownloadInfo.class, polyvDownloadInfoDao);
    }

    /** Drops the entities cached in memory; the tables stay. */
    public void clear() {
        polyvDownloadInfoDaoConfig.clearIdentityScope();
    }

    public PolyvDownloadInfoDao getPolyvDownloadInfoDao() {
        return polyvDownloadInfoDao;
    }
}
