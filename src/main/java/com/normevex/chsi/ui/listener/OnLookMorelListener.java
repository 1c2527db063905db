/*
 * Callback pair: a list of LookMore.MsgBean on success, or a message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.LookMore;

import java.util.List;

public interface OnLookMorelListener {
    void onLookMoreSuccess(List<LookMore.MsgBean> msg);

    void onLookMoreFail(String msg);
}
