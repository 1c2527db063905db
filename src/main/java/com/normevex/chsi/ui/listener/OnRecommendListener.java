/*
 * Callback pair: a list of Recommend.MsgBean on success, or a message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Recommend;

import java.util.List;

public interface OnRecommendListener {
    void onRecommendSuccess(List<Recommend.MsgBean> msg);

    void onRecommendFail(String msg);
}
