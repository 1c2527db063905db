package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.entity.Finish;

import java.util.List;

public class FinishAdapter extends RecyclerView.Adapter<BookHolder> {
    private Context mContext;
    private List<Finish.MsgBean> mList;

    public FinishAdapter(Context context, List<Finish.MsgBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookHolder(parent, R.layout.item_novel_grid);
    }

    @Override
    public void onBindViewHolder(BookHolder holder, int position) {
        Finish.MsgBean bean = mList.get(position);
        holder.bind(mContext, bean.getBook_id(), bean.getBook_cover(), bean.getBook_name(),
                bean.getBook_author(), bean.getBook_brief());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
