/*
 * Checks how the web page screen builds its URL, and the login path that sends a guest on to the
 * screen they asked for. It uses the base class's server and login helpers.
 */
package com.ralvario.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvario.AppTestBase;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.activity.jump.Jump;
import com.ralvario.main.MainActivity;
import com.ralvario.wode.NewsActivity;
import com.ralvario.wode.UserInformationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WebAndLoginTest extends AppTestBase {
    /**
     * Opens the web screen with the title and url extras and checks it never allows mixed content.
     * It returns the URL the WebView last loaded.
     */
    private String loadedUrl(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebXieyiActivity.class).putExtra("title", "用户协议").putExtra("url", url);
        WebXieyiActivity activity = Robolectric.buildActivity(WebXieyiActivity.class, intent).setup().get();
        assertEquals("用户协议", activity.getBaseToolBar().getTitle());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webView.getSettings().getMixedContentMode());
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void theWebPageGetsTheAppsParameters() {
        String page = server.url() + "h5/agreement.html";
        // As a guest, the parameters start with "?" and carry no token.
        assertEquals(page + "?from=app&company=ralvario&fromApp=Android&clientType=Android&fromUrl=s_mofficial_v3.0.5_y职考课堂&fcode=_h59&fromChn=_h59", loadedUrl(page));
        login();
        // A URL that already has a query gets the parameters after "&". Its existing from=app is
        // not added twice, and a token appears once the user is logged in.
        String url = loadedUrl(page + "?a=1&from=app");
        assertTrue(url, url.startsWith(page + "?a=1&from=app&company=ralvario&fromApp=Android&token=" + MyApplication.getInstance().getToken() + "&clientType=Android"));
        // A null url makes the screen load an empty string.
        assertEquals("", loadedUrl(null));
    }

    @Test
    public void aGuestLogsInThenReachesTheTarget() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As a guest, needLoginTo starts the login screen instead of the target.
        Jump.needLoginTo(main, UserInformationActivity.class);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText("student");
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password toasts and leaves the user logged out.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().isLogin());

        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The right password finishes the login screen, which then starts the target it was asked
        // for.
        await(login::isFinishing);
        assertEquals(UserInformationActivity.class.getName(), next(login));
        // Built without an intent, the info screen reads the user stored by the login.
        UserInformationActivity info = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        assertEquals("张同学", ((TextView) info.findViewById(R.id.user_name)).getText().toString());

        // Once logged in, needLoginTo starts the target directly.
        Jump.needLoginTo(main, NewsActivity.class);
        assertEquals(NewsActivity.class.getName(), next(main));
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        ListView list = news.findViewById(R.id.news_list);
        await(() -> list.getAdapter() != null);
        // The seeded user has two messages, and the first row is the course reminder.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("开课提醒"));
    }
}
