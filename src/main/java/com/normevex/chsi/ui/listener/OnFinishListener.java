/*
 * Callback pair: a list of Finish.MsgBean, or a message plus status.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Finish;

import java.util.List;

public interface OnFinishListener {
    void onFinishSuccess(List<Finish.MsgBean> msg);

    void onFinishFail(String msg, int status);
}
