package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.bean.History;

import java.util.List;

/**
 * The stored search names; a tap goes to the screen's SearchItemListener.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchAdapter.NameHolder> {
    private Context mContext;
    private List<History> mList;
    private SearchItemListener mListener;

    public interface SearchItemListener {
        void onItemClick(int position);
    }

    public SearchHistoryAdapter(Context context, List<History> list) {
        mContext = context;
        mList = list;
    }

    public void setSearchItemListener(SearchItemListener listener) {
        mListener = listener;
    }

    @Override
    public SearchAdapter.NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAdapter.NameHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(final SearchAdapter.NameHolder holder, int position) {
        ((TextView) holder.itemView).setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
