// Stand-in for the Gensee live SDK (it can't be had here): a question of a live, with its answer.
package com.gensee.entity;

public class QAMsg {
    private final String questionOwner, question;
    private String answer = "";

    public QAMsg(String questionOwner, String question) {
        this.questionOwner = questionOwner;
        this.question = question;
    }

    public String getQuestionOwner() { return questionOwner; }
    public String getQuestion() { return question; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
}
