// Stand-in for the Gensee live SDK (it can't be had here): a question asked in a live.
package com.gensee.entity;

public class QAMsg {
    private final String questionOwner, question;

    public QAMsg(String questionOwner, String question) {
        this.questionOwner = questionOwner;
        this.question = question;
    }

    public String getQuestionOwner() { return questionOwner; }
    public String getQuestion() { return question; }
}
