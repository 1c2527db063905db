/*
 * Callback pair: a list of ShelfRecommend.MsgBean on success, or an error message and code.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.ShelfRecommend;

import java.util.List;

public interface OnShelfRecommendListener {
    void onSuccess(List<ShelfRecommend.MsgBean> msg);

    void onFail(String errorMsg, int errorCode);
}
