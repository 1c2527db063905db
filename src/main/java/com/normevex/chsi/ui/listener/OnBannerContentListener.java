/*
 * Callback pair: a list of BannerContent.MsgBean on success, or a message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.BannerContent;

import java.util.List;

public interface OnBannerContentListener {
    void onSuccess(List<BannerContent.MsgBean> msg);

    void onFail(String msg);
}
