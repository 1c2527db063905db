/*
 * Gson bean for the banner reply: a list of entries, each pairing a ban_book string with a ban_img
 * string, filled by field name.
 */
package com.normevex.chsi.ui.entity;

import java.util.List;

public class BannerContent {
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String ban_book;
        private String ban_img;

        public String getBan_book() {
            return ban_book;
        }

        public String getBan_img() {
            return ban_img;
        }
    }
}
