package com.ralvario.info;

/** A notice switch: key "service" or "marketing", value "Y" or "N". */
public class NoticeBean {
    private String key;
    private String value;

    public String getKey() {
        return key==null?"":key;
    }

    public String getValue() {
        return value==null?"":value;
    }
}
