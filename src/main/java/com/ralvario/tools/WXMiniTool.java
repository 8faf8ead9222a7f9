/*
 * Creates a WeChat API handle with the app id resource. If WeChat is not installed it shows a
 * toast and stops. Otherwise it sends a launch request for the release build of the mini program
 * named by userName, opening at path.
 */
package com.ralvario.tools;

import android.app.Activity;

import com.baseframework.tools.ToastUtil;
import com.ralvario.R;
import com.ralvario.mvp.presenter.MainPresenter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opens a WeChat mini program page through the WeChat SDK. */
public class WXMiniTool {
    public static void openMini(Activity activity, MainPresenter presenter, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, activity.getString(R.string.wx_app_id));
        if (!api.isWXAppInstalled()) {
            ToastUtil.toast(activity, "请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
        // The click is recorded only after sendReq, as "openMini " plus userName, so launches
        // stopped by the install check are not counted.
        presenter.saveClick("openMini " + userName);
    }
}
