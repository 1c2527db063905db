/*
 * Callback pair: onContractSuccess and onContractFail each carry one message string.
 */
package com.normevex.chsi.ui.listener;

public interface OnContractListener {
    void onContractSuccess(String msg);

    void onContractFail(String msg);
}
