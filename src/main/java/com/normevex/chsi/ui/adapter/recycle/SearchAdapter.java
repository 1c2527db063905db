/*
 * Lists book names as single TextView rows inflated from item_search. Row text comes only through
 * the package-private name(position), and the row count only through getItemCount. A subclass can
 * therefore override both to draw from another list while keeping these rows and their taps. A tap
 * reports only the row's current adapter position to one SearchItemListener, which is read at tap
 * time.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.entity.Search;

import java.util.List;

/**
 * The names matching the typed text; a tap goes to the screen's SearchItemListener.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.NameHolder> {
    private Context mContext;
    private List<Search.MsgBean> mList;
    private SearchItemListener mListener;

    public interface SearchItemListener {
        void onItemClick(int position);
    }

    public SearchAdapter(Context context, List<Search.MsgBean> list) {
        mContext = context;
        mList = list;
    }

    public void setSearchItemListener(SearchItemListener listener) {
        mListener = listener;
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor, not the parent's. The root of
        // item_search must be a TextView, because onBindViewHolder casts itemView to one.
        return new NameHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final NameHolder holder, int position) {
        ((TextView) holder.itemView).setText(name(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    String name(int position) {
        return mList.get(position).getBook_name();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class NameHolder extends RecyclerView.ViewHolder {
        NameHolder(View itemView) {
            super(itemView);
        }
    }
}
