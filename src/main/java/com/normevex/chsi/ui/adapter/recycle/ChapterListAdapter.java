/*
 * Shows each Chapter's name in an item_chapter_list row and reports row taps to a single
 * OnItemClickListener. The list passed in is kept by reference, not copied, so a caller that
 * changes it must notify the adapter itself.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.entity.Chapter;

import java.util.List;

/**
 * 章节目录列表
 */
public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHolder> {
    private List<Chapter> mList;
    private OnItemClickListener mListener;

    public ChapterListAdapter(List<Chapter> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(mList.get(position).getChapter_name());
        holder.itemView.setOnClickListener(v -> {
            // The position is read with getAdapterPosition at tap time rather than captured at
            // bind time, so it stays right after rows move. mListener is also read on each tap, so
            // a listener set after binding still receives taps.
            if (mListener != null) mListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_chapter_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
