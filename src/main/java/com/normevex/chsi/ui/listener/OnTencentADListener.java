/*
 * Callback pair: a TencentAD.DataBean on success, or an error code and message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.TencentAD;

public interface OnTencentADListener {
    void onOffSuccess(TencentAD.DataBean dataBean);

    void onOffFail(int errorCode, String errorMsg);
}
