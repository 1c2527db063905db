/*
 * Gson bean for the payInfo reply: a list of recharge options, each with a title and two prices.
 * The prices stay strings exactly as sent, so they must be parsed before any arithmetic.
 */
package com.normevex.chsi.ui.entity;

import java.util.List;

public class PayInfo {
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String recharge_title;
        private String discount_price;
        private String original_cost;

        public String getRecharge_title() {
            return recharge_title;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getOriginal_cost() {
            return original_cost;
        }
    }
}
