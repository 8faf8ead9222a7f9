/*
 * Drives a live through the shared Player: join registers a listener and then joins, and a
 * successful join starts play. Watched time is the milliseconds counted up to the last pause
 * (watched), plus the time since since while playing.
 */
package com.gensee.fragement;

import android.widget.Toast;

import com.gensee.entity.InitParam;
import com.gensee.player.Player;

/** The document area of a live, on the shared Player. */
public class LiveDocFragment extends DocFragment {
    private final Player player;
    private boolean joinSuccess;
    private long watched, since;

    public LiveDocFragment(boolean isMain, Player player) {
        super(isMain);
        this.player = player;
    }

    public void join(InitParam param) {
        player.addListener(new Player.OnPlayerListener() {
            @Override
            public void onJoin(int result) {
                joinSuccess = result == Player.JOIN_OK;
                loaded();
                if (joinSuccess) {
                    since = System.currentTimeMillis();
                    listener.play();
                } else {
                    Toast.makeText(requireContext(), "加入直播失败：" + result, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onMessage() {
            }

            @Override
            public void onVote(String vote) {
            }
        });
        player.join(param);
    }

    public boolean isJoinSuccess() {
        return joinSuccess;
    }

    public void pauseDoc() {
        if (!joinSuccess || player.isPaused()) {
            return;
        }
        // Must be read before pausing, while the current run still counts: after 60 s of play,
        // pauseDoc sets watched to 60000.
        watched = getDuration();
        player.pause();
        listener.pause();
    }

    @Override
    protected void toggle() {
        // Does nothing before a successful join, or when the live is paused and a guest's time is
        // up; a playing live can still be paused.
        if (!joinSuccess || player.isPaused() && guestTimeUp()) {
            return;
        }
        if (player.isPaused()) {
            since = System.currentTimeMillis();
            player.resume();
            listener.play();
        } else {
            pauseDoc();
        }
    }

    @Override
    public int getDuration() {
        // With 60 s watched and a resume at 100 s, a call at 130 s gives 60000 + 30000 = 90000.
        return (int) (watched + (joinSuccess && !player.isPaused() ? System.currentTimeMillis() - since : 0));
    }

    @Override
    public void release() {
        player.leave();
    }
}
