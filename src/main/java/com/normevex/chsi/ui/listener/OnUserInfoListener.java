/*
 * Callback pair: a UserInfo.MsgBean on success, or a message plus code.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.UserInfo;

public interface OnUserInfoListener {
    void onUserInfoSuccess(UserInfo.MsgBean msg);

    void onUserInfoFail(String msg, int code);
}
