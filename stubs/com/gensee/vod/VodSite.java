// Stand-in for the Gensee live SDK's playback site (it can't be had here). A playback is found
// for an InitParam with a domain and a number; its chat and Q&A history are those its live kept
// (Player). Errors: -100 no domain, 15 no number.
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.player.Player;

import java.util.ArrayList;
import java.util.List;

public class VodSite {
    private OnVodListener listener;

    public interface OnVodListener {
        void onVodObject(String vodId);

        void onVodDetail(VodObject vodObject);

        void onQaHistory(String vodId, List<QAMsg> list, int page, boolean more);

        void onChatHistory(String vodId, List<ChatMsg> list, int page, boolean more);

        void onVodErr(int code);
    }

    public static void init(Context context, Object callback) {
    }

    public VodSite(Context context) {
    }

    public void setVodListener(OnVodListener listener) {
        this.listener = listener;
    }

    /** Reports on the main thread later, as the SDK does. */
    public void getVodObject(com.gensee.entity.InitParam param) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (param.getDomain() == null || param.getDomain().isEmpty()) {
                listener.onVodErr(-100);
            } else if (param.getNumber() == null || param.getNumber().isEmpty()) {
                listener.onVodErr(15);
            } else {
                listener.onVodDetail(new VodObject(param.getNumber()));
                listener.onVodObject(param.getNumber());
            }
        });
    }

    public void getChatHistory(String vodId, int page) {
        listener.onChatHistory(vodId, new ArrayList<>(Player.chatsOf(vodId)), page, false);
    }

    public void getQaHistory(String vodId, int page) {
        listener.onQaHistory(vodId, new ArrayList<>(Player.qasOf(vodId)), page, false);
    }
}
