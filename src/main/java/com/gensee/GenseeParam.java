/*
 * Carries the values that a live or a playback is joined with. Each String getter returns "" in
 * place of null, so callers can pass the values on without null checks. userId is a primitive long
 * and reads 0 until it is set.
 */
package com.gensee;

/** What a live or playback is joined with (see GenseePlatFormActivity.getInitParam). */
public class GenseeParam {
    private String domain;//站点域名
    private String number;//房间或点播编号
    private String loginAccount;
    private String loginPwd;
    private String pwd;//加入或点播密码
    private String serviceType;//webcast 或 training
    private String nickName;
    /**
     * Being primitive, it can never be null; 0 stands for "not set".
     */
    private long userId;

    public String getDomain() {
        return domain==null?"":domain;
    }

    public String getNumber() {
        return number==null?"":number;
    }

    public String getLoginAccount() {
        return loginAccount==null?"":loginAccount;
    }

    public String getLoginPwd() {
        return loginPwd==null?"":loginPwd;
    }

    public String getPwd() {
        return pwd==null?"":pwd;
    }

    public String getServiceType() {
        return serviceType==null?"":serviceType;
    }

    public String getNickName() {
        return nickName==null?"":nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
