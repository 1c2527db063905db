/*
 * Callback pair: onBindPhoneSuccess and onBindPhoneFail each carry one message string.
 */
package com.normevex.chsi.ui.listener;

public interface OnBindPhoneListener {
    void onBindPhoneSuccess(String msg);

    void onBindPhoneFail(String msg);
}
