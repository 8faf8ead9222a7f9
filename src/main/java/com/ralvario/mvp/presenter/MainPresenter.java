/*
 * Wraps each server endpoint in a method that builds a JSON body with params and passes it, the
 * target type and a callback to request. request posts through RetrofitClient's shared service. On
 * a reply it checks the code field, parses data with Gson and calls onSuccess or onError. Network
 * failures are logged and reported with code -1. The view field is the only shared state: once
 * detachView clears it, no callback fires. Calls made with a null callback are fire-and-forget.
 */
package com.ralvario.mvp.presenter;

import com.baseframework.tools.GsonUtils;
import com.baseframework.tools.LogManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.constant.Constant;
import com.ralvario.info.BannerInfo;
import com.ralvario.info.LivePlatFormInfo;
import com.ralvario.info.LoginInfo;
import com.ralvario.info.MessageInfo;
import com.ralvario.info.NewsInfo;
import com.ralvario.info.NoticeBean;
import com.ralvario.info.ProductInfo;
import com.ralvario.info.VersionInfo;
import com.ralvario.mvp.interfaces.BaseView;
import com.ralvario.mvp.interfaces.DataCallBack;
import com.ralvario.mvp.network.RetrofitClient;
import com.ralvario.update.UpdateEngine;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One method per API call. Each posts its values (and the token when logged in) and hands the
 * reply's data, parsed to the callback's type, to the callback on the main thread, unless the
 * view has been detached by then.
 */
public class MainPresenter {
    /**
     * Used only as a null check at delivery time; detachView clears it.
     */
    private BaseView view;

    public MainPresenter(BaseView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void loadCheckState(DataCallBack<String> callBack) {
        request("checkState", params(), String.class, callBack);
    }

    public void genInfo(String oaid, DataCallBack<String> callBack) {
        request("genInfo", params("oaid", oaid), String.class, callBack);
    }

    public void saveWxMiniNumber(int type, String subjectName, String remark) {
        // With a null callback the reply's data is parsed and then dropped, and any error goes
        // unreported.
        request("wxMini/saveNumber", params("type", type, "subjectName", subjectName, "remark", remark), Object.class, null);
    }

    public void saveClick(String name) {
        request("click/save", params("name", name, "subjectCode", Constant.SUBJECT_CODE), Object.class, null);
    }

    public void noticeSettingConf(DataCallBack<ArrayList<NoticeBean>> callBack) {
        // The TypeToken keeps the element type that a class literal would erase, so Gson builds
        // NoticeBean items rather than maps.
        request("notice/conf", params(), new TypeToken<ArrayList<NoticeBean>>() {}.getType(), callBack);
    }

    public void noticeSettingSet(String service, String marketing, DataCallBack<Object> callBack) {
        request("notice/set", params("service", service, "marketing", marketing), Object.class, callBack);
    }

    public void doLogout(DataCallBack callBack) {
        request("logout", params(), Object.class, callBack);
    }

    public void messageUnreadNum(DataCallBack<NewsInfo> callBack) {
        request("message/unreadNum", params(), NewsInfo.class, callBack);
    }

    /** The user's messages; the server counts them read. */
    public void loadMessages(DataCallBack<ArrayList<MessageInfo>> callBack) {
        request("message/list", params(), new TypeToken<ArrayList<MessageInfo>>() {}.getType(), callBack);
    }

    public void loadNewVersion(DataCallBack<VersionInfo> callBack) {
        request("version/newest", params("versionName", UpdateEngine.VERSION), VersionInfo.class, callBack);
    }

    public void login(String account, String password, DataCallBack<LoginInfo> callBack) {
        request("login", params("account", account, "password", password), LoginInfo.class, callBack);
    }

    public void loadLiveResourcesLivePlatform(int courseId, int courseItemId, DataCallBack<LivePlatFormInfo> callBack) {
        request("live/platform", params("courseId", courseId, "courseItemId", courseItemId), LivePlatFormInfo.class, callBack);
    }

    /** null data: there is no such playback. */
    public void loadLiveResourcesPlayBackPlatform(int courseId, int courseItemId, int videoId, DataCallBack<LivePlatFormInfo> callBack) {
        request("live/playback", params("courseId", courseId, "courseItemId", courseItemId, "videoId", videoId), LivePlatFormInfo.class, callBack);
    }

    /** The product id on sale for the video, or empty. */
    public void loadOpenData(int videoId, DataCallBack<String> callBack) {
        request("live/openData", params("videoId", videoId), String.class, callBack);
    }

    public void joinLiveSuccess(int courseId, int courseItemId) {
        request("live/joinSuccess", params("courseId", courseId, "courseItemId", courseItemId), Object.class, null);
    }

    public void logLiveResourcesRefresh(int viewLogDetailId, int viewLogId, int duration) {
        request("live/logRefresh", params("viewLogDetailId", viewLogDetailId, "viewLogId", viewLogId, "duration", duration), Object.class, null);
    }

    public void evaluate(int courseId, int courseItemId, int knowledge, int method, int emotion, int effect) {
        request("live/evaluate", params("courseId", courseId, "courseItemId", courseItemId, "knowledge", knowledge, "method", method, "emotion", emotion, "effect", effect), Object.class, null);
    }

    public void loadBanner(int position, String subjectCode, String classifyId, String failed, DataCallBack<ArrayList<BannerInfo>> callBack) {
        // failed is sent as given; MainActivity passes an empty string.
        request("banner/list", params("position", position, "subjectCode", subjectCode, "classifyId", classifyId, "failed", failed), new TypeToken<ArrayList<BannerInfo>>() {}.getType(), callBack);
    }

    /** "Y" when the user has added the teacher's WeChat, else "N". */
    public void hasAddSsj(DataCallBack<String> callBack) {
        request("teacher/hasAdd", params(), String.class, callBack);
    }

    public void loadProducts(int index, DataCallBack<ArrayList<ProductInfo>> callBack) {
        request("product/list", params("index", index), new TypeToken<ArrayList<ProductInfo>>() {}.getType(), callBack);
    }

    public void loadProductDetails(int id, DataCallBack<ProductInfo> callBack) {
        request("product/details", params("id", id), ProductInfo.class, callBack);
    }

    /** name, value, name, value... as a JSON object, with the token when logged in. */
    private JsonObject params(Object... pairs) {
        JsonObject body = new JsonObject();
        // The loop steps by two: even indices are names cast to String and odd ones are values
        // turned into JSON trees, so params("id", 5) gives {"id":5}. pairs must have an even
        // length with a String at each even index.
        for (int i = 0; i < pairs.length; i += 2) {
            body.add((String) pairs[i], GsonUtils.getInstance().getGson().toJsonTree(pairs[i + 1]));
        }
        // The token is added after the pairs, so it replaces any pair sent under the same name as
        // the token tag.
        if (MyApplication.getInstance().isLogin()) {
            body.addProperty(Constant.TOKEN_TAG(), MyApplication.getInstance().getToken());
        }
        return body;
    }

    private <T> void request(final String path, JsonObject body, final Type type, final DataCallBack<T> callBack) {
        // enqueue runs the call off the main thread. The client's callback executor posts
        // onResponse and onFailure to the main looper, so callbacks may touch views.
        RetrofitClient.getService().post(path, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject reply = response.body();
                // body() is null when the HTTP status is not a success, for example 500; the HTTP
                // status then becomes the error code.
                if (reply == null) {
                    error("" + response.code(), MyApplication.getInstance().getString(R.string.network_error_tishi));
                    return;
                }
                // code is read as a string, so both 200 and "200" pass. A missing code becomes
                // empty and fails the check.
                String code = reply.has("code") ? reply.get("code").getAsString() : "";
                if (!"200".equals(code)) {
                    error(code, reply.has("msg") ? reply.get("msg").getAsString() : "");
                    return;
                }
                JsonElement data = reply.get("data");
                T value;
                try {
                    // Gson returns null for missing or JSON null data, and that null is delivered
                    // as a successful value; a playback that does not exist arrives this way.
                    value = GsonUtils.getInstance().getGson().fromJson(data, type);
                } catch (RuntimeException e) {
                    error(code, e.getMessage());
                    return;
                }
                // view is checked when the reply arrives, not when the request is sent, so a reply
                // after detachView is dropped.
                if (view != null && callBack != null) {
                    callBack.onSuccess(value);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LogManager.e(path + " " + t);
                error("-1", MyApplication.getInstance().getString(R.string.network_error_tishi));
            }

            // All failure paths go through here, so they share the same detach and null-callback
            // checks.
            private void error(String code, String msg) {
                if (view != null && callBack != null) {
                    callBack.onError(code, msg);
                }
            }
        });
    }
}
