/*
 * Callback pair: a list of YouLike.MsgBean, or a message plus flag.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.YouLike;

import java.util.List;

public interface OnYouLikeListener {
    void OnYouLikeSuccess(List<YouLike.MsgBean> msg);

    void OnYouLikeFail(String msg, int flag);
}
