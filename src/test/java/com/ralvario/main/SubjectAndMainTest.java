/*
 * Drives the subject picker and the main screen under Robolectric. Picking a row stores the
 * subject and opens the main screen. When the main screen opened the picker, picking only finishes
 * it and the main screen shows the new subject after a resume. The main screen shows the stored
 * subject and, for a guest, the guest text. A banner stored under banner_info before launch opens
 * its web page once.
 */
package com.ralvario.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.ListView;
import android.widget.TextView;

import com.baseframework.tools.PreferenceUtils;
import com.ralvario.AppTestBase;
import com.ralvario.R;
import com.ralvario.activity.WebXieyiActivity;
import com.ralvario.constant.Constant;
import com.ralvario.tools.SubjectTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SubjectAndMainTest extends AppTestBase {
    @Test
    public void aPickIsSavedAndOpensTheMainScreenWhichShowsIt() {
        SubjectActivity picker = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.subject_list);
        assertEquals(3, list.getAdapter().getCount());
        // Row 1 of the three subjects is the one whose code, 10041010, ends up in the static
        // Constant.SUBJECT_CODE.
        list.performItemClick(null, 1, 1);
        assertEquals("10041010", Constant.SUBJECT_CODE);
        assertEquals(MainActivity.class.getName(), next(picker));
        assertTrue(picker.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A freshly built main screen still shows the picked subject's name, so the pick outlives
        // the picker; with nobody logged in, the name row shows the guest text.
        assertEquals("二级建造师", ((TextView) main.findViewById(R.id.subject)).getText().toString());
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void switchingSubjectFromTheMyPageReturnsToItWithTheNewSubject() {
        // Storing a subject first gives the main screen a subject to show before the switch.
        SubjectTools.setSubject("10041010", "二级建造师", 83, "1:104:167:");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.subject_ll).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // The picker is built from the intent that the main screen started, so it knows how it was
        // opened; a pick then starts nothing and only finishes.
        SubjectActivity picker = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        ((ListView) picker.findViewById(R.id.subject_list)).performItemClick(null, 0, 0);
        assertNull(next(picker));
        assertTrue(picker.isFinishing());
        // Only after a pause and resume does the main screen show the subject of row 0.
        controller.pause().resume();
        assertEquals("一级建造师", ((TextView) controller.get().findViewById(R.id.subject)).getText().toString());
    }

    @Test
    public void aBannerTappedAtLaunchOpensItsPageOnce() {
        // The banner is stored as JSON with a link on the test server and a title, before the main
        // screen is created.
        PreferenceUtils.getInstance().put("banner_info", "{\"linkUrl\":\"" + server.url() + "h5/spring.html\",\"title\":\"春季班报名\"}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebXieyiActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("春季班报名", web.getStringExtra("title"));
        assertEquals(server.url() + "h5/spring.html", web.getStringExtra("url"));
        // After a resume nothing more is started, so the stored banner opens its page only once.
        controller.pause().resume();
        assertNull(next(controller.get()));
    }
}
