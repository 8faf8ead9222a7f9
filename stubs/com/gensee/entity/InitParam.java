// Stand-in for the Gensee live SDK (it can't be had here): what a live or playback is joined with.
package com.gensee.entity;

public class InitParam {
    private String domain, number, loginAccount, loginPwd, nickName, serviceType, joinPwd, vodPwd;
    private long userId;

    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getLoginAccount() { return loginAccount; }
    public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }
    public String getLoginPwd() { return loginPwd; }
    public void setLoginPwd(String loginPwd) { this.loginPwd = loginPwd; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
    public void setJoinPwd(String joinPwd) { this.joinPwd = joinPwd; }
    public void setVodPwd(String vodPwd) { this.vodPwd = vodPwd; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
}
