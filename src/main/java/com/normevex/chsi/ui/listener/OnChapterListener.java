/*
 * Callback pair: a list of Chapter on success, or a message plus code.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Chapter;

import java.util.List;

public interface OnChapterListener {
    void onChapterSuccess(List<Chapter> msg);

    void onChapterFail(String msg, int code);
}
