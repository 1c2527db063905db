/*
 * Callback pair: a list of PayInfo.MsgBean, or a message plus code.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.PayInfo;

import java.util.List;

public interface OnPayInfoListener {
    void onPayInfoSuccess(List<PayInfo.MsgBean> msg);

    void onPayInfoFail(String msg, int code);
}
