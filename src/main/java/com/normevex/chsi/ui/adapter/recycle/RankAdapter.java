package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.normevex.chsi.ui.entity.Rank;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<BookHolder> {
    private Context mContext;
    private List<Rank.MsgBean> mList;

    public RankAdapter(Context context, List<Rank.MsgBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookHolder(parent);
    }

    @Override
    public void onBindViewHolder(BookHolder holder, int position) {
        Rank.MsgBean bean = mList.get(position);
        holder.bind(mContext, bean.getBook_id(), bean.getBook_cover(), bean.getBook_name(),
                bean.getBook_author(), bean.getBook_brief());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
