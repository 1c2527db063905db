/*
 * Callback pair: onCodeSuccess and onCodeFail each carry one message string.
 */
package com.normevex.chsi.ui.listener;

public interface OnCodeListener {
    void onCodeSuccess(String msg);

    void onCodeFail(String msg);
}
