/*
 * Checks under Robolectric that the binding classes for two pages inflate with their views found,
 * and that bind names a view that was taken out of the layout by its id.
 */
package com.ralvario.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ralvario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The inflater wraps the application in the app's theme so that the theme attributes the
     * layouts use can resolve; both tests share it.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bothMyPagesInflateWithEveryView() {
        FragWodeBinding wode = FragWodeBinding.inflate(inflater);
        assertEquals(R.id.setting, wode.setting.getId());
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // Passing true attaches the inflated root to parent, which the next assertion checks.
        FragWodeJijinBinding jijin = FragWodeJijinBinding.inflate(inflater, parent, true);
        assertSame(parent, jijin.getRoot().getParent());
        assertEquals(R.id.xiaoxi, jijin.xiaoxi.getId());
    }

    @Test
    public void aMissingViewIsNamed() {
        FragWodeBinding wode = FragWodeBinding.inflate(inflater);
        ViewGroup row = (ViewGroup) wode.setting.getParent();
        // With the setting view taken out of its row, the later bind finds no view with that id.
        row.removeView(wode.setting);
        try {
            FragWodeBinding.bind(wode.getRoot());
            fail();
        } catch (NullPointerException e) {
            // The message must end in the missing view's resource name; it is also passed as the
            // assertion text, so a failure shows it.
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/setting"));
        }
    }
}
