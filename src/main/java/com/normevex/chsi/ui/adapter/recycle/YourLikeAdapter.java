/*
 * Binds YouLike.MsgBean books through BookAdapter's two-argument constructor, so no row layout is
 * given here.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.ui.entity.YouLike;

import java.util.List;

public class YourLikeAdapter extends BookAdapter<YouLike.MsgBean> {

    public YourLikeAdapter(Context context, List<YouLike.MsgBean> list) {
        super(context, list);
    }
}
