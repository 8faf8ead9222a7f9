package com.ralvario.mvp.presenter;

import com.baseframework.tools.GsonUtils;
import com.baseframework.tools.LogManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.constant.Constant;
import com.ralvario.info.LoginInfo;
import com.ralvario.info.MessageInfo;
import com.ralvario.info.NewsInfo;
import com.ralvario.info.NoticeBean;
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
        request("wxMini/saveNumber", params("type", type, "subjectName", subjectName, "remark", remark), Object.class, null);
    }

    public void saveClick(String name) {
        request("click/save", params("name", name, "subjectCode", Constant.SUBJECT_CODE), Object.class, null);
    }

    public void noticeSettingConf(DataCallBack<ArrayList<NoticeBean>> callBack) {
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

    /** name, value, name, value... as a JSON object, with the token when logged in. */
    private JsonObject params(Object... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            body.add((String) pairs[i], GsonUtils.getInstance().getGson().toJsonTree(pairs[i + 1]));
        }
        if (MyApplication.getInstance().isLogin()) {
            body.addProperty(Constant.TOKEN_TAG(), MyApplication.getInstance().getToken());
        }
        return body;
    }

    private <T> void request(final String path, JsonObject body, final Type type, final DataCallBack<T> callBack) {
        RetrofitClient.getService().post(path, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject reply = response.body();
                if (reply == null) {
                    error("" + response.code(), MyApplication.getInstance().getString(R.string.network_error_tishi));
                    return;
                }
                String code = reply.has("code") ? reply.get("code").getAsString() : "";
                if (!"200".equals(code)) {
                    error(code, reply.has("msg") ? reply.get("msg").getAsString() : "");
                    return;
                }
                JsonElement data = reply.get("data");
                T value;
                try {
                    value = GsonUtils.getInstance().getGson().fromJson(data, type);
                } catch (RuntimeException e) {
                    error(code, e.getMessage());
                    return;
                }
                if (view != null && callBack != null) {
                    callBack.onSuccess(value);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LogManager.e(path + " " + t);
                error("-1", MyApplication.getInstance().getString(R.string.network_error_tishi));
            }

            private void error(String code, String msg) {
                if (view != null && callBack != null) {
                    callBack.onError(code, msg);
                }
            }
        });
    }
}
