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
        List<String> shown = new ArrayList<>();
        for (ChatMsg msg : player.getChats()) {
            shown.add(msg.getSender() + "：" + msg.getContent());
        }
        show(shown);
    }
}
