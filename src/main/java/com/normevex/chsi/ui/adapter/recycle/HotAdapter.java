package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.normevex.chsi.R;
import com.normevex.chsi.ui.activity.NovelDetailActivity;
import com.normevex.chsi.ui.entity.Recommend;

import java.util.List;

/**
 * 热门小说列表，点击进入详情
 */
public class HotAdapter extends RecyclerView.Adapter<HotAdapter.BookHolder> {

    private final Context mContext;
    private final List<Recommend.MsgBean> mList;

    public HotAdapter(Context context, List<Recommend.MsgBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookHolder(LayoutInflater.from(mContext).inflate(R.layout.item_book, parent, false));
    }

    @Override
    public void onBindViewHolder(BookHolder holder, int position) {
        Recommend.MsgBean bean = mList.get(position);
        holder.bind(mContext, bean.getBook_cover(), bean.getBook_name(), bean.getBook_id() + "");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 封面 + 书名，点击以 book_id 打开详情；书架的适配器共用
     */
    static class BookHolder extends RecyclerView.ViewHolder {

        final ImageView mCover;
        final TextView mName;

        BookHolder(View itemView) {
            super(itemView);
            mCover = itemView.findViewById(R.id.iv_book_cover);
            mName = itemView.findViewById(R.id.tv_book_name);
        }

        void bind(final Context context, String cover, String name, final String bookId) {
            Glide.with(context).load(cover).into(mCover);
            mName.setText(name);
            ((View) mName.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NovelDetailActivity.class);
                    intent.putExtra("book_id", bookId);
                    context.startActivity(intent);
                }
            });
        }
    }
}
