/*
 * Callback pair: a list of Search.MsgBean, or a message plus code.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Search;

import java.util.List;

public interface OnSearchListener {
    void onSearchSuccess(List<Search.MsgBean> msg);

    void onSearchFail(String msg, int code);
}
