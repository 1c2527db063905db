/*
 * Callback pair: message, Login.MsgBean, user type and user id, or a message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Login;

public interface OnLoginListener {
    void onLoginSuccess(String msg, Login.MsgBean msgBean, String usertype, String userId);

    void onLoginFail(String msg);
}
