/*
 * Builds the My page from its view binding, wires the settings and subject rows, and starts a
 * banner request whose result is stored for a later launch. On each resume it refreshes the
 * subject name and the user's name, and opens a pending launch-screen banner saved under
 * banner_info. The presenter is created in onCreate and detached in onDestroy; after that its
 * callbacks no longer fire.
 */
package com.ralvario.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.baseframework.tools.GsonUtils;
import com.baseframework.tools.PreferenceUtils;
import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.activity.jump.Jump;
import com.ralvario.constant.Constant;
import com.ralvario.databinding.FragWodeBinding;
import com.ralvario.info.BannerInfo;
import com.ralvario.mvp.interfaces.BaseView;
import com.ralvario.mvp.interfaces.DataCallBack;
import com.ralvario.mvp.presenter.MainPresenter;
import com.ralvario.wode.SettingActivity;

import java.util.ArrayList;

/** The main screen: the My page. */
public class MainActivity extends AppCompatActivity implements BaseView {
    FragWodeBinding binding;
    private MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragWodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The presenter keeps this activity as its view, and its callbacks run on the main thread
        // until detachView.
        presenter = new MainPresenter(this);
        binding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
        binding.subjectLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jump.jumpSubJectActivity(MainActivity.this, true);
            }
        });
        // The launch screen shows these on the next start (WelcomeActivity's "welcome_data").
        presenter.loadBanner(Constant.WELCOME_BANNER_POSITION, Constant.SUBJECT_CODE, Constant.SUBJECT_CLASSIFY_ID, "", new DataCallBack<ArrayList<BannerInfo>>() {
            @Override
            public void onSuccess(ArrayList<BannerInfo> data) {
                // The list is saved as JSON under welcome_data. onError does nothing, so a failed
                // load keeps the previously saved value.
                PreferenceUtils.getInstance().put("welcome_data", GsonUtils.getInstance().toJson(data));
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a subject picked in SubjectActivity shows when the user comes
        // back here.
        binding.subject.setText(Constant.SUBJECT_NAME);
        MyApplication application = MyApplication.getInstance();
        // Without a login the name row shows the no_login string instead of a user name.
        binding.name.setText(application.isLogin() ? application.getStorageUser().getShowName() : getString(R.string.no_login));
        // A banner tapped on the launch screen opens once.
        String bannerData = (String) PreferenceUtils.getInstance().get("banner_info", "");
        if (!TextUtils.isEmpty(bannerData)) {
            // The key is removed before the jump, so a later resume does not open the same banner
            // again.
            PreferenceUtils.getInstance().removeKey("banner_info");
            BannerInfo bannerInfo = GsonUtils.getInstance().getGson().fromJson(bannerData, BannerInfo.class);
            Jump.jumpWebXieyiActivity(this, bannerInfo.getTitle(), bannerInfo.getLinkUrl());
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super means replies that arrive after this point reach no callback.
        presenter.detachView();
        super.onDestroy();
    }
}
