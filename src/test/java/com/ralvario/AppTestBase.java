/*
 * Gives each test a fresh API server on port 0 and points the app's base and test URLs at it. It
 * also provides helpers that step the main looper until a condition holds, log in, click views and
 * dialog buttons, and read dialogs, started activities and the server's recorded calls.
 * stopServer() shuts the server down after every test.
 */
package com.ralvario;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import apiserver.ApiServer;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralvario.constant.Constant;
import com.ralvario.info.LoginInfo;
import com.ralvario.mvp.interfaces.BaseView;
import com.ralvario.mvp.interfaces.DataCallBack;
import com.ralvario.mvp.presenter.MainPresenter;
import com.ralvario.mvp.network.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against its own API server on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The server is replaced before every test. Tests read its calls and edit its state.
     */
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(0);
        Constant.URL = server.url();
        Constant.TEST_URL = server.url();
        // The client is cleaned only after both URLs are set, so later requests go to this test's
        // server.
        RetrofitClient.clean();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (network replies land there). */
    protected static void await(BooleanSupplier condition) {
        // Runs up to 1000 rounds of idle and a 10 ms sleep, at least 10 seconds in all. The sleep
        // gives replies from other threads time to be posted before the next idle.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Logs in as the seed's student, through the presenter and MyApplication. */
    protected void login() {
        MyApplication.getInstance().logOut();
        // An empty BaseView works here because the presenter reports through the callback. Any
        // failed login fails the test.
        new MainPresenter(new BaseView() {}).login("student", "123456", new DataCallBack<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo data) {
                MyApplication.getInstance().login(data.getToken(), data.getUser());
            }

            @Override
            public void onError(String code, String msg) {
                fail(msg);
            }
        });
        await(() -> MyApplication.getInstance().isLogin());
    }

    /** Clicks a view and lets ButterKnife's debouncing settle. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Returns null when no dialog is showing, so awaits on the message simply keep waiting.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    protected boolean called(String path) {
        // Locks the server while scanning its calls, which are added as requests arrive.
        synchronized (server) {
            // Calls are recorded as the path followed by a space. So "live/join" does not match a
            // "live/joinSuccess ..." call.
            return server.calls.stream().anyMatch(call -> call.startsWith(path + " "));
        }
    }

    /**
     * Returns the class name of the next started activity, or null. The intent is consumed, so a
     * second call sees the following one.
     */
    protected static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
