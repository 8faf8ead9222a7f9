// Stand-in for the Gensee live SDK's live player (it can't be had here). There is no live server:
// a join succeeds for any InitParam with a domain and a number, and the room's chat and Q&A are
// what was sent to it, kept in memory for the live and for its playback (VodSite).
package com.gensee.player;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Player {
    /** Join results. */
    public static final int JOIN_OK = 6, JOIN_PARAM_ERROR = -107;
    private static final Map<String, List<ChatMsg>> CHATS = new HashMap<>();
    private static final Map<String, List<QAMsg>> QAS = new HashMap<>();
    private final List<OnPlayerListener> listeners = new ArrayList<>();
    private InitParam param;
    private boolean joined, paused;

    public interface OnPlayerListener {
        void onJoin(int result);

        /** A chat message or question arrived, or a vote was published (null: the vote ended). */
        void onMessage();

        void onVote(String vote);
    }

    public static synchronized List<ChatMsg> chatsOf(String number) {
        if (!CHATS.containsKey(number)) CHATS.put(number, new ArrayList<>());
        return CHATS.get(number);
    }

    public static synchronized List<QAMsg> qasOf(String number) {
        if (!QAS.containsKey(number)) QAS.put(number, new ArrayList<>());
        return QAS.get(number);
    }

    public void addListener(OnPlayerListener listener) {
        listeners.add(listener);
    }

    /** Reports on the main thread later, as the SDK does; not after leave. */
    public void join(InitParam param) {
        final boolean ok = param.getDomain() != null && !param.getDomain().isEmpty() && param.getNumber() != null && !param.getNumber().isEmpty();
        this.param = ok ? param : null;
        joined = ok;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnPlayerListener listener : new ArrayList<>(listeners)) listener.onJoin(ok ? JOIN_OK : JOIN_PARAM_ERROR);
        });
    }

    public List<ChatMsg> getChats() { return joined ? chatsOf(param.getNumber()) : new ArrayList<ChatMsg>(); }

    public List<QAMsg> getQas() { return joined ? qasOf(param.getNumber()) : new ArrayList<QAMsg>(); }

    public void chatWithPublic(String content) {
        if (!joined) return;
        getChats().add(new ChatMsg(param.getNickName(), content));
        for (OnPlayerListener listener : new ArrayList<>(listeners)) listener.onMessage();
    }

    public void question(String content) {
        if (!joined) return;
        getQas().add(new QAMsg(param.getNickName(), content));
        for (OnPlayerListener listener : new ArrayList<>(listeners)) listener.onMessage();
    }

    /** What the live's host publishes to the room. */
    public void publishVote(String vote) {
        for (OnPlayerListener listener : new ArrayList<>(listeners)) listener.onVote(vote);
    }

    public void pause() { paused = true; }

    public void resume() { paused = false; }

    public boolean isPaused() { return paused; }

    public void leave() {
        joined = false;
        listeners.clear();
    }
}
