/*
 * Holds one book cell. The constructor inflates the given layout and looks up the cover, name,
 * author and brief views; bind fills them and sets the tap that opens NovelDetailActivity.
 */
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

/**
 * One book of item_novel, item_novel_grid or item_book (the last two have no author and brief).
 * A tap on the cover's parent opens the book's detail with "book_id" as a String.
 */
class BookHolder extends RecyclerView.ViewHolder {
    private ImageView mCover;
    private TextView mName;
    private TextView mAuthor;
    private TextView mBrief;

    BookHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        mCover = itemView.findViewById(R.id.iv_novel_cover);
        mName = itemView.findViewById(R.id.tv_novel_name);
        mAuthor = itemView.findViewById(R.id.tv_novel_author);
        // In layouts without author and brief, these lookups return null. bind checks only
        // mAuthor, so a layout must have both views or neither.
        mBrief = itemView.findViewById(R.id.tv_novel_brief);
    }

    void bind(Context context, String bookId, String cover, String name, String author, String brief) {
        // Glide loads the cover asynchronously into the view.
        Glide.with(context).load(cover).into(mCover);
        mName.setText(name);
        if (mAuthor != null) {
            mAuthor.setText(author);
            mBrief.setText(brief);
        }
        ((View) mCover.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NovelDetailActivity.class);
                intent.putExtra("book_id", bookId);
                context.startActivity(intent);
            }
        });
    }
}
