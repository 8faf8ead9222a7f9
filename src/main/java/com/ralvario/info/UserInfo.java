/*
 * Read-only holder of the user's id, account, display name and mobile number; each string getter
 * returns an empty string instead of null.
 */
package com.ralvario.info;

/** The logged-in user as the server describes it. */
public class UserInfo {
    private int id;
    private String account;
    private String showName;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getAccount() {
        return account==null?"":account;
    }

    public String getShowName() {
        return showName==null?"":showName;
    }

    public String getMobile() {
        return mobile==null?"":mobile;
    }
}
