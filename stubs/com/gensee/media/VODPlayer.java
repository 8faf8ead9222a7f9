// Stand-in for the Gensee live SDK's playback player (it can't be had here): keeps the playing
// state and the position, which runs with the clock while playing.
package com.gensee.media;

public class VODPlayer {
    private String vodId;
    private long position, since;
    private boolean playing;

    public void play(String vodId, int position) {
        this.vodId = vodId;
        this.position = position;
        resume();
    }

    public String getVodId() { return vodId; }

    public boolean isPlaying() { return playing; }

    public void pause() {
        if (playing) position = getPosition();
        playing = false;
    }

    public void resume() {
        since = System.currentTimeMillis();
        playing = vodId != null;
    }

    /** Milliseconds played. */
    public int getPosition() {
        return (int) (playing ? position + System.currentTimeMillis() - since : position);
    }

    public void release() {
        pause();
        vodId = null;
    }
}
