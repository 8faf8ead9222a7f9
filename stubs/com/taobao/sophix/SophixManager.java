// Stand-in for the hot-patch SDK (it can't be had here). There is no patch server: a query finds
// no new patch and says so to the load-status listener.
package com.taobao.sophix;

public class SophixManager {
    public static final int MODE_QUERY = 1;
    /** The query found no newer patch. */
    public static final int CODE_NO_UPDATE = 6;
    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener listener;

    public interface PatchLoadStatusListener {
        void onLoad(int mode, int code, String info, int handlePatchVersion);
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
    }

    public void queryAndLoadNewPatch() {
        if (listener != null) {
            listener.onLoad(MODE_QUERY, CODE_NO_UPDATE, "没有新的补丁", 0);
        }
    }
}
