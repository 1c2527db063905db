/*
 * Callback pair: a list of OurWatch.MsgBean on success, or a message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.OurWatch;

import java.util.List;

public interface OnOurWatchListener {
    void onOurWatchSuccess(List<OurWatch.MsgBean> msg);

    void onOurWatchFail(String msg);
}
