/*
 * Fills the name, account and mobile fields from the user that the application object has stored.
 */
package com.ralvario.wode;

import android.widget.TextView;

import com.ralvario.MyApplication;
import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.info.UserInfo;

/** Shows the stored user. */
public class UserInformationActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_user_information;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("个人信息");
        // The stored user is used without a check, so this screen needs a logged-in user before it
        // opens.
        UserInfo user = MyApplication.getInstance().getStorageUser();
        ((TextView) findViewById(R.id.user_name)).setText(user.getShowName());
        ((TextView) findViewById(R.id.user_account)).setText(user.getAccount());
        ((TextView) findViewById(R.id.user_mobile)).setText(user.getMobile());
    }
}
