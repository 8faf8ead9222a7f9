package com.gensee.fragement;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;

import java.util.ArrayList;
import java.util.List;

/** A playback's chat history. */
public class VodChatFragment extends MsgFragment {
    public void play(VodSite vodSite, String vodId) {
        vodSite.getChatHistory(vodId, 1);
    }

    public void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean more) {
        final List<String> shown = new ArrayList<>();
        for (ChatMsg msg : list) {
            shown.add(msg.getSender() + "：" + msg.getContent());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                show(shown);
            }
        });
    }
}
