package com.ralvario.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ralvario.AppTestBase;
import com.ralvario.R;
import com.ralvario.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SubjectAndMainTest extends AppTestBase {
    @Test
    public void aPickIsSavedAndOpensTheMainScreenWhichShowsIt() {
        SubjectActivity picker = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.subject_list);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("10041010", Constant.SUBJECT_CODE);
        assertEquals(MainActivity.class.getName(), next(picker));
        assertTrue(picker.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("二级建造师", ((TextView) main.findViewById(R.id.subject)).getText().toString());
        assertEquals("登录/注册", ((TextView) main.findViewById(R.id.name)).getText().toString());
    }
}
