/*
 * Tests the launch screen. It checks the countdown on the skip view and where the screen goes
 * next: the picker, or the main screen when a subject code with a classify id is stored or the app
 * type supplies one. It checks that the device id is registered only once across launches. A
 * welcome banner is fetched by the main screen, saved, and made tappable on the next launch;
 * tapping it stores it, reports the tap and navigates. Constant.APP_TYPE is static, so the After
 * method resets it.
 */
package com.ralvario.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.baseframework.tools.PreferenceUtils;
import com.ralvario.AppTestBase;
import com.ralvario.R;
import com.ralvario.constant.Constant;
import com.ralvario.tools.SubjectTools;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class WelcomeActivityTest extends AppTestBase {
    @After
    public void resetType() {
        // Without this reset, the erjian type set by one test would change the default subject in
        // every later test.
        Constant.APP_TYPE = "main";
    }

    /**
     * setup runs create, start and resume, so the screen is showing when this returns.
     */
    private WelcomeActivity launch() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        return controller.get();
    }

    @Test
    public void firstLaunchCountsDownToThePickerAndSendsTheDeviceIdOnce() {
        WelcomeActivity activity = launch();
        // After one second of main-looper time, the skip view reads 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("跳过 2 s", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertEquals(R.drawable.welcome_bg, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        // The device id is sent in the background; once GENINFO_DATA is stored, it holds the
        // server's answer with the gen- prefix.
        await(() -> !((String) PreferenceUtils.getInstance().get("GENINFO_DATA", "")).isEmpty());
        assertTrue(called("checkState"));
        assertTrue(((String) PreferenceUtils.getInstance().get("GENINFO_DATA", "")).startsWith("gen-"));
        // Three more seconds run out the countdown; with no subject stored, the screen goes to the
        // picker and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(SubjectActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());

        // The count taken before the second launch lets the wait see that launch's calls arrive,
        // and the 200 ms idle gives late calls time to land before genInfo is counted; it must
        // still be one.
        int calls = server.calls.size();
        launch();
        await(() -> called("checkState") && server.calls.size() > calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, server.calls.stream().filter(call -> call.startsWith("genInfo ")).count());
    }

    @Test
    public void skipGoesAtOnceToTheMainScreenWhenASubjectIsChosen() {
        // With a code and a classify id stored, tapping the skip view leaves at once instead of
        // waiting out the countdown.
        SubjectTools.setSubject("10041009", "一级建造师", 72, "1:104:166:");
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.time).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMainScreenKeepsTheServersBannersForTheNextLaunch() {
        SubjectTools.setSubject("10041009", "一级建造师", 72, "1:104:166:");
        WelcomeActivity activity = launch();
        // With no banner saved yet, the image takes no taps.
        assertFalse(activity.findViewById(R.id.img).hasOnClickListeners());
        activity.findViewById(R.id.time).performClick();
        assertEquals(MainActivity.class.getName(), next(activity));
        // Building the main screen fetches banners for position 201 and the stored subject code
        // and saves them under welcome_data, which makes the next launch's image tappable.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !((String) PreferenceUtils.getInstance().get("welcome_data", "")).isEmpty());
        assertTrue(server.calls.stream().anyMatch(call -> call.startsWith("banner/list ") && call.contains("\"position\":201,\"subjectCode\":\"10041009\"")));
        assertTrue(launch().findViewById(R.id.img).hasOnClickListeners());
    }

    @Test
    public void aSubjectWithoutClassifyIdGoesToThePicker() {
        // An empty classify id counts as no subject, so skip goes to the picker even though a code
        // is stored.
        SubjectTools.setSubject("10041009", "一级建造师", 72, "");
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.time).performClick();
        assertEquals(SubjectActivity.class.getName(), next(activity));
    }

    @Test
    public void appTypeSetsTheDefaultSubject() {
        // With the erjian type and nothing stored, skip writes that type's subject code and
        // classify id before opening the main screen.
        Constant.APP_TYPE = "erjian";
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.time).performClick();
        assertEquals("10041010", Constant.SUBJECT_CODE);
        assertEquals("1:104:167:", Constant.SUBJECT_CLASSIFY_ID);
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void aTappedBannerWithALinkIsStoredAndNavigates() {
        // With no subject stored, the tap goes to the picker. The banner is saved under
        // banner_info for the next screen to open, and the tap is reported through
        // wxMini/saveNumber.
        String banner = "{\"type\":\"jumpwxmini\",\"imgUrl\":\"http://127.0.0.1:1/a.png\",\"linkUrl\":\"https://example.org/x\"}";
        PreferenceUtils.getInstance().put("welcome_data", "[" + banner + "]");
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.img).performClick();
        assertEquals(SubjectActivity.class.getName(), next(activity));
        assertTrue(((String) PreferenceUtils.getInstance().get("banner_info", "")).contains("https://example.org/x"));
        await(() -> called("wxMini/saveNumber"));
    }

    @Test
    public void aBannerWithoutALinkIgnoresTaps() {
        // A banner without linkUrl ignores taps: the screen stays and nothing is reported.
        PreferenceUtils.getInstance().put("welcome_data", "[{\"type\":\"img\",\"imgUrl\":\"http://127.0.0.1:1/a.gif\"}]");
        WelcomeActivity activity = launch();
        activity.findViewById(R.id.img).performClick();
        assertFalse(activity.isFinishing());
        assertFalse(called("wxMini/saveNumber"));
    }
}
