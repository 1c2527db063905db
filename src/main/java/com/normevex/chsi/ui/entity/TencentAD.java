/*
 * Gson bean for the ad switch reply, which nests its flag under data rather than msg.
 */
package com.normevex.chsi.ui.entity;

public class TencentAD {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** 1 = the news card shows. */
        private int news;

        public int getNews() {
            return news;
        }
    }
}
