package com.normevex.chsi.ui.listener;

import com.normevex.chsi.ui.entity.Category;

import java.util.List;

/** Answers RequestManager.category; code 1 = no book matches, another code = no network. */
public interface OnCategoryListener {
    void onCategorySuccess(List<Category.MsgBean> msg);

    void onCategoryFail(String msg, int code);
}
