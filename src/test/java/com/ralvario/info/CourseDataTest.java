/*
 * Parses server-shaped JSON through the app's GsonUtils into the course info classes and checks
 * what their getters derive. Y/N strings and counts become booleans. Absent nested objects give
 * null, or a default object or string. A play URL falls back to the nested playLink only when the
 * object's own field is absent.
 */
package com.ralvario.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baseframework.tools.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CourseDataTest {
    @Test
    public void coursesParseFromTheServersJson() {
        // The second course has only an id and a lowercase y, to show what each getter gives for
        // absent fields and that the lowercase y does not count as special.
        ArrayList<VideoInfo> list = GsonUtils.getInstance().fromJsonToList("[{\"id\":7,\"name\":\"精讲\",\"tuangouNum\":1,\"stuSpecial\":\"Y\",\"hasBuy\":\"N\","
                + "\"teacherList\":[{\"teacherName\":\"王\"}],\"stuViewLog\":{\"videoId\":3,\"duration\":60}},{\"id\":8,\"stuSpecial\":\"y\"}]", VideoInfo.class);
        VideoInfo first = list.get(0);
        assertEquals(7, first.getId());
        assertTrue(first.isTuanGou());
        assertTrue(first.isStuSpecial());
        assertFalse(first.isBuy());
        assertEquals(1, first.getTeacherList().size());
        assertEquals(3, first.getStuViewLog().getVideoId());
        VideoInfo second = list.get(1);
        assertFalse(second.isTuanGou());
        assertFalse(second.isStuSpecial());
        assertFalse(second.isBuy());
        // An absent stuViewLog stays null, yet getStuStudyLog still returns an object and the
        // duration string reads 0.
        assertNull(second.getStuViewLog());
        assertNotNull(second.getStuStudyLog());
        assertEquals("0", second.getVideoDurationStr());
        second.setSelect(true);
        assertTrue(second.select);
        assertNull(second.getChildNode());
        // A JSON object where a list is expected gives null, not an empty list or an exception.
        assertNull(GsonUtils.getInstance().fromJsonToList("{}", VideoInfo.class));
    }

    @Test
    public void thePlayUrlFallsBackToThePlayLink() {
        VideoPlatFormInfo linked = GsonUtils.getInstance().getGson().fromJson("{\"playLink\":{\"playUrl\":\"http://v/1.m3u8\"}}", VideoPlatFormInfo.class);
        assertEquals("http://v/1.m3u8", linked.getPlayUrl());
        // An own playUrl wins even when it is empty; with neither field present the result is an
        // empty string, not null.
        VideoPlatFormInfo own = GsonUtils.getInstance().getGson().fromJson("{\"playUrl\":\"\",\"playLink\":{\"playUrl\":\"http://v/1.m3u8\"}}", VideoPlatFormInfo.class);
        assertEquals("", own.getPlayUrl());
        assertEquals("", new VideoPlatFormInfo().getPlayUrl());
        VideoNewInfo latest = GsonUtils.getInstance().getGson().fromJson("{\"tcId\":5,\"tuangouNum\":2}", VideoNewInfo.class);
        // Unlike VideoInfo with tuangouNum 1, VideoNewInfo reports no group-buy for tuangouNum 2,
        // and its view log is not null even when the JSON has none.
        assertFalse(latest.isTuanGou());
        assertNotNull(latest.getStuViewLog());
        assertEquals("", new VideoLastInfo().getVideoName());
    }
}
