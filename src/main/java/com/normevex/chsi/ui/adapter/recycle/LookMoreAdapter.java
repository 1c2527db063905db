/*
 * Binds LookMore.MsgBean books through BookAdapter's two-argument constructor, so no row layout is
 * given here.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.ui.entity.LookMore;

import java.util.List;

public class LookMoreAdapter extends BookAdapter<LookMore.MsgBean> {

    public LookMoreAdapter(Context context, List<LookMore.MsgBean> list) {
        super(context, list);
    }
}
