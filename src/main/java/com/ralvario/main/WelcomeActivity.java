/*
 * Shows a splash screen with a four-second countdown and a skip label, then sends the user to the
 * subject picker or the main screen and finishes itself. The splash image comes from a banner list
 * cached as JSON in preferences. Tapping an image that has a link stores that banner under
 * "banner_info" and ends the countdown early. While the countdown runs, it asks the presenter for
 * a check state and sends a device identifier once, caching the reply under "GENINFO_DATA".
 */
package com.ralvario.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baseframework.tools.GlideTools;
import com.baseframework.tools.GsonUtils;
import com.baseframework.tools.LogManager;
import com.baseframework.tools.PreferenceUtils;
import com.baseframework.tools.ToastUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.ralvario.R;
import com.ralvario.activity.jump.Jump;
import com.ralvario.constant.Constant;
import com.ralvario.info.BannerInfo;
import com.ralvario.mvp.interfaces.BaseView;
import com.ralvario.mvp.interfaces.DataCallBack;
import com.ralvario.mvp.presenter.MainPresenter;
import com.ralvario.tools.SubjectTools;

import java.util.ArrayList;

public class WelcomeActivity extends AppCompatActivity implements BaseView {

    ImageView img;
    TextView time;
    CountDownTimer downTimer;
    private MainPresenter presenter;
    /**
     * Preference key holding a JSON list of banners; only the first element is read.
     */
    final String DATA = "welcome_data";

    /**
     * Stays null unless the splash image is tapped and its banner has a non-empty link; jumpBanner
     * persists it.
     */
    private BannerInfo bannerInfoJump = null;
    /**
     * Starts true and is overwritten by judgeState's callback.
     */
    private boolean isCheck = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        SubjectTools.initSubject();
        // Created before the early-return check, so the presenter exists on both paths and
        // onDestroy can detach it.
        presenter = new MainPresenter(this);
        //Activity 是从已有任务栈带到前台的，直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        img = findViewById(R.id.img);
        time = findViewById(R.id.time);
        if (Constant.IS_TEST) {
            ToastUtil.toast(this, "当前环境为测试环境.....");
        }

        judgeState();
        // Runs 4000 ms with 1000 ms ticks; the label uses integer division, so 3999 ms remaining
        // shows as "3 s".
        downTimer = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogManager.e("CountDownTimer:" + millisUntilFinished);
                time.setText("跳过 " + millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                //未选科目时按应用类型设置默认科目

                if (TextUtils.isEmpty(Constant.SUBJECT_CODE) && Constant.isYiJian()) {
                    SubjectTools.setSubject("10041009", "一级建造师", 72, "1:104:166:");
                }
                if (TextUtils.isEmpty(Constant.SUBJECT_CODE) && Constant.isErJian()) {
                    SubjectTools.setSubject("10041010", "二级建造师", 83, "1:104:167:");
                }
                if (TextUtils.isEmpty(Constant.SUBJECT_CODE) && Constant.isNPDP()) {
                    SubjectTools.setSubject("10031007", getString(R.string.app_name), 137, "1:103:164:");
                }
                // No subject leads to the picker. A subject without a classify id under the
                // new-version flag also leads to the picker. Otherwise switchTiku opens the main
                // screen.
                if (TextUtils.isEmpty(Constant.SUBJECT_CODE)) {
                    Jump.jumpSubJectActivity(WelcomeActivity.this, false);
                    overridePendingTransition(0, 0);
                    jumpBanner();
                } else {
                    if (Constant.isNewVersion() && TextUtils.isEmpty(Constant.SUBJECT_CLASSIFY_ID)) {
                        Jump.jumpSubJectActivity(WelcomeActivity.this, false);
                        overridePendingTransition(0, 0);
                        jumpBanner();
                    } else {
                        switchTiku();
                    }
                }
            }
        };
        // The cast assumes the stored value is a String; the "" default makes a missing key fall
        // to the default drawable.
        String welcomeData = (String) PreferenceUtils.getInstance().get(DATA, "");
        if (!TextUtils.isEmpty(welcomeData)) {
            final ArrayList<BannerInfo> bannerInfos = GsonUtils.getInstance().fromJsonToList(welcomeData, BannerInfo.class);
            if (bannerInfos != null && bannerInfos.size() > 0) {
                BannerInfo bannerInfo = bannerInfos.get(0);
                if(bannerInfo.getType().equals("jumpwxmini")) {
                    presenter.saveWxMiniNumber(203, Constant.SUBJECT_NAME, "");
                }
                //取到动画和图片
                if (TextUtils.isEmpty(bannerInfo.getImgUrl()) || bannerInfo.getImgUrl().equals("1")) {
                    img.setImageResource(R.drawable.welcome_bg);
                } else {
                    final String imgUrl = bannerInfo.getImgUrl();
                    // GIF URLs go through asGif so they animate. DiskCacheStrategy.DATA caches the
                    // downloaded source data, and welcome_bg shows until the load completes.
                    if (GlideTools.isGif(imgUrl)) {
                        GlideTools.with(this).asGif().load(imgUrl).placeholder(R.drawable.welcome_bg).diskCacheStrategy(DiskCacheStrategy.DATA).into(img);
                    } else {
                        GlideTools.with(this).load(imgUrl).placeholder(R.drawable.welcome_bg).diskCacheStrategy(DiskCacheStrategy.DATA).into(img);
                    }
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no link, a tap does nothing and the countdown keeps running.
                            if (TextUtils.isEmpty(bannerInfo.getLinkUrl())) {
                                return;
                            }
                            bannerInfoJump = bannerInfo;
                            go();
                        }
                    });
                }
            } else {
                img.setImageResource(R.drawable.welcome_bg);
            }
        } else {
            img.setImageResource(R.drawable.welcome_bg);
        }
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip label takes the same path as a banner tap, but leaves bannerInfoJump
                // untouched.
                go();
            }
        });
        downTimer.start();
        getImeiOrOaid(getApplicationContext());
    }

    /**
     * Opens the main screen with no transition animation, then finishes through jumpBanner so any
     * tapped banner is saved first.
     */
    private void switchTiku() {
        Jump.jumpMainActivity(this);
        overridePendingTransition(0, 0);
        jumpBanner();
    }

    /**
     * Cancelling stops further ticks. Calling onFinish directly then runs the routing at once, so
     * skip, banner tap and natural expiry share one path.
     */
    private void go() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        // Both checks matter because the early finish in onCreate returns before downTimer is
        // assigned.
        if (presenter != null) {
            presenter.detachView();
        }
        if (downTimer != null) {
            downTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Runs after every navigation; writing the banner before finish() keeps it stored even though
     * this activity is closing.
     */
    private void jumpBanner() {
        if (bannerInfoJump != null) {
            PreferenceUtils.getInstance().put("banner_info", GsonUtils.getInstance().toJson(bannerInfoJump));
        }
        finish();
    }

    private void judgeState() {
        presenter.loadCheckState(new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Only an exact "OFF" clears the flag; null or any other reply, and any error,
                // leave it true.
                if ("OFF".equals(data)) {
                    isCheck = false;
                } else {
                    isCheck = true;
                }
            }

            @Override
            public void onError(String code, String msg) {
                isCheck = true;
            }
        });
    }

    /**
     * Sends only when nothing is cached. A success caches the reply so later launches skip the
     * request, and errors are ignored so a later launch tries again.
     */
    private void sendOaid(String oaid) {
        String dataInfos = (String) PreferenceUtils.getInstance().get("GENINFO_DATA", "");
        if (TextUtils.isEmpty(dataInfos)) {
            presenter.genInfo(oaid, new DataCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    PreferenceUtils.getInstance().put("GENINFO_DATA", data);
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
        }
    }

    /**
     * When the OAID lookup fails, it falls back in order to IMEI, Android ID, then GUID, and
     * finally "unknown", so sendOaid always receives a non-empty value.
     */
    public void getImeiOrOaid(final Context context) {
        DeviceID.getOAID(context, new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                sendOaid(oaid);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                String imei = DeviceIdentifier.getIMEI(context);
                if (TextUtils.isEmpty(imei)) {
                    imei = DeviceIdentifier.getAndroidID(context);
                }
                if (TextUtils.isEmpty(imei)) {
                    imei = DeviceIdentifier.getGUID(context);
                }
                if (TextUtils.isEmpty(imei)) {
                    imei = "unknown";
                }
                sendOaid(imei);
                // Logs the identifier that was chosen together with the message of the OAID error.
                LogManager.e("RequestUrl code=" + imei + " error=" + error.getMessage());
            }
        });
    }
}
