package com.ralvario.mvp.network;

import android.os.Handler;
import android.os.Looper;

import com.baseframework.tools.PreferenceUtils;
import com.ralvario.constant.Constant;

import java.net.Proxy;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one client, built from the current settings: test_key picks the test environment's URL,
 * NET_WORK_OPTIM bypasses the system proxy. clean() drops it, so the next call builds it anew.
 */
public class RetrofitClient {
    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            PreferenceUtils preferences = PreferenceUtils.getInstance();
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if ((Boolean) preferences.get("NET_WORK_OPTIM", false)) {
                client.proxy(Proxy.NO_PROXY);
            }
            final Handler main = new Handler(Looper.getMainLooper());
            service = new Retrofit.Builder()
                    .baseUrl((Boolean) preferences.get("test_key", false) ? Constant.TEST_URL : Constant.URL)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static synchronized void clean() {
        service = null;
    }
}
