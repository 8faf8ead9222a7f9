/*
 * Asks the VodSite for page 1 of a playback's chat history; each delivered page replaces what the
 * tab shows.
 */
package com.gensee.fragement;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;

import java.util.List;

/** A playback's chat history. */
public class VodChatFragment extends MsgFragment {
    public void play(VodSite vodSite, String vodId) {
        vodSite.getChatHistory(vodId, 1);
    }

    public void onChatHistory(String vodId, final List<ChatMsg> list, int page, boolean more) {
        // Posted to the main thread, because show updates the list's adapter, whatever thread
        // delivers the history.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                show(ChatFragment.lines(list));
            }
        });
    }
}
