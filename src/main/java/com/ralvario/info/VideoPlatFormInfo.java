/*
 * Carries what a player needs to start or resume a video: ids for the video, course, course item
 * and view logs, the last playback point, the view type and the play address. The address comes
 * either from playUrl directly or from a nested PlayLink when playUrl is null. String getters turn
 * null into "", and most setters do the same on write.
 */
package com.ralvario.info;

public class VideoPlatFormInfo {
    private int videoId;//视频id
    private int lastViewPoint;//最后一次播放截点
    private int viewLogId;//播放记录id
    private int viewLogDetailId;//播放详情id
    /**
     * getViewType returns "" when unset, so comparing it with the type codes gives no match rather
     * than an exception.
     */
    private String viewType;/* 播放类型：
    WATCH-收看; RECOVER-回看 */
    private int courseId;//课程id
    private int courseItemId;//课程视频列表id
    private String videoName;//视频名称
    private String videoUrl;//保利威视频Id
    private PlayLink playLink;//视频播放链接对应的体
    private String playUrl;//视频播放链接
    private String subjectCode;//学科CODE


    public String getVideoName() {
        return videoName==null?"":videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName==null?"":videoName;
    }

    public int getLastViewPoint() {
        return lastViewPoint;
    }

    public void setLastViewPoint(int lastViewPoint) {
        this.lastViewPoint = lastViewPoint;
    }

    public int getViewLogId() {
        return viewLogId;
    }

    public void setViewLogId(int viewLogId) {
        this.viewLogId = viewLogId;
    }

    public String getViewType() {
        return viewType==null?"":viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType==null?"":viewType;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseItemId() {
        return courseItemId;
    }

    public void setCourseItemId(int courseItemId) {
        this.courseItemId = courseItemId;
    }

    public String getSubjectCode() {
        return subjectCode==null?"":subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode==null?"":subjectCode;
    }

    public String getVideoUrl() {
        return videoUrl==null?"":videoUrl;
    }

    /**
     * Unlike the other String setters here, stores null as given; getVideoUrl still returns "" for
     * it.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getViewLogDetailId() {
        return viewLogDetailId;
    }

    public void setViewLogDetailId(int viewLogDetailId) {
        this.viewLogDetailId = viewLogDetailId;
    }

    public void setPlayLink(PlayLink playLink) {
        this.playLink = playLink;
    }

    public PlayLink getPlayLink() {
        return playLink;
    }

    public String getPlayUrl() {
        // Only a null playUrl triggers the fallback; a stored "" is returned as is. With playUrl
        // null and no PlayLink, the result is "". With playUrl null and a PlayLink holding "a",
        // the result is "a". PlayLink.getPlayUrl itself turns null into "", so this never returns
        // null.
        return playUrl==null?getPlayLink()==null?"":getPlayLink().getPlayUrl():playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPolyvVideoUri() {
        return "";
    }

    /**
     * A non-static inner class, so each PlayLink instance is tied to an enclosing
     * VideoPlatFormInfo.
     */
    class PlayLink{
        private String playUrl;//视频播放链接

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getPlayUrl() {
            return playUrl==null?"":playUrl;
        }
    }

}
