/*
 * Callback pair: success carries nothing; failure carries a code and message.
 */
package com.normevex.chsi.ui.listener;

public interface OnUserLogoutListener {
    void OnUserLogoutSuccess();

    void OnUserLogoutFail(int failCode, String msg);
}
