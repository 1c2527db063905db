/*
 * Drives one list view over two data lists. The first holds ShelfRecommend.MsgBean items shown in
 * item_book rows. The second holds BookShelf records shown in item_shelf rows, each built as a
 * SwipeItemLayout with a delete button. Both kinds bind through BookHolder, and the numeric
 * recommend id is turned into text to match the shelf's string id. An outer list with fewer than
 * two entries shows nothing.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.normevex.chsi.R;
import com.normevex.chsi.bean.BookShelf;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.entity.ShelfRecommend;
import com.normevex.chsi.widget.view.SwipeItemLayout;

import java.util.List;

/**
 * 我的书架：先是推荐书籍（lists[0]），后是加入书架的书（lists[1]），书架的书左滑可删除
 */
public class ShelfRecommendAdapter extends RecyclerView.Adapter<BookHolder> {

    private static final int TYPE_RECOMMEND = 0;
    private static final int TYPE_SHELF = 1;

    private final Context mContext;
    private final Activity mActivity;
    private final List<List> mLists;

    public ShelfRecommendAdapter(Context context, Activity activity, List<List> lists) {
        this.mContext = context;
        this.mActivity = activity;
        this.mLists = lists;
    }

    private int recommendCount() {
        return mLists.size() < 2 ? 0 : mLists.get(0).size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 recommendations and 5 shelf books make positions 0 to 2 recommend rows and
        // positions 3 to 7 shelf rows, so position 4 reads mLists.get(1).get(1).
        return position < recommendCount() ? TYPE_RECOMMEND : TYPE_SHELF;
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_RECOMMEND ? R.layout.item_book : R.layout.item_shelf;
        return new BookHolder(parent, layout);
    }

    @Override
    public void onBindViewHolder(final BookHolder holder, int position) {
        if (getItemViewType(position) == TYPE_RECOMMEND) {
            ShelfRecommend.MsgBean bean = (ShelfRecommend.MsgBean) mLists.get(0).get(position);
            holder.bind(mActivity, bean.getBook_id() + "", bean.getBook_cover(), bean.getBook_name(), null, null);
            return;
        }
        final BookShelf book = (BookShelf) mLists.get(1).get(position - recommendCount());
        holder.bind(mActivity, book.getBookId(), book.getIcon(), book.getBookName(), null, null);
        final SwipeItemLayout item = (SwipeItemLayout) holder.itemView;
        // A recycled row may still be swiped open from the book it showed before, so each bind
        // closes it.
        item.close();
        item.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 移出书架
                DbController.getInstance(mContext).updateShelfStatus(Integer.parseInt(book.getBookId()), false);
                mLists.get(1).remove(book);
                item.close();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists.size() < 2 ? 0 : mLists.get(0).size() + mLists.get(1).size();
    }
}
