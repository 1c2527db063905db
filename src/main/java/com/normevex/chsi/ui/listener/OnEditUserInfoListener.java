/*
 * Callback pair: a message on success, or a message plus failCode.
 */
package com.normevex.chsi.ui.listener;

public interface OnEditUserInfoListener {
    void OnEditUserInfoSuccess(String msg);

    void OnEditUserInfoFail(String msg, int failCode);
}
