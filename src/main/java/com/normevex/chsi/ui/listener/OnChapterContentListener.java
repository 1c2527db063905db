/*
 * Callback pair: the ChapterContent on success, or a message with a code.
 */
package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.ChapterContent;

public interface OnChapterContentListener {
    void onChapterContentSuccess(ChapterContent content);

    void onChapterContentFail(String msg, int code);
}
