package com.ralvario.info;

import com.gensee.GenseeParam;

/** A live or its playback, as the server hands it out. */
public class LivePlatFormInfo extends GenseeParam {
    private boolean live;//是否直播
    private String str;//标题
    private int videoId;//视频id
    private int viewLogId;//播放记录id
    private int viewLogDetailId;//播放详情id
    private long leftTime;//距离直播开始的秒数

    public boolean isLive() {
        return live;
    }

    public String getStr() {
        return str==null?"":str;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getViewLogId() {
        return viewLogId;
    }

    public int getViewLogDetailId() {
        return viewLogDetailId;
    }

    public long getLeftTime() {
        return leftTime;
    }
}
