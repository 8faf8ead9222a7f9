/*
 * Loads the user's messages through the presenter and shows them in a plain one-line list. A
 * failed load shows the error message as a toast instead.
 */
package com.ralvario.wode;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.info.MessageInfo;
import com.ralvario.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/** The message centre: the user's messages, which count as read once listed here. */
public class NewsActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_news;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("消息中心");
        final ListView list = findViewById(R.id.news_list);
        // The adapter is set only inside the callback, so the list stays empty until the reply
        // arrives. Each row shows the item's toString().
        presenter.loadMessages(new DataCallBack<ArrayList<MessageInfo>>() {
            @Override
            public void onSuccess(ArrayList<MessageInfo> data) {
                list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, data));
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }
}
