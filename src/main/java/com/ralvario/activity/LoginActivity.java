/*
 * Sends the typed account and password through the presenter. On success it stores the returned
 * token and user in MyApplication and then closes. The TARGET extra holds a class name, as
 * Jump.needLoginTo puts it, and that class is started by name. A failure shows the server's
 * message and keeps the screen open.
 */
package com.ralvario.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.info.LoginInfo;
import com.ralvario.mvp.interfaces.DataCallBack;

/** Logs in with account and password; then opens the screen named by TARGET, if any. */
public class LoginActivity extends BaseActivity {
    public static final String TARGET = "target";

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("登录");
        final EditText account = findViewById(R.id.account);
        final EditText password = findViewById(R.id.password);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the two callbacks closes this loading dialog before doing anything else.
                showLoading();
                presenter.login(account.getText().toString(), password.getText().toString(), new DataCallBack<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo data) {
                        hideLoading();
                        // Saved before the target starts, so a target that checks isLogin already
                        // sees the session.
                        MyApplication.getInstance().login(data.getToken(), data.getUser());
                        String target = getIntent().getStringExtra(TARGET);
                        if (target != null) {
                            // setClassName looks up the TARGET name within this app's own package.
                            startActivity(new Intent().setClassName(activity, target));
                        }
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });
            }
        });
    }
}
