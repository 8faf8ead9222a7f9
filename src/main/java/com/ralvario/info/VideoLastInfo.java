/*
 * Holds one study record for a video: user, course, course item, video and plan ids, watched and
 * total durations, and display strings. String setters turn null into "", and String getters do
 * the same on read, so no String accessor returns null.
 */
package com.ralvario.info;

public class VideoLastInfo {
    /**
     * Fields are package-private, so code in this package can assign them directly and skip the
     * setters' null mapping. Even then the getters still return "" for a null.
     */
    long id; //视频学习记录id
    long uid; //用户id
    int tcId;//课程id
    int tccId;//课程子项id
    int videoId;//视频id
    int coursePlanId;//学习方案id
    String signType;//签到类型
    String viewOver;//是否看完课程
    long duration;//上传观看时长
    long totalDuration;//视频总时长
    String lastUptime;//最后上传时间
    String createTime;//创建时间
    String videoName;//视频名称
    String subjectCodeName;//学科名称
    String tcIdSubjectCode;//视频编号
    String durationStr;//上报时长字符串显示

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public int getTccId() {
        return tccId;
    }

    public void setTccId(int tccId) {
        this.tccId = tccId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public String getSignType() {
        return signType==null?"":signType;
    }

    public void setSignType(String signType) {
        // Every String setter in this class stores "" for null, so after any setter call that
        // field holds a non-null value.
        this.signType = signType==null?"":signType;
    }

    public String getViewOver() {
        return viewOver==null?"":viewOver;
    }

    public void setViewOver(String viewOver) {
        this.viewOver = viewOver==null?"":viewOver;
    }

    /**
     * duration and totalDuration are stored independently. Nothing here compares them, and
     * viewOver is not derived from them.
     */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime==null?"":createTime;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime==null?"":lastUptime;
    }

    public String getVideoName() {
        return videoName==null?"":videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName==null?"":videoName;
    }

    public String getSubjectCodeName() {
        return subjectCodeName==null?"":subjectCodeName;
    }

    public void setSubjectCodeName(String subjectCodeName) {
        this.subjectCodeName = subjectCodeName==null?"":subjectCodeName;
    }

    public String getTcIdSubjectCode() {
        return tcIdSubjectCode==null?"":tcIdSubjectCode;
    }

    public void setTcIdSubjectCode(String tcIdSubjectCode) {
        this.tcIdSubjectCode = tcIdSubjectCode==null?"":tcIdSubjectCode;
    }

    /**
     * durationStr is a stored display string and is not computed from duration or totalDuration.
     */
    public String getDurationStr() {
        return durationStr==null?"":durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr==null?"":durationStr;
    }
}
