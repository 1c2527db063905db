/*
 * Callback pair: a list of Rank.MsgBean, or a message plus flag.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Rank;

import java.util.List;

public interface OnRankListener {
    void onRankSuccess(List<Rank.MsgBean> msg);

    void onRankFail(String msg, int flag);
}
