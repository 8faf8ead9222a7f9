/*
 * Holds one video course record: ids, prices, subject and section codes, sale and view counts,
 * review and shelf states, a teacher list and two study logs. It also serves as a selectable node
 * for the expandable-list adapter types it extends. Most String getters return "" in place of
 * null, and the three yes/no helpers build on them, so callers can compare without null checks.
 * Most setters store what they are given, so a null stays in the field until it is read. The
 * object-valued getters each treat null differently: the teacher list is created and kept, the
 * study log is replaced by a throwaway instance, and the view log comes back null.
 */
package com.ralvario.info;

import android.text.TextUtils;

import com.baseframework.interfaces.SelectDeleteListener;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class VideoInfo extends BaseExpandNode implements SelectDeleteListener {

    private int id;//课程id
    private String accessId;//保利威视频id
    private String name;//课程名称
    private String trainType;//题目难度（初级,中级,高级）
    private String kword;//授课老师关键字

    /**
     * Read through getVideoDurationStr, which checks for empty as well as null, unlike the other
     * String getters.
     */
    private String videoDurationStr;//视频时长
    private int    price;//课程原价
    private int    discountPrice;//课程优惠后的价格
    private String commRate;//佣金比例
    private String subjectCode;//	一级学科
    private String sectionCode;//二级学科
    private String bannerUrl;//视频封面图
    private String editorId;//	编辑者
    private String src;//课程来源
    private String remark;//备注
    private String viewNum;//实际观看人数
    private String virtViewNum;//虚拟观看人数
    private String saleNum;//销售份数
    private String virtSaleNum;//虚拟销售份数
    private String checkState;//审核状态
    private String onState;//上下架状态 （已上架 ON, 已下架 OFF）
    /**
     * Compared case-sensitively by isStuSpecial, so only an exact "Y" counts.
     */
    private String stuSpecial; //该课程是否专享课程（专享:Y,非专享:N）
    private String createTime;//课程创建时间
    private String lastUptime;//最后修改时间
    /**团购标记，为1时是团购课程*/
    private int tuangouNum;
    /**
     * Kept apart from tuangouPriceStr, and nothing in this class derives one from the other, so
     * both must be set for them to agree.
     */
    private int tuangouPrice;//团购价格
    private String tuangouPriceStr;//团购价格(有小数点)
    /**学生是否购买视频*/
    private String hasBuy;
    private String videoUrl;//视频地址
    private int tcId; //课程与题目关联id
    private String createTimeStr;//创建时间字符串
    private String teacherId;//老师id
    private String subjectName;//一级学科名称
    private String parentSubjectName;//二级学科名称
    private String teacherName;//老师名称
    private String trainTypeName;//视频等级
    private String editorName;//编辑者名称
    private String checkStateName;//审核状态
    /**
     * priceYuanStr, discountPriceStr and courseDiscountPriceYuanStr are plain stored strings; none
     * is computed here from price or discountPrice.
     */
    private String priceYuanStr;//课程原价显示
    private String discountPriceStr;//课程优惠后的价格显示
    private String courseDiscountPriceYuanStr;//优惠后的显示
    private String sectionName;//二级学科名称
    private String topStateName;//置顶显示
    /**
     * A primitive that defaults to false until set, and independent of topStateName, which must be
     * set on its own.
     */
    private boolean topState;//是否置顶
    private String onStateName;//上下架显示
    private String onSaleName;//上下架名(用于上架和下架)
    private ArrayList<TeacherDetailsInfo> teacherList;//老师信息列表
    private StuStudyLog stuStudyLog;//学习进度情况
    private VideoLastInfo stuViewLog;//视频观看记录

    private String durationStr;//字符串显示
    /**
     * Public, and also reached through isSelect and setSelect, so a direct write and a setter call
     * change the same state.
     */
    public boolean select;//是否选中

    //是否是团购课程
    public boolean isTuanGou(){
        // Only the exact value 1 marks a group-buy course; for example 0 or 2 give false.
        return getTuangouNum()==1;
    }
    //是否是专享课程
    public boolean isStuSpecial(){
        // getStuSpecial never returns null, so equals cannot throw here. An unset field gives ""
        // and therefore false, and "y" also gives false.
        return getStuSpecial().equals("Y");
    }
    //是否购买视频
    public boolean isBuy(){
        // Same pattern as isStuSpecial: an unset hasBuy reads as "" and yields false, and only "Y"
        // yields true.
        return getHasBuy().equals("Y");
    }

    /**
     * Backs the selection contract of SelectDeleteListener with the public select field.
     */
    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Supplies no child list, so this node carries no children of its own.
        return null;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Like most String getters below, turns a stored null into "" without changing the field. The
     * field stays null until a setter stores a value.
     */
    public String getAccessId() {
        return accessId==null?"":accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrainType() {
        return trainType==null?"":trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getKword() {
        return kword==null?"":kword;
    }

    public void setKword(String kword) {
        this.kword = kword;
    }

    public String getVideoDurationStr() {
        // TextUtils.isEmpty is true for both null and "", so either gives "0". For example ""
        // returns "0", while "12:30" is returned unchanged.
        return TextUtils.isEmpty(videoDurationStr)?"0":videoDurationStr;
    }

    public void setVideoDurationStr(String videoDurationStr) {
        this.videoDurationStr = videoDurationStr;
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

    /**
     * Pairs with getTuangouPrice further down; the int value here has no link to tuangouPriceStr.
     */
    public void setTuangouPrice(int tuangouPrice) {
        this.tuangouPrice = tuangouPrice;
    }

    public String getCommRate() {
        return commRate==null?"":commRate;
    }

    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }

    public String getSubjectCode() {
        return subjectCode==null?"":subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSectionCode() {
        return sectionCode==null?"":sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getBannerUrl() {
        return bannerUrl==null?"":bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getEditorId() {
        return editorId==null?"":editorId;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public String getSrc() {
        return src==null?"":src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getViewNum() {
        return viewNum==null?"":viewNum;
    }

    public void setViewNum(String viewNum) {
        this.viewNum = viewNum;
    }

    public String getVirtViewNum() {
        return virtViewNum==null?"":virtViewNum;
    }

    public void setVirtViewNum(String virtViewNum) {
        this.virtViewNum = virtViewNum;
    }

    public String getSaleNum() {
        return saleNum==null?"":saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getVirtSaleNum() {
        return virtSaleNum==null?"":virtSaleNum;
    }

    public void setVirtSaleNum(String virtSaleNum) {
        this.virtSaleNum = virtSaleNum;
    }

    public String getCheckState() {
        return checkState==null?"":checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public String getOnState() {
        return onState==null?"":onState;
    }

    public void setOnState(String onState) {
        this.onState = onState;
    }

    public String getStuSpecial() {
        return stuSpecial==null?"":stuSpecial;
    }

    public void setStuSpecial(String stuSpecial) {
        this.stuSpecial = stuSpecial;
    }

    public String getCreateTime() {
        return createTime==null?"":createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr==null?"":createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLastUptime() {
        return lastUptime==null?"":lastUptime;
    }

    public void setLastUptime(String lastUptime) {
        this.lastUptime = lastUptime;
    }

    public int getTcId() {
        return tcId;
    }

    public void setTcId(int tcId) {
        this.tcId = tcId;
    }

    public String getVideoUrl() {
        return videoUrl==null?"":videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTeacherId() {
        return teacherId==null?"":teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName==null?"":teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSubjectName() {
        return subjectName==null?"":subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTrainTypeName() {
        return trainTypeName==null?"":trainTypeName;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }

    public String getCheckStateName() {
        return checkStateName==null?"":checkStateName;
    }

    public void setCheckStateName(String checkStateName) {
        this.checkStateName = checkStateName;
    }

    public String getParentSubjectName() {
        return parentSubjectName==null?"":parentSubjectName;
    }

    public void setParentSubjectName(String parentSubjectName) {
        this.parentSubjectName = parentSubjectName;
    }

    public String getEditorName() {
        return editorName==null?"":editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getPriceYuanStr() {
        return priceYuanStr==null?"":priceYuanStr;
    }

    public void setPriceYuanStr(String priceYuanStr) {
        this.priceYuanStr = priceYuanStr;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr==null?"":discountPriceStr;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        // Unlike most setters in this class, maps null to "" on write, so after this call the
        // field is never null.
        this.discountPriceStr = discountPriceStr==null?"":discountPriceStr;
    }

    public String getCourseDiscountPriceYuanStr() {
        return courseDiscountPriceYuanStr==null?"":courseDiscountPriceYuanStr;
    }

    public void setCourseDiscountPriceYuanStr(String courseDiscountPriceYuanStr) {
        this.courseDiscountPriceYuanStr = courseDiscountPriceYuanStr;
    }

    public String getSectionName() {
        return sectionName==null?"":sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getTopStateName() {
        return topStateName==null?"":topStateName;
    }

    public void setTopStateName(String topStateName) {
        this.topStateName = topStateName;
    }

    public boolean isTopState() {
        return topState;
    }

    public void setTopState(boolean topState) {
        this.topState = topState;
    }

    public String getOnStateName() {
        return onStateName==null?"":onStateName;
    }

    public void setOnStateName(String onStateName) {
        this.onStateName = onStateName;
    }

    public String getOnSaleName() {
        return onSaleName==null?"":onSaleName;
    }

    public void setOnSaleName(String onSaleName) {
        this.onSaleName = onSaleName;
    }

    public ArrayList<TeacherDetailsInfo> getTeacherList() {
        // Creates the list on first read and stores it, so the caller gets the live field. Adding
        // to the returned list changes this object. After setTeacherList(null), the next read
        // makes a fresh empty list.
        if (teacherList==null){
            teacherList = new ArrayList<>();
        }
        return teacherList;
    }

    public void setTeacherList(ArrayList<TeacherDetailsInfo> teacherList) {
        this.teacherList = teacherList;
    }

    public StuStudyLog getStuStudyLog() {
        // When unset, returns a new StuStudyLog on every call without storing it. Two calls give
        // different instances, and edits to either are lost; call setStuStudyLog to keep one.
        return stuStudyLog==null?new StuStudyLog():stuStudyLog;
    }

    public void setStuStudyLog(StuStudyLog stuStudyLog) {
        this.stuStudyLog = stuStudyLog;
    }

    public String getHasBuy() {
        return hasBuy==null?"":hasBuy;
    }

    public void setHasBuy(String hasBuy) {
        this.hasBuy = hasBuy;
    }

    public VideoLastInfo getStuViewLog() {
        // No null substitution, unlike getStuStudyLog, so callers must check for null before using
        // the result.
        return stuViewLog;
    }

    public void setStuViewLog(VideoLastInfo stuViewLog) {
        this.stuViewLog = stuViewLog;
    }

    public int getTuangouNum() {
        return tuangouNum;
    }

    public void setTuangouNum(int tuangouNum) {
        this.tuangouNum = tuangouNum;
    }

    public int getTuangouPrice() {
        return tuangouPrice;
    }

    public String getTuangouPriceStr() {
        return tuangouPriceStr==null?"":tuangouPriceStr;
    }

    public void setTuangouPriceStr(String tuangouPriceStr) {
        // Maps null to "" on write, as do setDiscountPriceStr and setDurationStr.
        this.tuangouPriceStr = tuangouPriceStr==null?"":tuangouPriceStr;
    }

    public String getDurationStr() {
        return durationStr==null?"":durationStr;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr==null?"":durationStr;
    }
}
