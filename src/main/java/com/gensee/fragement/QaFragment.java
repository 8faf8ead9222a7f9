/*
 * Sends typed text as a question. On each message it rebuilds the whole tab from the player's full
 * question list.
 */
package com.gensee.fragement;

import com.gensee.entity.QAMsg;

import java.util.ArrayList;
import java.util.List;

/** The live's questions. */
public class QaFragment extends MsgFragment {
    @Override
    protected void send(String text) {
        player.question(text);
    }

    @Override
    public void onMessage() {
        show(lines(player.getQas()));
    }

    /**
     * Formats each question as owner, " 问：", then the question: "A" and "why?" give "A 问：why?".
     */
    static List<String> lines(List<QAMsg> qas) {
        List<String> shown = new ArrayList<>();
        for (QAMsg msg : qas) {
            shown.add(msg.getQuestionOwner() + " 问：" + msg.getQuestion());
        }
        return shown;
    }
}
