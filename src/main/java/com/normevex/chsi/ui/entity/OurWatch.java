/*
 * Gson bean for the ourWatch reply, whose msg holds plain Book entries.
 */
package com.normevex.chsi.ui.entity;

import java.util.List;

public class OurWatch {
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean extends Book {
    }
}
