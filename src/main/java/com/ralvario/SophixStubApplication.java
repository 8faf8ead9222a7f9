/*
 * Extends MyApplication's start-up by registering a patch load status listener with SophixManager
 * once the base setup is done. Each status becomes one line of text with mode, code, info and
 * patch version. The line goes straight to msgDisplayListener when one is set; otherwise it is
 * appended to cacheMsg after a newline, for a screen to read later.
 */
package com.ralvario;

import com.taobao.sophix.SophixManager;

/**
 * The application: MyApplication with the patch manager's load status. Messages wait in cacheMsg
 * until a screen sets msgDisplayListener.
 */
public class SophixStubApplication extends MyApplication {
    public static final StringBuilder cacheMsg = new StringBuilder();
    public static MsgDisplayListener msgDisplayListener = null;

    public interface MsgDisplayListener {
        void handle(String msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SophixManager.getInstance().setPatchLoadStatusStub(new SophixManager.PatchLoadStatusListener() {
            @Override
            public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                String msg = "Mode:" + mode + " Code:" + code + " Info:" + info + " HandlePatchVersion:" + handlePatchVersion;
                if (msgDisplayListener != null) {
                    msgDisplayListener.handle(msg);
                } else {
                    cacheMsg.append("\n").append(msg);
                }
            }
        });
    }
}
