/*
 * Sets up process-wide state at start. It fills Constant's build fields from string resources and
 * the test flag from preferences, turns connectivity broadcasts into EventBus messages and records
 * open activities in creation order. The login session lives only in PreferenceUtils under the
 * keys "token" and "user": login writes both, logOut removes both, and isLogin and getStorageUser
 * read them back. getInstance returns null until onCreate has run.
 */
package com.ralvario;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.baseframework.tools.GsonUtils;
import com.baseframework.tools.NetUtil;
import com.baseframework.tools.PreferenceUtils;
import com.ralvario.constant.Constant;
import com.ralvario.info.EvenBusInfo;
import com.ralvario.info.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance and its callers, such as GreenDaoManager, must not run
     * before the application is created.
     */
    private static MyApplication instance;
    /** Open activities, oldest first, so termilate can close them all. */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constant.APP_TYPE = getString(R.string.app_type);
        Constant.URL = getString(R.string.api_url);
        Constant.TEST_URL = getString(R.string.api_test_url);
        // Read once at start, so a later change to test_key takes effect only on the next launch.
        Constant.IS_TEST = (Boolean) PreferenceUtils.getInstance().get("test_key", false);
        // Connectivity changes reach the screens as NetWork_WIFI / NOTNET / MOBILE / OTHER.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The type string picks the tag. "WIFI" and "MOBILE" map to their tags, the
                // not-connected label maps to NetWork_NOTNET, and any other value maps to
                // NetWork_OTHER. The raw type is sent as the value.
                String type = NetUtil.GetNetworkType(context);
                EventBus.getDefault().post(new EvenBusInfo("WIFI".equals(type) ? "NetWork_WIFI" : "未连接".equals(type) ? "NetWork_NOTNET"
                        : "MOBILE".equals(type) ? "NetWork_MOBILE" : "NetWork_OTHER", type));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed on destruction, so the list holds only screens not
                // yet destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    public String getToken() {
        // Falls back to "" when no token is stored, which isLogin reads as logged out.
        return (String) PreferenceUtils.getInstance().get("token", "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** Keeps the session that the server handed out at login. */
    public void login(String token, UserInfo user) {
        // The user is stored before the token, so isLogin, which checks only the token, turns true
        // only after the user JSON is already written.
        PreferenceUtils.getInstance().put("user", GsonUtils.getInstance().toJson(user));
        PreferenceUtils.getInstance().put("token", token);
    }

    public UserInfo getStorageUser() {
        String json = (String) PreferenceUtils.getInstance().get("user", "");
        // An empty JSON string, or one that parses to null, yields a blank UserInfo, so callers
        // such as getUserId never get null.
        UserInfo user = TextUtils.isEmpty(json) ? null : GsonUtils.getInstance().getGson().fromJson(json, UserInfo.class);
        return user == null ? new UserInfo() : user;
    }

    public int getUserId() {
        return getStorageUser().getId();
    }

    public void logOut() {
        // Removing the token alone would end the session for isLogin. The user JSON goes too, so
        // getStorageUser falls back to a blank UserInfo.
        PreferenceUtils.getInstance().removeKey("token");
        PreferenceUtils.getInstance().removeKey("user");
    }

    /** Where UpdateEngine downloads a new version: files/update/<app name>.apk. */
    public File getUpdateFile() {
        // With app_name "Demo" this is <filesDir>/update/Demo.apk. The update folder is not
        // created here.
        return new File(getFilesDir(), "update" + File.separator + getString(R.string.app_name) + ".apk");
    }

    public void clearUpdateData() {
        // File.delete returns false without throwing when no file exists, so this can run whether
        // or not a download happened.
        getUpdateFile().delete();
    }

    /** Finishes every open activity. */
    public void termilate() {
        // Iterates a copy because finishing a screen can later lead to onActivityDestroyed
        // removing it from activities.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
