/*
 * Callback pair: onForgetSuccess and onForgetFail each carry one message string.
 */
package com.normevex.chsi.ui.listener;

public interface OnForgetListener {
    void onForgetSuccess(String msg);

    void onForgetFail(String msg);
}
