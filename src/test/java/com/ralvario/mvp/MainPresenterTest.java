/*
 * Runs MainPresenter calls against the test server and records each outcome as one string: ok plus
 * the data on success, or the code and message on error. It checks three things: a detached view
 * gets no reply, errors carry either the server's code or a fixed network tip, and test_key
 * selects another base URL once RetrofitClient is cleaned.
 */
package com.ralvario.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.baseframework.tools.PreferenceUtils;
import com.ralvario.AppTestBase;
import com.ralvario.constant.Constant;
import com.ralvario.mvp.interfaces.BaseView;
import com.ralvario.mvp.interfaces.DataCallBack;
import com.ralvario.mvp.network.RetrofitClient;
import com.ralvario.mvp.presenter.MainPresenter;

import org.junit.Test;

public class MainPresenterTest extends AppTestBase {
    /**
     * A one-element array lets the anonymous callbacks write the outcome; null means no reply has
     * arrived yet.
     */
    private final String[] result = new String[1];

    private DataCallBack<String> into() {
        return new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                result[0] = "ok " + data;
            }

            @Override
            public void onError(String code, String msg) {
                result[0] = code + " " + msg;
            }
        };
    }

    @Test
    public void repliesReachTheCallbackUntilTheViewIsDetached() throws Exception {
        MainPresenter presenter = new MainPresenter(new BaseView() {});
        presenter.loadCheckState(into());
        await(() -> result[0] != null);
        assertEquals("ok ON", result[0]);

        result[0] = null;
        // The changed state would make a second reply differ from the first, but detachView right
        // after the call must stop that reply from reaching the callback.
        server.state.addProperty("checkState", "OFF");
        presenter.loadCheckState(into());
        presenter.detachView();
        // Waiting for the second call, then sleeping and awaiting once more, gives its reply time
        // to arrive before the test asserts that it was dropped.
        await(() -> server.calls.size() == 2);
        Thread.sleep(100);
        await(() -> true);
        assertNull(result[0]);
    }

    @Test
    public void errorsCarryTheServersCodeOrTheNetworkTip() {
        MainPresenter presenter = new MainPresenter(new BaseView() {});
        Constant.URL = server.url() + "missing/";
        // clean makes the next call build the client from the changed Constant.URL, so the server
        // answers 404 for the unknown path.
        RetrofitClient.clean();
        presenter.loadCheckState(into());
        await(() -> result[0] != null);
        assertEquals("404 no such call: missing/checkState", result[0]);

        result[0] = null;
        // With the server stopped, the failure arrives as code -1 with the fixed network tip
        // instead of a server code.
        server.stop();
        RetrofitClient.clean();
        presenter.genInfo("x", into());
        await(() -> result[0] != null);
        assertEquals("-1 网络连接失败，请检查网络设置", result[0]);
    }

    @Test
    public void testKeyPicksTheTestUrlOnceTheClientIsRebuilt() {
        // Constant.URL points away from the server, so the ok reply shows the request went to the
        // test URL that test_key selected after clean.
        Constant.URL = "http://127.0.0.1:1/";
        RetrofitClient.clean();
        PreferenceUtils.getInstance().put("test_key", true);
        new MainPresenter(new BaseView() {}).loadCheckState(into());
        await(() -> result[0] != null);
        assertEquals("ok ON", result[0]);
    }
}
