package com.ralvario.info;

/** The message centre's unread count. */
public class NewsInfo {
    private int data;

    public int getData() {
        return data;
    }
}
