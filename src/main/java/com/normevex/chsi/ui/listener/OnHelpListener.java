/*
 * Callback pair: onHelpSuccess and onHelpFail each carry one message string.
 */
package com.normevex.chsi.ui.listener;

public interface OnHelpListener {
    void onHelpSuccess(String msg);

    void onHelpFail(String msg);
}
