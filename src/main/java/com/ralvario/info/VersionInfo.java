package com.ralvario.info;

/** The newest version of the app and where to download it. */
public class VersionInfo {
    private String versionName;
    private String content;
    private String url;

    public String getVersionName() {
        return versionName==null?"":versionName;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public String getUrl() {
        return url==null?"":url;
    }
}
