/*
 * Exercises the settings screen against the test server. It checks what a guest and a logged-in
 * user see, notice switches kept in step with the server, the unread badge, logout, cache clearing
 * and the auto-download switch. It also covers the test switch that wipes data before exiting, and
 * the update and patch checks. open reaches the screen from the main screen's setting button,
 * keeps its controller for pause and resume, and returns once checkState has been called.
 */
package com.ralvario.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.baseframework.tools.PreferenceUtils;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.ralvario.AppTestBase;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.activity.LoginActivity;
import com.ralvario.activity.WebXieyiActivity;
import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.info.PolyvDownloadInfo;
import com.ralvario.main.MainActivity;
import com.ralvario.mvp.interfaces.BaseView;
import com.ralvario.mvp.presenter.MainPresenter;
import com.ralvario.service.InitIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;

public class SettingActivityTest extends AppTestBase {
    /**
     * Holds the controller of the screen built by the latest open, so a test can pause and resume
     * that screen.
     */
    private ActivityController<SettingActivity> controller;

    private SettingActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting).performClick();
        // The button's intent only shows that settings were asked for; Robolectric does not start
        // the screen, so it is built next.
        assertEquals(SettingActivity.class.getName(), next(main));
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        // Some rows depend on the checkState reply, so open returns only after that call reached
        // the server.
        await(() -> called("checkState"));
        return activity;
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(SettingActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void aGuestSeesVersionAboutAndCacheAndIsSentToLogin() {
        SettingActivity activity = open();
        // For a guest, the logout row, the unread dot and the network switch row all stay hidden.
        assertEquals("v3.0.5(职考课堂)", text(activity, R.id.version));
        assertEquals("关于职考课堂", text(activity, R.id.about_name));
        assertEquals(View.GONE, visibility(activity, R.id.logOut));
        assertEquals(View.GONE, visibility(activity, R.id.iv_tongzhi_hongdian));
        assertEquals(View.GONE, visibility(activity, R.id.ll_netWork_switch));
        click(activity.findViewById(R.id.xiaoxi_tzhi_tv));
        assertEquals(LoginActivity.class.getName(), next(activity));
        // The guest's tap on messages goes to login and is also reported as a click/save call.
        await(() -> called("click/save"));
        click(activity.findViewById(R.id.about));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebXieyiActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("关于职考课堂", web.getStringExtra("title"));
        assertEquals(server.url() + "h5/about.html", web.getStringExtra("url"));
        // The assert runs before each tap, so the view stays hidden through nine toolbar taps and
        // only the tenth shows it.
        for (int i = 0; i < 10; i++) {
            assertEquals(View.GONE, visibility(activity, R.id.test_view));
            click(activity.getBaseToolBar());
        }
        assertEquals(View.VISIBLE, visibility(activity, R.id.test_view));
    }

    @Test
    public void noticeSwitchesKeepOnlyWhatTheServerAccepted() {
        login();
        SettingActivity activity = open();
        // The notice rows appear only after the notice settings answer for the logged-in user.
        await(() -> activity.findViewById(R.id.service_view).getVisibility() == View.VISIBLE);
        SwitchCompat service = activity.findViewById(R.id.service_switch);
        SwitchCompat marketing = activity.findViewById(R.id.yingxiao_switch);
        // Starting values come from the server's defaults: service on, marketing off.
        assertTrue(service.isChecked());
        assertFalse(marketing.isChecked());
        assertEquals(View.VISIBLE, visibility(activity, R.id.infoLl));
        marketing.setChecked(true);
        // The change goes out as notice/set, and the wait ends when the server's state holds
        // marketing Y.
        await(() -> server.state.toString().contains("\"marketing\":\"Y\""));
        // the reply's own setChecked sent nothing
        assertEquals(1, server.calls.stream().filter(call -> call.startsWith("notice/set")).count());
        // With the server session ended, turning service off sends notice/set, which the server
        // refuses with 401.
        endSession();
        service.setChecked(false);
        await(() -> server.calls.get(server.calls.size() - 1).startsWith("notice/set"));
        // After a new login, changing marketing sends the service value as well.
        login();
        marketing.setChecked(false);
        await(() -> server.state.toString().contains("\"marketing\":\"N\""));
        // the refused change of service was not kept: Y is sent again
        assertTrue(server.state.toString().contains("\"service\":\"Y\""));
    }

    /** Ends the session on the server only, so the app's next call is refused. */
    private void endSession() {
        // A null callback is enough because only the server side matters; the wait confirms that
        // logout reached the server.
        new MainPresenter(new BaseView() {}).doLogout(null);
        await(() -> called("logout"));
    }

    @Test
    public void theBadgeShowsUnreadMessagesOnlyAboveZero() {
        login();
        SettingActivity activity = open();
        // The dot appears once the unread count for this user is above zero.
        await(() -> activity.findViewById(R.id.iv_tongzhi_hongdian).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.xiaoxi_tzhi_tv));
        assertEquals(NewsActivity.class.getName(), next(activity));
        // Building the news screen lists the messages, which the server then counts as read, so
        // after a pause and resume the count is zero and the dot hides.
        Robolectric.buildActivity(NewsActivity.class).setup();
        await(() -> called("message/list"));
        controller.pause().resume();
        await(() -> activity.findViewById(R.id.iv_tongzhi_hongdian).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedLogoutKeepsTheRowsAndASuccessfulOneHidesThem() {
        login();
        SettingActivity activity = open();
        endSession();
        // The server has already ended the session, so the confirmed logout is refused with a
        // toast, and both the row and the local login stay.
        click(activity.findViewById(R.id.logOut));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, visibility(activity, R.id.logOut));
        assertTrue(MyApplication.getInstance().isLogin());
        // After a fresh login the second logout succeeds: the login ends and the logout and info
        // rows hide.
        login();
        click(activity.findViewById(R.id.logOut));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> !MyApplication.getInstance().isLogin());
        assertEquals(View.GONE, visibility(activity, R.id.logOut));
        assertEquals(View.GONE, visibility(activity, R.id.infoLl));
    }

    @Test
    public void clearingTheCacheEmptiesItAndEndsTheLogin() throws Exception {
        login();
        SettingActivity activity = open();
        // With an empty cache the size reads 0 B, and the clear tap opens no dialog.
        assertEquals("0 B", text(activity, R.id.cache_size));
        click(activity.findViewById(R.id.clear_cache));
        assertNull(dialogMessage());

        // The file goes to the external cache dir when there is one, otherwise to the internal
        // one; 2048 bytes then reads 2.05 kB, so the size counts 1000 bytes to the kB.
        File cached = new File(activity.getExternalCacheDir() == null ? activity.getCacheDir() : activity.getExternalCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // The size is read when the screen opens, so the screen is finished and reopened.
        activity.finish();
        activity = open();
        assertEquals("2.05 kB", text(activity, R.id.cache_size));
        click(activity.findViewById(R.id.clear_cache));
        assertEquals("清除缓存同时将清除登录状态数据，需重新登录，请知悉！", dialogMessage());
        // Clicking the negative button is what clears here: the file is deleted, the login ends
        // and logout hides.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(cached.exists());
        assertFalse(MyApplication.getInstance().isLogin());
        assertEquals(View.GONE, visibility(activity, R.id.logOut));
    }

    @Test
    public void autoDownloadHandsItsStateToTheTrackedDownloads() {
        // A tracked download row gives the switch something to hand its state to, and checkState
        // OFF makes the network switch row visible, unlike the guest case.
        GreenDaoManager.getInstance().getDaoSession().insert(new PolyvDownloadInfo(null, "v1", 2));
        server.state.addProperty("checkState", "OFF");
        SettingActivity activity = open();
        await(() -> activity.findViewById(R.id.ll_netWork_switch).getVisibility() == View.VISIBLE);
        SwitchCompat download = activity.findViewById(R.id.download_switch);
        assertTrue(download.isChecked());
        // Starting the download before the switch goes off lets the service run be seen stopping
        // it.
        PolyvDownloaderManager.getPolyvDownloader("v1", 2).start();
        download.setChecked(false);
        assertEquals(false, PreferenceUtils.getInstance().get("automateDownLoad", true));
        // Robolectric only records started services, so the test runs the recorded
        // InitIntentService intent itself.
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InitIntentService.class.getName(), video.getComponent().getClassName());
        Robolectric.buildIntentService(InitIntentService.class, video).create().handleIntent();
        assertFalse(PolyvDownloaderManager.getPolyvDownloader("v1", 2).isDownloading());
        // Handling that intent stops the tracked download and starts another service whose action
        // names RESOURCES.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction().contains("RESOURCES"));
    }

    /** The switch ends the process: the exit is stopped here, and what came before it is checked. */
    @Test
    public void theTestSwitchWipesDownloadsAndSettingsButKeepsTestKey() throws Exception {
        // A downloaded file, a tracked download row and a stored subject code give the wipe
        // something to remove.
        PolyvDownloaderManager.downloadDir.mkdirs();
        File video = new File(PolyvDownloaderManager.downloadDir, "v9_1.ts");
        video.createNewFile();
        GreenDaoManager.getInstance().getDaoSession().insert(new PolyvDownloadInfo(null, "v9", 1));
        PreferenceUtils.getInstance().put("subject_code", "10041009");
        SettingActivity activity = open();
        // The previous security manager is put back in finally, so this test's exit block does not
        // reach later tests.
        SecurityManager before = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException that carries the status; the empty
        // checkPermission lets every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            ((SwitchCompat) activity.findViewById(R.id.test_switch)).setChecked(true);
            fail("no exit");
        } catch (SecurityException e) {
            // The message shows that System.exit was called with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The wipe ran before the exit: the video file and the subject code are gone, test_key is
        // now true, and the screen is finishing.
        assertFalse(video.exists());
        assertEquals("", PreferenceUtils.getInstance().get("subject_code", ""));
        assertEquals(true, PreferenceUtils.getInstance().get("test_key", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checksForUpdatesAndPatches() throws Exception {
        SettingActivity activity = open();
        click(activity.findViewById(R.id.version_update));
        // With the server's current version, the check answers that the app is up to date.
        await(() -> "已经是最新版本".equals(dialogMessage()));

        // A newer versionName makes the next check offer the update. Confirming downloads it and
        // opens it with ACTION_VIEW; the 10 bytes are the server's text APK 3.0.10.
        server.state.getAsJsonObject("version").addProperty("versionName", "3.0.10");
        click(activity.findViewById(R.id.version_update));
        await(() -> "修复已知问题".equals(dialogMessage()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(10, MyApplication.getInstance().getUpdateFile().length());

        click(activity.findViewById(R.id.versionHotDownload));
        // The patch check first asks for file read permission; granting it before confirming lets
        // the patch be read and its code shown, and sets isRead.
        assertTrue(dialogMessage().contains("请求使用文件读取权限"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(text(activity, R.id.versionHot).contains("Code:6"));
        assertEquals(true, PreferenceUtils.getInstance().get("isRead", false));
    }
}
