/*
 * Gson bean for the register reply; only the user_id inside msg is mapped.
 */
package com.normevex.chsi.ui.entity;

public class Register {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
