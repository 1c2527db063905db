/*
 * Binds Rank.MsgBean books through BookAdapter's two-argument constructor, with no row layout
 * given here.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.ui.entity.Rank;

import java.util.List;

public class RankAdapter extends BookAdapter<Rank.MsgBean> {

    public RankAdapter(Context context, List<Rank.MsgBean> list) {
        super(context, list);
    }
}
