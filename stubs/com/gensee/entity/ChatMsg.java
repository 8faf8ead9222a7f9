// Stand-in for the Gensee live SDK (it can't be had here): a chat message of a live.
package com.gensee.entity;

public class ChatMsg {
    private final String sender, content;

    public ChatMsg(String sender, String content) {
        this.sender = sender;
        this.content = content;
    }

    public String getSender() { return sender; }
    public String getContent() { return content; }
}
