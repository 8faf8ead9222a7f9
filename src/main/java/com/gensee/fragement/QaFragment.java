package com.gensee.fragement;

import com.gensee.entity.QAMsg;
import com.gensee.player.Player;

import java.util.ArrayList;
import java.util.List;

/** The live's questions and answers. */
public class QaFragment extends MsgFragment implements Player.OnPlayerListener {
    private Player player;

    public void setmPlayer(Player player) {
        this.player = player;
        player.addListener(this);
    }

    @Override
    protected boolean send(String text) {
        if (!text.isEmpty()) {
            player.question(text);
        }
        return player.isJoined() || text.isEmpty();
    }

    @Override
    public void onJoin(int result) {
        onMessage();
    }

    @Override
    public void onMessage() {
        show(lines(player.getQas()));
    }

    static List<String> lines(List<QAMsg> qas) {
        List<String> shown = new ArrayList<>();
        for (QAMsg msg : qas) {
            shown.add(msg.getQuestionOwner() + " 问：" + msg.getQuestion() + (msg.getAnswer().isEmpty() ? "" : "\n答：" + msg.getAnswer()));
        }
        return shown;
    }

    @Override
    public void onVote(String vote) {
    }
}
