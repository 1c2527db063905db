/*
 * Gson bean for the userInfo reply. Only the inner MsgBean is Serializable, so the profile can go
 * into a Bundle without its wrapper. user_sex and user_member are ints, while end_date and
 * user_phone stay strings as the server sends them.
 */
package com.normevex.chsi.ui.entity;

import java.io.Serializable;

public class UserInfo {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean implements Serializable {
        private String user_id;
        private String user_name;
        private String user_img;
        private int user_sex;
        private int user_member;
        private String end_date;
        private String user_phone;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_img() {
            return user_img;
        }

        public int getUser_sex() {
            return user_sex;
        }

        public int getUser_member() {
            return user_member;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
