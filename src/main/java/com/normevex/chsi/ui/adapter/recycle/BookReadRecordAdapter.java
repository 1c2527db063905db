/*
 * Shows a mixed list in which AdType items become ad slots and every other item is cast to
 * BookShelf and drawn as an item_book cell. Ad rows are bare FrameLayouts that ADHelper fills on
 * each bind: a small image for type 1, a large one for any other type.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.ADHelper;
import com.normevex.chsi.R;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.entity.AdType;

import java.util.List;

/**
 * 最近阅读：书籍行与广告行（AdType 1 小图，2 大图）
 */
public class BookReadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_BOOK = 0;
    private static final int TYPE_AD = 1;

    private final Context mContext;
    private final Activity mActivity;
    private final List<Object> mList;

    public BookReadRecordAdapter(Context context, Activity activity, List<Object> list) {
        this.mContext = context;
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The list must hold only AdType and BookShelf items, because anything that is not an
        // AdType reaches the BookShelf cast.
        return mList.get(position) instanceof AdType ? TYPE_AD : TYPE_BOOK;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            FrameLayout adLayout = new FrameLayout(mContext);
            // Full width with wrapped height lets the loaded ad set the row's height.
            adLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(adLayout) {
            };
        }
        return new BookHolder(parent, R.layout.item_book);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mList.get(position);
        if (item instanceof AdType) {
            FrameLayout adLayout = (FrameLayout) holder.itemView;
            // Clearing first drops the ad left from the row's earlier use before a new one is
            // requested.
            adLayout.removeAllViews();
            if (((AdType) item).getType() == 1) {
                ADHelper.getInstance().showLeftInfoAD(mActivity, adLayout, 0);
            } else {
                ADHelper.getInstance().showInfoAD(mActivity, adLayout, 0);
            }
            return;
        }
        // Author and brief are null because item_book has neither view; the book id is already
        // text.
        BookShelf book = (BookShelf) item;
        ((BookHolder) holder).bind(mActivity, book.getBookId(), book.getIcon(), book.getBookName(), null, null);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
