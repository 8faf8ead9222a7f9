/*
 * Fetches all stored download rows through GreenDaoManager's current session on every call. The
 * helper itself holds no state.
 */
package com.ralvario.helper;

import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.info.PolyvDownloadInfo;

import java.util.List;

/** The tracked video downloads. */
public class PolyvDownInfoHelper {
    private static final PolyvDownInfoHelper INSTANCE = new PolyvDownInfoHelper();

    public static PolyvDownInfoHelper getInstance() {
        return INSTANCE;
    }

    public List<PolyvDownloadInfo> loadAll() {
        return GreenDaoManager.getInstance().getDaoSession().getPolyvDownloadInfoDao().loadAll();
    }
}
