/*
 * Binds Search.MsgBean books through BookAdapter's two-argument constructor, so no row layout is
 * given here.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.ui.entity.Search;

import java.util.List;

public class SearchDetailAdapter extends BookAdapter<Search.MsgBean> {

    public SearchDetailAdapter(Context context, List<Search.MsgBean> list) {
        super(context, list);
    }
}
