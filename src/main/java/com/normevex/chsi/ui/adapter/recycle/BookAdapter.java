/*
 * Binds a list of Book subtypes to BookHolder rows, passing each book's id, cover, name, author
 * and brief. The list is held by reference, so callers change it and then call a notify method.
 */
package com.normevex.chsi.ui.adapter.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.entity.Book;

import java.util.List;

/**
 * A list of books in rows of item_novel (or cells of another layout); a tap opens the book's detail.
 */
public class BookAdapter<T extends Book> extends RecyclerView.Adapter<BookHolder> {
    private Context mContext;
    private List<T> mList;
    private int mLayout;

    public BookAdapter(Context context, List<T> list) {
        // The public constructor fixes item_novel; other layouts go through the package-private
        // constructor.
        this(context, list, R.layout.item_novel);
    }

    BookAdapter(Context context, List<T> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    @Override
    public BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookHolder(parent, mLayout);
    }

    @Override
    public void onBindViewHolder(BookHolder holder, int position) {
        T bean = mList.get(position);
        // Concatenating with "" turns the id into text, because BookHolder passes it on as a
        // String.
        holder.bind(mContext, bean.getBook_id() + "", bean.getBook_cover(), bean.getBook_name(),
                bean.getBook_author(), bean.getBook_brief());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
