/*
 * Drives the live and playback class screen under Robolectric against the test API server. It
 * covers joining, chat, guest time limits, network changes, the start countdown, errors, buying
 * and back handling. Each test sets the network with network(), may edit server.state before
 * opening, opens the screen with open(), then waits on recorded server calls, toasts or dialogs
 * through the base class helpers. The two Constant flags are static and some tests change them, so
 * reset() restores them after every test.
 */
package com.gensee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baseframework.tools.PreferenceUtils;
import com.gensee.entity.ChatMsg;
import com.gensee.fragement.DocFragment;
import com.gensee.fragement.LiveDocFragment;
import com.gensee.fragement.VodDocFragment;
import com.gensee.player.Player;
import com.ralvario.AppTestBase;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.constant.Constant;
import com.ralvario.xuanke.ProductDetailsActivity;
import com.ralvario.xuanke.ProductMoreActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class GenseePlatFormActivityTest extends AppTestBase {
    @After
    public void reset() {
        Constant.canNewFlow_LIVE = false;
        Constant.LIVE_WINDOW_MAIN_DOC = true;
    }

    /**
     * A type below zero leaves no active network. Any other type installs a connected network of
     * that ConnectivityManager type. The broadcast plus the idle delivers the change at once,
     * which the playback test needs so that an already open screen pauses or resumes.
     */
    private static void network(int type) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds the controller of the latest open(), so a test can drive later lifecycle steps such as
     * pause, stop and destroy.
     */
    private ActivityController<GenseePlatFormActivity> controller;

    /**
     * courseId is always 1. These tests pair courseItemId 11 with a live and 12 with a playback.
     * setup() runs the screen through resume, so it is visible on return.
     */
    private GenseePlatFormActivity open(int courseItemId, int videoId, boolean live) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenseePlatFormActivity.class)
                .putExtra("courseId", 1).putExtra("courseItemId", courseItemId).putExtra("videoId", videoId).putExtra("isLive", live);
        controller = Robolectric.buildActivity(GenseePlatFormActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Returns null when no fragment sits in top_framelayout. The offline and countdown tests check
     * this to prove nothing has played.
     */
    private static DocFragment doc(GenseePlatFormActivity activity) {
        return (DocFragment) activity.getSupportFragmentManager().findFragmentById(R.id.top_framelayout);
    }

    /**
     * Clicks the first view whose text matches. found.get(0) throws when none matches, which fails
     * the test. The idle lets any posted work from the click run.
     */
    private static void clickText(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGuestJoinsTheLiveOnWifiAndChats() {
        network(ConnectivityManager.TYPE_WIFI);
        GenseePlatFormActivity activity = open(11, 0, true);
        await(() -> called("live/joinSuccess"));
        // After a join there are exactly two tabs, with the chat tab first.
        assertEquals(2, activity.tablayout.getTabCount());
        assertEquals("聊天", ((TextView) activity.tablayout.getChildAt(0)).getText());
        assertTrue(((LiveDocFragment) doc(activity)).isJoinSuccess());
        // Selecting page 0 and idling brings the chat page up before its view is searched for.
        activity.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The chat fragment is found by type. The second child of its root holds the input box as
        // its first child.
        View chat = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.gensee.fragement.ChatFragment).findFirst().get().getView();
        ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) chat).getChildAt(1)).getChildAt(0)).setText("老师好");
        clickText(chat, "发送");
        // The last entry in the Player's chat list for "70001" is the message just sent. As a
        // guest, its sender name begins with the guest prefix.
        ChatMsg sent = Player.chatsOf("70001").get(Player.chatsOf("70001").size() - 1);
        assertTrue(sent.getSender(), sent.getSender().startsWith("游客"));
        assertEquals("老师好", sent.getContent());

        // the guest's time runs out: the live pauses and the log is sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseActivity.GUEST_TIME));
        // Advancing the looper by GUEST_TIME ends the guest's time, and the screen then sends the
        // log refresh call.
        await(() -> called("live/logRefresh"));
        assertTrue(((String) PreferenceUtils.getInstance().get(Constant.SAVE_ZHIBO_PLATFORM_ID, "")).startsWith("6&5&"));
    }

    @Test
    public void closingTheClassStopsItsCacheWriteAndRotation() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Adding an accelerometer lets the screen register a sensor listener. The assert below
        // expects exactly one.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        GenseePlatFormActivity activity = open(11, 0, true);
        await(() -> activity.tablayout.getTabCount() == 2);
        assertEquals(1, shadowOf(sensors).getListeners().size());
        // After pause, stop and destroy, 31 seconds of looper time must leave no sensor listener
        // and no scheduled task. So nothing the screen started keeps running after it closes.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void theLoadingGoesOnceJoinedAndAFailedJoinToastsItsCode() {
        network(ConnectivityManager.TYPE_WIFI);
        open(11, 0, true);
        await(() -> called("live/joinSuccess"));
        // The latest dialog is the loading ProgressDialog, and it is already dismissed once the
        // join succeeds.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Blanking the live's domain in the server state makes the next join fail. The toast then
        // shows the failure code, and the loading dialog is still closed.
        server.state.getAsJsonArray("lives").get(0).getAsJsonObject().addProperty("domain", "");
        open(11, 0, true);
        await(() -> "加入直播失败：-107".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aGuestCannotResumeOnceTheTimeIsUp() {
        network(ConnectivityManager.TYPE_WIFI);
        GenseePlatFormActivity activity = open(12, 102, false);
        // Waits until the playback fragment exists and is playing.
        await(() -> doc(activity) != null && ((VodDocFragment) doc(activity)).isPlay());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        VodDocFragment vod = (VodDocFragment) doc(activity);
        // Two clicks pause and then resume, so a guest can still resume before the time runs out.
        clickText(vod.getView(), "播放/暂停");
        clickText(vod.getView(), "播放/暂停");
        assertTrue(vod.isPlay());
        // Once GUEST_TIME has passed, the playback pauses, and a further click no longer resumes
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseActivity.GUEST_TIME));
        assertTrue(vod.isPause());
        clickText(vod.getView(), "播放/暂停");
        assertTrue(vod.isPause());
    }

    @Test
    public void networkTypesDecideWhetherItPlays() {
        // With no network, the screen only toasts and never adds a document fragment.
        network(-1);
        GenseePlatFormActivity offline = open(11, 0, true);
        await(() -> "网络连接失败，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, doc(offline));

        // On mobile data the screen asks first. Accepting sets canNewFlow_LIVE and lets the join
        // go on. reset() clears the flag afterwards.
        network(ConnectivityManager.TYPE_MOBILE);
        GenseePlatFormActivity mobile = open(11, 0, true);
        await(() -> "正在使用非WIFI网络播放，建议在WIFI环境下观看".equals(dialogMessage()));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(Constant.canNewFlow_LIVE);
        await(() -> called("live/joinSuccess"));
    }

    @Test
    public void aLiveNotYetBegunCountsDownThenPlays() {
        network(ConnectivityManager.TYPE_WIFI);
        // A leftTime of 90061 seconds is 86400 + 3600 + 60 + 1, which is why the first message
        // reads 1 day, 1 hour, 1 minute and 1 second.
        server.state.getAsJsonArray("lives").get(0).getAsJsonObject().addProperty("leftTime", 90061);
        GenseePlatFormActivity activity = open(11, 0, true);
        await(() -> "距离直播开始还有 1天1小时1分1秒".equals(dialogMessage()));
        android.app.Dialog countdown = ShadowDialog.getLatestDialog();
        // Each second of looper time counts the text down by one second. Nothing plays during the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("距离直播开始还有 1天1小时1分0秒", dialogMessage());
        assertEquals(null, doc(activity));
        // The remaining 90060 seconds bring the countdown to zero. The dialog closes and the join
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90060));
        assertFalse(countdown.isShowing());
        await(() -> called("live/joinSuccess"));
    }

    @Test
    public void aPlaybackPlaysWithItsLivesChatAndFollowsTheNetwork() {
        // A message added to the "70001" chat list before opening must appear as the last row of
        // the playback's chat.
        Player.chatsOf("70001").add(new ChatMsg("张同学", "回放前的提问"));
        login();
        network(ConnectivityManager.TYPE_WIFI);
        GenseePlatFormActivity activity = open(12, 102, false);
        await(() -> doc(activity) != null && ((VodDocFragment) doc(activity)).isPlay());
        VodDocFragment vod = (VodDocFragment) doc(activity);
        ListView chat = (ListView) ((android.view.ViewGroup) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.gensee.fragement.VodChatFragment).findFirst().get().getView()).getChildAt(0);
        assertTrue(chat.getAdapter().getItem(chat.getAdapter().getCount() - 1).toString().endsWith("回放前的提问"));

        // Switching to mobile data pauses the playback and asks. Accepting resumes it.
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(vod.isPause());
        assertEquals("正在使用非WIFI网络播放，建议在WIFI环境下观看", dialogMessage());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(vod.isPlay());
        Constant.canNewFlow_LIVE = false;
        // Losing the network pauses the playback. Wi-Fi then resumes it with no dialog.
        network(-1);
        assertTrue(vod.isPause());
        network(ConnectivityManager.TYPE_WIFI);
        assertTrue(vod.isPlay());

        // the window switch and the log refresh
        clickText(vod.getView(), "切换窗口");
        // The window switch turns LIVE_WINDOW_MAIN_DOC off. reset() turns it back on.
        assertFalse(Constant.LIVE_WINDOW_MAIN_DOC);
        // Advancing by RecordSaveUpload.REFRESH makes the log refresh call go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(com.ralvario.tools.RecordSaveUpload.REFRESH));
        await(() -> called("live/logRefresh"));

        clickText(vod.getView(), "评价");
        // The popup's fourth child is the rating bar set to 3. The three scores left untouched are
        // submitted as 5, as the JSON check below expects.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.widget.RatingBar) ((android.view.ViewGroup) pop.getContentView()).getChildAt(3)).setRating(3);
        clickText(pop.getContentView(), "提交评价");
        await(() -> called("live/evaluate"));
        assertTrue(server.calls.stream().anyMatch(call -> call.contains("\"knowledge\":5,\"method\":3,\"emotion\":5,\"effect\":5")));
    }

    @Test
    public void playbackErrorsAreToldAsTips() {
        // A videoId the server does not know gives the missing-playback toast, even with no
        // network set up.
        GenseePlatFormActivity missing = open(12, 999, false);
        await(() -> "回放不存在".equals(ShadowToast.getTextOfLatestToast()));
        network(ConnectivityManager.TYPE_WIFI);
        // A blank domain, and then a valid domain with a blank number, each produce their own
        // toast.
        server.state.getAsJsonArray("playbacks").get(0).getAsJsonObject().addProperty("domain", "");
        open(12, 102, false);
        await(() -> "domain 不正确".equals(ShadowToast.getTextOfLatestToast()));
        server.state.getAsJsonArray("playbacks").get(0).getAsJsonObject().addProperty("domain", "live.local");
        server.state.getAsJsonArray("playbacks").get(0).getAsJsonObject().addProperty("number", "");
        open(12, 102, false);
        await(() -> "点播编号不存在或点播不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyingOpensTheProductAndTeacherButtonsWork() {
        // The buy and teacher buttons still work while the screen reports no network.
        network(-1);
        GenseePlatFormActivity activity = open(11, 101, true);
        // The first buy opens the product details with id 3 and records a click/save call.
        click(activity.findViewById(R.id.buy_kecheng_tv));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("id", 0));
        assertTrue(called("click/save"));

        // Adding an empty openData object to the server state sends the next buy to the product
        // list at index 1 instead.
        server.state.add("openData", new com.google.gson.JsonObject());
        click(activity.findViewById(R.id.buy_kecheng_tv));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(1, more.getIntExtra("index", 0));

        // Here, adding the teacher ends only in a toast.
        click(activity.findViewById(R.id.add_teacher_tv));
        await(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // Closing the teacher card hides it and shows the small head. Tapping the head brings the
        // card back.
        click(activity.findViewById(R.id.teacherDel));
        assertEquals(View.GONE, activity.teacher.getVisibility());
        assertEquals(View.VISIBLE, activity.teacherHead.getVisibility());
        click(activity.findViewById(R.id.teacherHead));
        assertEquals(View.VISIBLE, activity.teacher.getVisibility());
    }

    @Test
    public void backLeavesLandscapeThenTheVoteThenTheScreen() {
        GenseePlatFormActivity activity = open(11, 0, true);
        // Under landscape qualifiers, back requests portrait instead of finishing the screen.
        RuntimeEnvironment.setQualifiers("+land");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        // In portrait, back first closes a visible vote panel. Only the next back finishes the
        // screen.
        activity.vote_framelayout.setVisibility(View.VISIBLE);
        activity.toolBack();
        assertEquals(View.GONE, activity.vote_framelayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.toolBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void productsListAndOpen() {
        // Category 1 has two products. Row 1 opens a details screen whose name line is that
        // product's toString().
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductMoreActivity.class).putExtra("index", 1);
        ProductMoreActivity more = Robolectric.buildActivity(ProductMoreActivity.class, intent).setup().get();
        ListView list = more.findViewById(R.id.product_list);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Intent details = shadowOf(more).getNextStartedActivity();
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, details).setup().get();
        await(() -> ((TextView) activity.findViewById(R.id.product_desc)).getText().length() > 0);
        assertEquals("二级建造师冲刺班  ¥980", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
    }
}
