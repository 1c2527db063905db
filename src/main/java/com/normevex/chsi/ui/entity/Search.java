/*
 * Gson bean for the search reply, whose msg holds plain Book entries.
 */
package com.normevex.chsi.ui.entity;

import java.util.List;

public class Search {
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean extends Book {
    }
}
