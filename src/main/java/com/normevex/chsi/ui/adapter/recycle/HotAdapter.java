/*
 * Binds Recommend.MsgBean books through BookAdapter, passing item_book as the row layout to its
 * three-argument constructor.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.entity.Recommend;

import java.util.List;

/**
 * 热门小说列表，点击进入详情
 */
public class HotAdapter extends BookAdapter<Recommend.MsgBean> {

    public HotAdapter(Context context, List<Recommend.MsgBean> list) {
        super(context, list, R.layout.item_book);
    }
}
