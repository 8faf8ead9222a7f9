package com.gensee.fragement;

import com.gensee.entity.ChatMsg;
import com.gensee.player.Player;

import java.util.ArrayList;
import java.util.List;

/** The live's chat. */
public class ChatFragment extends MsgFragment implements Player.OnPlayerListener {
    private Player player;

    public void setmPlayer(Player player) {
        this.player = player;
        player.addListener(this);
    }

    @Override
    protected boolean send(String text) {
        if (!text.isEmpty()) {
            player.chatWithPublic(text);
        }
        return player.isJoined() || text.isEmpty();
    }

    @Override
    public void onJoin(int result) {
        onMessage();
    }

    @Override
    public void onMessage() {
        List<String> shown = new ArrayList<>();
        for (ChatMsg msg : player.getChats()) {
            shown.add(msg.getSender() + "：" + msg.getContent());
        }
        show(shown);
    }

    @Override
    public void onVote(String vote) {
    }
}
