/*
 * Callback pair: an order string on success, or a message plus code.
 */
package com.normevex.chsi.ui.listener;

public interface OnPayListener {
    void onPaySuccess(String orderString);

    void onPayFail(String msg, int code);
}
