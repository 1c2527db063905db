/*
 * Binds Finish.MsgBean books through BookAdapter, passing item_novel_grid as the row layout to its
 * three-argument constructor.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.entity.Finish;

import java.util.List;

public class FinishAdapter extends BookAdapter<Finish.MsgBean> {

    public FinishAdapter(Context context, List<Finish.MsgBean> list) {
        super(context, list, R.layout.item_novel_grid);
    }
}
