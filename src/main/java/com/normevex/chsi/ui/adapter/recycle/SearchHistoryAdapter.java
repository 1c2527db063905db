/*
 * Reuses SearchAdapter's rows and tap handling for stored History entries by overriding name and
 * getItemCount.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;

import com.normevex.chsi.bean.History;

import java.util.List;

/**
 * The stored search names; a tap goes to the screen's SearchItemListener.
 */
public class SearchHistoryAdapter extends SearchAdapter {
    private List<History> mHistory;

    public SearchHistoryAdapter(Context context, List<History> list) {
        // The parent's list stays null and is never read, because both methods that read it are
        // overridden below.
        super(context, null);
        mHistory = list;
    }

    @Override
    String name(int position) {
        return mHistory.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return mHistory.size();
    }
}
