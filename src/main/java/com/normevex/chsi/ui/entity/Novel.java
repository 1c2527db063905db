/*
 * Gson bean for the novelDetail reply, where msg is one book, not a list. Besides the shared Book
 * fields it carries mood, score and newest as strings and allChapter as an int.
 */
package com.normevex.chsi.ui.entity;

public class Novel {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean extends Book {
        private String mood;
        private String score;
        private String newest;
        private int allChapter;

        public String getMood() {
            return mood;
        }

        public String getScore() {
            return score;
        }

        public String getNewest() {
            return newest;
        }

        public int getAllChapter() {
            return allChapter;
        }
    }
}
