/*
 * Drives a playback through the shared VODPlayer. play starts it at a position and at once hides
 * the loading and reports play. toggle pauses when playing and otherwise resumes, and resume
 * refuses a guest whose time is up.
 */
package com.gensee.fragement;

import com.gensee.media.VODPlayer;

/** The document area of a playback, on the shared VODPlayer. */
public class VodDocFragment extends DocFragment {
    private final VODPlayer player;

    public VodDocFragment(boolean isMain, VODPlayer player) {
        super(isMain);
        this.player = player;
    }

    public void play(String vodId, String pwd, int position) {
        player.play(vodId, position);
        loaded();
        listener.play();
    }

    public boolean isPlay() {
        return player.isPlaying();
    }

    public boolean isPause() {
        // Paused means something was started but is not playing. Before any play the id is null,
        // so neither state holds.
        return !player.isPlaying() && player.getVodId() != null;
    }

    public void pause() {
        if (isPlay()) {
            player.pause();
            listener.pause();
        }
    }

    public void resume() {
        if (isPause() && !guestTimeUp()) {
            player.resume();
            listener.play();
        }
    }

    @Override
    protected void toggle() {
        if (isPlay()) {
            pause();
        } else {
            resume();
        }
    }

    @Override
    public int getDuration() {
        // Here the playback position stands for the watched time.
        return player.getPosition();
    }

    @Override
    public void release() {
        player.release();
    }
}
