/*
 * Describes one entry in a latest-videos listing: course id and name, subject, subscriber count,
 * level, point prices, duration, cover image, group-buy data and two log objects of the same type.
 * String setters and getters both map null to "". The log getters return a throwaway default
 * object when nothing is stored, so reading them never yields null.
 */
package com.ralvario.info;

/**
 * 最新视频
 * */
public class VideoNewInfo {
    /**
     * Most fields are package-private and can be set directly from this package, bypassing the
     * setters' null mapping; the three group-buy fields are private.
     */
    int tcId;//视频课程id
    String courseName;//视频课程名称
    String subjectCode;//学科
    String subscribeNum;//订阅人数
    /**
     * Numeric level code; its readable label is held separately in trainTypeName and is not
     * derived from this value.
     */
    int trainType;//	等级
    int price;//	标准点数价
    int discountPrice;//	优惠点数价
    long duration;//视频时长
    String subjectName;//	一级学科名称
    String trainTypeName;//	等级名称
    String durationStr;//	视频时长
    /**
     * stuStudyLog and stuViewLog share the type StuViewLogInfo but are set through separate
     * setters and never copied into each other.
     */
    StuViewLogInfo stuStudyLog;//	视频学习进度
    StuViewLogInfo stuViewLog;//用户最近观看视频记录
    String priceStr;//价格
    String discountPriceStr;//优惠后价格
    String bannerUrl;//视频封面

    private int tuangouNum;//	团购标记，为1时是团购课程
    private long tuangouPrice;//	团购价格（点数）
    private String tuangouPriceStr;

    public boolean isTuanGou(){
        // True only when tuangouNum is exactly 1; an unset field reads as 0 and gives false.
        return getTuangouNum()==1;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getCourseName() {
        return courseName==null?"":courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName==null?"":courseName;
    }

    public String getSubjectCode() {
        return subjectCode==null?"":subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode==null?"":subjectCode;
    }

    public String getSubscribeNum() {
        return subscribeNum==null?"":subscribeNum;
    }

    public void setSubscribeNum(String subscribeNum) {
        this.subscribeNum = subscribeNum==null?"":subscribeNum;
    }

    public int getTrainType() {
        return trainType;
    }

    public void setTrainType(int trainType) {
        this.trainType = trainType;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getSubjectName() {
        return subjectName==null?"":subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName==null?"":subjectName;
    }

    public String getTrainTypeName() {
        return trainTypeName==null?"":trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName==null?"":trainTypeName;
    }

    public String getDurationStr() {
        return durationStr==null?"":durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr==null?"":durationStr;
    }

    public StuViewLogInfo getStuStudyLog() {
        // When unset, returns a new StuViewLogInfo on each call without storing it, so changes
        // made to the returned object are not kept.
        return stuStudyLog==null?new StuViewLogInfo():stuStudyLog;
    }

    public void setStuStudyLog(StuViewLogInfo stuStudyLog) {
        this.stuStudyLog = stuStudyLog;
    }

    public StuViewLogInfo getStuViewLog() {
        // Same as getStuStudyLog: a fresh unstored default when null, so two reads give different
        // instances.
        return stuViewLog==null?new StuViewLogInfo():stuViewLog;
    }
    public void setStuViewLog(StuViewLogInfo stuViewLog) {
        this.stuViewLog = stuViewLog;
    }

    public String getPriceStr() {
        return priceStr==null?"":priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr==null?"":priceStr;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr==null?"":discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr==null?"":discountPriceStr;
    }

    public String getBannerUrl() {
        return bannerUrl==null?"":bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl==null?"":bannerUrl;
    }

    public int getTuangouNum() {
        return tuangouNum;
    }

    public void setTuangouNum(int tuangouNum) {
        this.tuangouNum = tuangouNum;
    }

    /**
     * A long here, and independent of tuangouPriceStr; nothing converts between the two.
     */
    public long getTuangouPrice() {
        return tuangouPrice;
    }

    public void setTuangouPrice(long tuangouPrice) {
        this.tuangouPrice = tuangouPrice;
    }

    public String getTuangouPriceStr() {
        return tuangouPriceStr==null?"":tuangouPriceStr;
    }

    public void setTuangouPriceStr(String tuangouPriceStr) {
        this.tuangouPriceStr = tuangouPriceStr==null?"":tuangouPriceStr;
    }
}
