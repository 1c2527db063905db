package com.normevex.chsi.ui.entity;

import java.util.List;

/** The book list of RequestManager.category: books filtered by sex, status and genre. */
public class Category {
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean extends Book {
    }
}
