/*
 * Plain record of one download: a nullable Long id that can be set later, a video id and a
 * bitrate. getVid returns an empty string when the video id is missing.
 */
package com.ralvario.info;

/** A tracked video download (table POLYV_DOWNLOAD_INFO). */
public class PolyvDownloadInfo {
    private Long id;
    private String vid;//保利威视频id
    private int bitrate;//码率

    public PolyvDownloadInfo(Long id, String vid, int bitrate) {
        this.id = id;
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVid() {
        return vid==null?"":vid;
    }

    public int getBitrate() {
        return bitrate;
    }
}
