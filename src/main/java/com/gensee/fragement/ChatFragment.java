/*
 * Sends typed text as public chat. On each message it rebuilds the whole tab from the player's
 * full chat list.
 */
package com.gensee.fragement;

import com.gensee.entity.ChatMsg;

import java.util.ArrayList;
import java.util.List;

/** The live's chat. */
public class ChatFragment extends MsgFragment {
    @Override
    protected void send(String text) {
        player.chatWithPublic(text);
    }

    @Override
    public void onMessage() {
        show(lines(player.getChats()));
    }

    /**
     * Formats each message as sender, a full-width colon, then content: "A" and "hi" give "A：hi".
     */
    static List<String> lines(List<ChatMsg> chats) {
        List<String> shown = new ArrayList<>();
        for (ChatMsg msg : chats) {
            shown.add(msg.getSender() + "：" + msg.getContent());
        }
        return shown;
    }
}
