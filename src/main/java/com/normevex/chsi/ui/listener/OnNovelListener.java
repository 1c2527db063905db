/*
 * Callback pair: the Novel on success, or a failure message.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Novel;

public interface OnNovelListener {
    void onSuccess(Novel novel);

    void onFail(String msg);
}
