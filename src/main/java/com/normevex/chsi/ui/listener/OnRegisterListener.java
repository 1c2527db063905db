/*
 * Callback pair: message, Register.MsgBean, token and timestamp on success, or a message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Register;

public interface OnRegisterListener {
    void onRegisterSuccess(String msg, Register.MsgBean data, String token, String timestamp);

    void onRegisterFail(String msg);
}
