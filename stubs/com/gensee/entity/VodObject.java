// Stand-in for the Gensee live SDK (it can't be had here): a playback's description.
package com.gensee.entity;

public class VodObject {
    private final String vodId;

    public VodObject(String vodId) {
        this.vodId = vodId;
    }

    public String getVodId() { return vodId; }
}
