package com.ralvario.info;

/** The server's answer to a login. */
public class LoginInfo {
    private String token;
    private UserInfo user;

    public String getToken() {
        return token==null?"":token;
    }

    public UserInfo getUser() {
        return user;
    }
}
