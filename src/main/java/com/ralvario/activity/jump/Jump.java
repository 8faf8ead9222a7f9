/*
 * Builds the intents that open the app's screens, adding the extras those screens read: isBack,
 * id, title and url. The web helpers append a page path from Constant to Constant.URL and open
 * WebXieyiActivity with a title. needLoginTo routes through LoginActivity's TARGET extra when
 * there is no session.
 */
package com.ralvario.activity.jump;

import android.app.Activity;
import android.content.Intent;

import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.activity.LoginActivity;
import com.ralvario.activity.WebXieyiActivity;
import com.ralvario.constant.Constant;
import com.ralvario.main.MainActivity;
import com.ralvario.main.SubjectActivity;
import com.ralvario.xuanke.ProductDetailsActivity;

/** Where the app's screens are opened from. */
public class Jump {
    /** isBack: the picker returns to its caller instead of opening the main screen. */
    public static void jumpSubJectActivity(Activity activity, boolean isBack) {
        activity.startActivity(new Intent(activity, SubjectActivity.class).putExtra("isBack", isBack));
    }

    public static void jumpMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    /** Opens target when logged in; else the login screen, which opens target after a login. */
    public static void needLoginTo(Activity activity, Class<? extends Activity> target) {
        if (MyApplication.getInstance().isLogin()) {
            activity.startActivity(new Intent(activity, target));
        } else {
            // Passes the class name rather than the class because LoginActivity restarts the
            // screen with setClassName after login.
            activity.startActivity(new Intent(activity, LoginActivity.class).putExtra(LoginActivity.TARGET, target.getName()));
        }
    }

    public static void jumpAboutXisaiwang(Activity activity) {
        // The title joins a fixed prefix with the app_name string resource.
        jumpWeb(activity, "关于" + activity.getString(R.string.app_name), Constant.ABOUT_PAGE);
    }

    public static void jumpZhuXiaoWeb(Activity activity) {
        jumpWeb(activity, "账号注销", Constant.ZHUXIAO_PAGE);
    }

    public static void jumpUserAgreementWeb(Activity activity) {
        jumpWeb(activity, "用户协议", Constant.USER_AGREEMENT_PAGE);
    }

    public static void jumpUserPrivacyWeb(Activity activity) {
        jumpWeb(activity, "隐私政策", Constant.PRIVACY_PAGE);
    }

    public static void jumpLiveProductDetailsActivity(Activity activity, int id) {
        activity.startActivity(new Intent(activity, ProductDetailsActivity.class).putExtra("id", id));
    }

    public static void jumpWebXieyiActivity(Activity activity, String title, String url) {
        activity.startActivity(new Intent(activity, WebXieyiActivity.class).putExtra("title", title).putExtra("url", url));
    }

    private static void jumpWeb(Activity activity, String title, String page) {
        // Plain string concatenation, so Constant.URL must end with a separator for the page path
        // to land under it. Constant.URL is filled from api_url in MyApplication.onCreate and is
        // empty before that.
        jumpWebXieyiActivity(activity, title, Constant.URL + page);
    }
}
