/*
 * Opens ralvario.db at version 1 and creates the PolyvDownloadInfo table only when the database is
 * new. One DaoSession wraps the writable database. getInstance is synchronized, and it rebuilds
 * the manager, and with it the session, whenever MyApplication's current instance is not the one
 * the manager was built with.
 */
package com.ralvario.base.greendao;

import com.ralvario.MyApplication;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** The app's SQLite database, ralvario.db, and one greenDAO session over it. */
public class GreenDaoManager {
    private static GreenDaoManager instance;
    private final MyApplication application;
    private final DaoSession daoSession;

    private GreenDaoManager() {
        application = MyApplication.getInstance();
        Database db = new DatabaseOpenHelper(application, "ralvario.db", 1) {
            @Override
            public void onCreate(Database db) {
                PolyvDownloadInfoDao.createTable(db);
            }
        }.getWritableDb();
        daoSession = new DaoSession(db);
    }

    public static synchronized GreenDaoManager getInstance() {
        if (instance == null || instance.application != MyApplication.getInstance()) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
