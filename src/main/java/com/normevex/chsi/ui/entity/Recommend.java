/*
 * Gson bean for the recommend reply. Each entry carries listType besides the Book fields, so a
 * caller can split one reply into several lists.
 */
package com.normevex.chsi.ui.entity;

import java.util.List;

public class Recommend {
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean extends Book {
        /** 1 editor's pick, 2 hot, 3 serialising. */
        private int listType;

        public int getListType() {
            return listType;
        }
    }
}
