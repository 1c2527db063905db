/*
 * Binds OurWatch.MsgBean books through BookAdapter's two-argument constructor, so no row layout is
 * given here.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.ui.entity.OurWatch;

import java.util.List;

public class OurWatchAdapter extends BookAdapter<OurWatch.MsgBean> {

    public OurWatchAdapter(Context context, List<OurWatch.MsgBean> list) {
        super(context, list);
    }
}
