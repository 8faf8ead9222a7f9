/*
 * Builds the settings screen and keeps its switches, rows and cache figure in step with stored
 * preferences and server replies. init sets each switch from a preference key and attaches its
 * listener. When logged in, it also loads the notice flags and the network-check state from the
 * presenter. onClick routes taps on bound rows to navigation, dialogs, update checks, logout or
 * patch loading, and getSize and delete measure and clear on-disk caches. The serviceValue and
 * marketValue fields are shared by the notice-loading callback, both notice switches and
 * setNotice. The test and network switches end the process after rewriting preferences, so their
 * new values apply only on the next launch.
 */
package com.ralvario.wode;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baseframework.tools.FileUtils;
import com.baseframework.tools.LogManager;
import com.baseframework.tools.PreferenceUtils;
import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.taobao.sophix.SophixManager;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.SophixStubApplication;
import com.ralvario.activity.jump.Jump;
import com.ralvario.base.BaseActivity;
import com.ralvario.base.greendao.GreenDaoManager;
import com.ralvario.constant.Constant;
import com.ralvario.dialog.TitleDialog;
import com.ralvario.helper.PolyvDownInfoHelper;
import com.ralvario.info.EvenBusInfo;
import com.ralvario.info.NewsInfo;
import com.ralvario.info.NoticeBean;
import com.ralvario.info.PolyvDownloadInfo;
import com.ralvario.interfaces.OnPermissionListener;
import com.ralvario.mvp.interfaces.DataCallBack;
import com.ralvario.mvp.network.RetrofitClient;
import com.ralvario.service.InitIntentService;
import com.ralvario.update.UpdateEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.versionHotDownload)
    View versionHotDownload;
    @BindView(R.id.cache_size)
    TextView cache_size;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.about_name)
    TextView about_name;
    @BindView(R.id.logOut)
    TextView logOut;
    @BindView(R.id.download_switch)
    SwitchCompat download_switch;
    @BindView(R.id.test_view)
    View test_view;
    @BindView(R.id.test_switch)
    SwitchCompat test_switch;
    @BindView(R.id.infoLl)
    LinearLayout infoLl;
    private UpdateEngine updateEngine;
    private TitleDialog clearComfirmDialog;
    @BindView(R.id.network_switch)
    SwitchCompat network_switch;
    @BindView(R.id.gexing_push_switch)
    SwitchCompat gexing_push_switch;
    @BindView(R.id.ll_netWork_switch)
    LinearLayout ll_netWork_switch;
    @BindView(R.id.versionHot)
    TextView versionHot;
    @BindView(R.id.iv_tongzhi_hongdian)
    View iv_tongzhi_hongdian;

    /**
     * Last notice flags accepted by the server, "Y" or "N". They stay empty until the notice
     * settings load, and each setNotice request sends one of them as the flag that did not change.
     */
    private String serviceValue = "";
    private String marketValue = "";
    @BindView(R.id.yingxiao_view)
    View yingxiao_view;
    @BindView(R.id.yingxiao_switch)
    SwitchCompat yingxiao_switch;
    @BindView(R.id.service_view)
    View service_view;
    @BindView(R.id.service_switch)
    SwitchCompat service_switch;


    @Override
    public int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        // The version label is a fixed string here, not read from package info, with the app name
        // appended in parentheses.
        version.setText("v3.0.5(" + getResources().getString(R.string.app_name) + ")");
        about_name.setText("关于" + getResources().getString(R.string.app_name));

        // The patch-download row is visible only when Constant.isMain() holds; otherwise it is
        // removed from layout.
        if (Constant.isMain()) {
            versionHotDownload.setVisibility(View.VISIBLE);
        }else {
            versionHotDownload.setVisibility(View.GONE);
        }

        if (isLogin()) {
            logOut.setVisibility(View.VISIBLE);
            infoLl.setVisibility(View.VISIBLE);
            // Only the keys "service" and "marketing" are handled, and each one reveals its row,
            // so a row stays hidden if the reply omits its key. If the reply arrives after the
            // listeners below are attached, setChecked fires them. Setting the field first makes
            // setNotice see equal values and send nothing.
            presenter.noticeSettingConf(new DataCallBack<ArrayList<NoticeBean>>() {
                @Override
                public void onSuccess(ArrayList<NoticeBean> data) {
                    for (NoticeBean bean : data) {
                        if ("service".equals(bean.getKey())) {
                            service_view.setVisibility(View.VISIBLE);
                            if ("Y".equals(bean.getValue())) {
                                serviceValue = "Y";
                                service_switch.setChecked(true);
                            } else {
                                serviceValue = "N";
                                service_switch.setChecked(false);
                            }
                        } else if ("marketing".equals(bean.getKey())) {
                            yingxiao_view.setVisibility(View.VISIBLE);
                            if ("Y".equals(bean.getValue())) {
                                marketValue = "Y";
                                yingxiao_switch.setChecked(true);
                            } else {
                                marketValue = "N";
                                yingxiao_switch.setChecked(false);
                            }
                        }
                    }
                }

                // On failure both notice rows stay hidden and the fields stay empty.
                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
        } else {
            logOut.setVisibility(View.GONE);
            infoLl.setVisibility(View.GONE);
        }
        if (Constant.IS_TEST) {
            test_view.setVisibility(View.VISIBLE);
        } else {
            test_view.setVisibility(View.GONE);
        }
        // Auto-download defaults to on when the key was never stored; the cast assumes the stored
        // value is a Boolean.
        download_switch.setChecked((Boolean) PreferenceUtils.getInstance().get("automateDownLoad", true));
        download_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists the choice, then passes the new state to the service for both video and
                // resource downloads.
                PreferenceUtils.getInstance().put("automateDownLoad", isChecked);
                InitIntentService.startVideoDownLoad(activity,isChecked);
                InitIntentService.startResourcesDownLoad(activity,isChecked);
            }
        });
        test_switch.setChecked((Boolean) PreferenceUtils.getInstance().get("test_key", false));
        test_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Wipes local state before the process exits. It deletes the files of every stored
                // Polyv download record, runs delete() for caches and login, and clears all
                // preferences. test_key is written after clear() so that it survives into the next
                // launch.
                showLoading();
                List<PolyvDownloadInfo> list = PolyvDownInfoHelper.getInstance().loadAll();
                for (int i = 0; i < list.size(); i++) {
                    PolyvDownloadInfo info = list.get(i);
                    PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate()).delete();
                }
                delete();
                PreferenceUtils.getInstance().clear();
                PreferenceUtils.getInstance().put("test_key", isChecked);
                // Resets the Retrofit client, terminates the application and then calls
                // System.exit(0), so the new flag is read only when the app starts again.
                RetrofitClient.clean();
                hideLoading();
                MyApplication.getInstance().termilate();
                System.exit(0);
            }
        });
        network_switch.setChecked((Boolean) PreferenceUtils.getInstance().get("NET_WORK_OPTIM", false));
        network_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same restart path as the test switch, but no downloads, caches or other
                // preferences are cleared.
                PreferenceUtils.getInstance().put("NET_WORK_OPTIM", isChecked);
                RetrofitClient.clean();
                MyApplication.getInstance().termilate();
                System.exit(0);
            }
        });
        //个性化推送开关
        gexing_push_switch.setChecked((Boolean) PreferenceUtils.getInstance().get("gexingpush_key", false));
        gexing_push_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The value is only stored; nothing else in this screen reads it.
                PreferenceUtils.getInstance().put("gexingpush_key", isChecked);
            }
        });
        updateEngine = new UpdateEngine(this, presenter);
        // The engine calls newest() when a check ends with nothing to install, and this shows a
        // plain dialog; the version_update tap starts the check with start(false).
        updateEngine.setUpdateListener(new UpdateEngine.UpdateListener() {
            @Override
            public void newest() {
                TitleDialog dialog = new TitleDialog(activity);
                dialog.setTitle("温馨提示").setMessage("已经是最新版本").show();
            }
        });
        getSize();
        // The network-optimisation row is shown only when the server answers exactly "OFF"; any
        // other answer or an error hides it.
        presenter.loadCheckState(new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if ("OFF".equals(data)) {
                    ll_netWork_switch.setVisibility(View.VISIBLE);
                } else {
                    ll_netWork_switch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String code, String error) {
                ll_netWork_switch.setVisibility(View.GONE);
            }
        });
        // Shows the messages already buffered in cacheMsg, then registers a static listener for
        // later ones. handle() may be called off the main thread, so it posts to the UI thread.
        // The listener holds this activity until onDestroy resets it to null.
        updateConsole(SophixStubApplication.cacheMsg.toString());
        SophixStubApplication.msgDisplayListener = new SophixStubApplication.MsgDisplayListener() {
            @Override
            public void handle(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateConsole(msg);
                    }
                });
            }
        };

        // Each notice switch sends its own new value together with the other flag's last accepted
        // value, so both flags travel in one request.
        service_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setNotice("Y", marketValue);
                } else {
                    setNotice("N", marketValue);
                }
            }
        });
        yingxiao_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setNotice(serviceValue, "Y");
                } else {
                    setNotice(serviceValue, "N");
                }
            }
        });
    }

    /**
     * The fields change only after the server accepts the change. On error the switch keeps its
     * new position, but the fields keep the old values, which the next request will send. Values
     * equal to the fields, as when the server's reply sets the switches, are not sent.
     */
    private void setNotice(final String service, final String marketing) {
        if (TextUtils.equals(service, serviceValue) && TextUtils.equals(marketing, marketValue)) {
            return;
        }
        presenter.noticeSettingSet(service, marketing, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                serviceValue = service;
                marketValue = marketing;
            }

            @Override
            public void onError(String code, String error) {

            }
        });
    }

    /**
     * Counts taps on the toolbar centre. From the tenth tap on, the hidden test row is shown; the
     * count is never reset during this activity's life.
     */
    int num = 0;

    @Override
    public void toolCentre() {
        num++;
        if (num>=10) {
            test_view.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The binding class routes taps on these ids here. An id that has no case in the switch below
     * does nothing.
     */
    @OnClick({R.id.about, R.id.clear_cache, R.id.zhuxiao, R.id.xiaoxi_tzhi_tv, R.id.version_update, R.id.logOut, R.id.user, R.id.privacy, R.id.infoLl, R.id.versionHotDownload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about:
                Jump.jumpAboutXisaiwang(this);
                break;
            case R.id.clear_cache:
                showComfirmDialog();
                break;
            case R.id.infoLl:
                Jump.needLoginTo(this, UserInformationActivity.class);
                break;
            case R.id.zhuxiao:
                Jump.jumpZhuXiaoWeb(activity);
                break;
            case R.id.version_update:
                updateEngine.start(false);
                break;
            case R.id.user:
                Jump.jumpUserAgreementWeb(this);
                break;
            case R.id.privacy:
                Jump.jumpUserPrivacyWeb(this);
                break;
            case R.id.logOut:
                // Logout asks for confirmation first. Only a successful server logout clears the
                // local session and hides the account rows; an error toasts the server message and
                // keeps the login state.
                new TitleDialog(this).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.doLogout(new DataCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                MyApplication.getInstance().logOut();
                                logOut.setVisibility(View.GONE);
                                infoLl.setVisibility(View.GONE);
                                toast("退出成功");
                            }

                            @Override
                            public void onError(String code, String error) {
                                toast(error);
                            }
                        });

                    }
                }).setNegativeButton("取消", null).setTitle("退出登录").setMessage("你确定退出登录？").show();
                break;
            case R.id.versionHotDownload:
                // When the stored isRead flag is true, the patch query runs at once. Otherwise a
                // dialog that cannot be dismissed by tapping outside asks first, and the query
                // runs only if requestRead reports success.
                if ((Boolean) PreferenceUtils.getInstance().get("isRead", false)) {
                    SophixManager.getInstance().queryAndLoadNewPatch();
                } else {
                    TitleDialog dialog = new TitleDialog(this);
                    dialog.setTitle("权限提醒")
                            .setMessage("“" + getResources().getString(R.string.app_name)+ "”请求使用文件读取权限，来帮您实现下载补丁功能")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestRead(new OnPermissionListener() {
                                        @Override
                                        public void success() {
                                            SophixManager.getInstance().queryAndLoadNewPatch();
                                        }

                                        @Override
                                        public void fail() {

                                        }
                                    });
                                }
                            }).setCancelableOutside(false).show();
                }
                break;
            case R.id.xiaoxi_tzhi_tv:
                Jump.needLoginTo(this, NewsActivity.class);
                saveClick("消息中心");
                break;
        }
    }


    /**
     * The check compares the displayed text, not a byte count: the dialog is skipped when it reads
     * as the formatter's text for 0 bytes.
     */
    private void showComfirmDialog() {
        if (!Formatter.formatFileSize(this, 0).equals(cache_size.getText().toString())) {
            // The dialog is built on the first tap and reused afterwards. Its negative button, not
            // the positive one, runs delete().
            if (clearComfirmDialog == null) {
                clearComfirmDialog = new TitleDialog(this).setTitle("温馨提示").setMessage("清除缓存同时将清除登录状态数据，需重新登录，请知悉！").setPositiveButton("暂不清除", null).setNegativeButton("立即清除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete();
                    }
                });
            }
            clearComfirmDialog.show();
        }
    }

    /**
     * Hides the account rows and logs out. It clears the greenDAO session, the string cache
     * directory when its path is non-empty, the update data and Glide's photo cache, then
     * recomputes the shown size. The test switch also calls this before exiting.
     */
    private void delete() {
        logOut.setVisibility(View.GONE);
        infoLl.setVisibility(View.GONE);
        MyApplication.getInstance().logOut();
        GreenDaoManager.getInstance().getDaoSession().clear();
        String cachePath = FileUtils.getStringCacheDir(SettingActivity.this, true);
        if (!TextUtils.isEmpty(cachePath)) {
            FileUtils.deleteDir(new File(cachePath));
        }
        MyApplication.getInstance().clearUpdateData();
        FileUtils.deleteDir(Glide.getPhotoCacheDir(SettingActivity.this));
        getSize();
    }

    /**
     * Sums three sources: the string cache directory, the downloaded update apk named after the
     * app, and Glide's photo cache directory. For example, 3 MB of cache, a 20 MB apk and an empty
     * image cache add up to 23 MB before formatting.
     */
    private void getSize() {
        String cachePath = FileUtils.getStringCacheDir(SettingActivity.this, true);
        String updatePath = FileUtils.getStringFileDir(SettingActivity.this) + File.separator + "update" + File.separator + getResources().getString(R.string.app_name) + ".apk";
        long cacheSize = 0L;
        if (!TextUtils.isEmpty(cachePath)) {
            File file = new File(cachePath);
            cacheSize = cacheSize + FileUtils.getDirSize(file);
        }
        if (!TextUtils.isEmpty(updatePath)) {
            File updateFile = new File(updatePath);
            cacheSize = cacheSize + FileUtils.getDirSize(updateFile);
        }
        cacheSize = cacheSize + FileUtils.getDirSize(Glide.getPhotoCacheDir(SettingActivity.this));
        // This formatted text is what showComfirmDialog compares against the zero-byte text.
        cache_size.setText(Formatter.formatFileSize(this, cacheSize));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static listener stops later patch messages from reaching this destroyed
        // activity; updateEngine is released after it.
        SophixStubApplication.msgDisplayListener = null;
        updateEngine.onDestroy();
        updateEngine = null;
    }

    @Override
    public void onEventBusMain(EvenBusInfo busInfo) {

    }

    /**
     * versionHot is null once the binding's unbind has run, so messages arriving after that are
     * dropped.
     */
    private void updateConsole(String text) {
        if (versionHot != null) {
            versionHot.setText(text);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume. The dot shows only for an unread count above zero, and an
        // error or a logged-out state hides it.
        if (isLogin()) {
            presenter.messageUnreadNum(new DataCallBack<NewsInfo>() {
                @Override
                public void onSuccess(NewsInfo data) {
                    if (data.getData() > 0) {
                        iv_tongzhi_hongdian.setVisibility(View.VISIBLE);
                    } else {
                        iv_tongzhi_hongdian.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String code, String error) {
                    LogManager.e("消息未读数错误信息：" + error);
                    iv_tongzhi_hongdian.setVisibility(View.GONE);
                }
            });
        } else {
            iv_tongzhi_hongdian.setVisibility(View.GONE);
        }
    }
}
