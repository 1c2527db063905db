/*
 * Lists chapter names for a side menu. The row at mPosition is painted red and the rest dark grey.
 * setPosition only stores the index, so the caller must refresh the list to move the colour.
 */
package com.normevex.chsi.ui.adapter.listView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.entity.Chapter;

import java.util.List;

/**
 * 阅读页侧滑目录，高亮当前章节
 */
public class LateralSpreadsMenuAdapter extends BaseAdapter {
    private List<Chapter> mList;
    private Context mContext;
    private int mPosition;

    public LateralSpreadsMenuAdapter(List<Chapter> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public int getCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lateral_menu, parent, false);
        }
        TextView name = convertView.findViewById(R.id.tv_chapter_name);
        name.setText(mList.get(position).getChapter_name());
        // Both colours are set on every bind, because a recycled row keeps the colour from its
        // last use. mPosition starts at 0, so the first chapter stays highlighted until
        // setPosition runs.
        name.setTextColor(position == mPosition ? Color.rgb(230, 80, 60) : Color.rgb(60, 60, 60));
        return convertView;
    }
}
