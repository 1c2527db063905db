/*
 * Runs a book search screen whose single RecyclerView switches between three adapters: saved
 * search history, live suggestions and a detail list. Each edit of the text box sends the raw text
 * to RequestManager with this activity as listener, and onSearchSuccess swaps the suggestion
 * adapter in; blanking the box reloads history from DbController instead. Picking a suggestion, or
 * pressing the action label while it reads 搜索, records a History row and switches to the detail
 * adapter. The label text itself stores the mode: 搜索 means a search can be confirmed, and 取消 means
 * the next press finishes the activity.
 */
package com.normevex.chsi.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.normevex.chsi.R;
import com.normevex.chsi.bean.History;
import com.normevex.chsi.db.DbController;
import com.normevex.chsi.ui.adapter.recycle.SearchAdapter;
import com.normevex.chsi.ui.adapter.recycle.SearchDetailAdapter;
import com.normevex.chsi.ui.adapter.recycle.SearchHistoryAdapter;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.entity.Search;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnSearchListener;
import com.normevex.chsi.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements OnSearchListener {

    @BindView(R.id.et_book_name)
    EditText mEtBookName;
    @BindView(R.id.iv_delete_text)
    ImageView mIvDeleteText;
    @BindView(R.id.iv_delete_history)
    ImageView mIvDeleteHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout mllSearchHistory;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_cancel)
    TextView mTvSearch;

    /**
     * Holds the latest search results; the same list object is given to both the suggestion and
     * detail adapters, so reordering or replacing it changes what either one draws.
     */
    private List<Search.MsgBean> mSearchBeanList = new ArrayList<>();
    private SearchAdapter mSearchAdapter;
    private SearchHistoryAdapter mSearchHistoryAdapter;
    private SearchDetailAdapter mSearchDetailAdapter;
    private DbController mDbController;
    /**
     * Input with every space removed, updated on each edit; for example "  ab c " becomes "abc".
     * An empty value marks the box as blank for the cancel button and for onSearchSuccess.
     */
    private String text;
    /**
     * Rows read from DbController; cleared and refilled from the database each time the history
     * view is shown again.
     */
    private List<History> mHistoryList = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDbController = DbController.getInstance(this);
        // Fills the history list from the database; initWidget reads its size to decide whether
        // the empty hint is shown.
        mHistoryList.addAll(mDbController.searAllHistory());
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mSearchHistoryAdapter = new SearchHistoryAdapter(this, mHistoryList);
        mSearchAdapter = new SearchAdapter(this, mSearchBeanList);
        mSearchDetailAdapter = new SearchDetailAdapter(this, mSearchBeanList);
        // History is the first content shown; the hint is made visible only when no row was
        // loaded.
        mRecyclerView.setAdapter(mSearchHistoryAdapter);
        if (mHistoryList.size() == 0) {
            mTvHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtBookName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every keystroke: any non-blank text fires a new request, so typing "abc" one
            // letter at a time issues three searches, each answered through onSearchSuccess or
            // onSearchFail.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("s = " + s);
                // Any change first hides the history header and shows the clear icon; the blank
                // branch below restores both.
                if (mllSearchHistory.getVisibility() == View.VISIBLE) {
                    mllSearchHistory.setVisibility(View.GONE);
                }
                if (mIvDeleteText.getVisibility() == View.INVISIBLE) {
                    mIvDeleteText.setVisibility(View.VISIBLE);
                }
                // Spaces are stripped only for the blank test and for the text field; the request
                // below still receives s unchanged, so " a" searches for " a".
                text = s.toString().replaceAll(" ", "");
                // Blank input returns to history mode: label back to 搜索, results dropped, history
                // reloaded from the database and its adapter reattached.
                if (TextUtils.isEmpty(text)) {
                    mllSearchHistory.setVisibility(View.VISIBLE);
                    mIvDeleteText.setVisibility(View.INVISIBLE);
                    mTvSearch.setText("搜索");
                    mSearchBeanList.clear();
                    mHistoryList.clear();
                    mHistoryList.addAll(mDbController.searAllHistory());
                    mTvHint.setVisibility(View.VISIBLE);
                    if (mHistoryList.size() == 0) {
                        mTvHint.setVisibility(View.VISIBLE);
                        mTvHint.setText("暂无搜索记录");
                    } else {
                        mTvHint.setVisibility(View.INVISIBLE);
                    }
                    mRecyclerView.setAdapter(mSearchHistoryAdapter);
                    mSearchHistoryAdapter.notifyDataSetChanged();
                } else {
                    RequestManager.getInstance().search(s.toString(), SearchActivity.this);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        mSearchAdapter.setSearchItemListener(new SearchAdapter.SearchItemListener() {

            @Override
            public void onItemClick(int position) {
                // Moves the picked result to index 0 so the detail list opens on it; with [A, B,
                // C] and position 2 the list becomes [C, A, B].
                Search.MsgBean msgBean = mSearchBeanList.get(position);
                // 将当前数据置顶
                mSearchBeanList.remove(position);
                mSearchBeanList.add(0, msgBean);
                // 更新
                mRecyclerView.setAdapter(mSearchDetailAdapter);
                mSearchDetailAdapter.notifyDataSetChanged();
                // With the label at 取消 the next press of it finishes the activity; the chosen book
                // name is also saved as a history row.
                mTvSearch.setText("取消");
                History history = new History();
                history.setName(msgBean.getBook_name());
                mDbController.insert(history);
            }
        });

        mSearchHistoryAdapter.setSearchItemListener(new SearchHistoryAdapter.SearchItemListener() {

            @Override
            public void onItemClick(int position) {
                // This local variable shadows the text field; the field itself is updated by the
                // TextWatcher that setText fires.
                String text = mHistoryList.get(position).getName();
                mEtBookName.setText(text);
                RequestManager.getInstance().search(text, SearchActivity.this);
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    /**
     * One handler for three views, told apart by id; the binding class forwards each of their
     * clicks here.
     */
    @OnClick({R.id.iv_delete_text, R.id.iv_delete_history, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_text:
                // When the box held text, clearing it also fires the TextWatcher's blank branch;
                // the steps after it repeat that reset directly.
                mEtBookName.getText().clear();
                mllSearchHistory.setVisibility(View.VISIBLE);
                mIvDeleteText.setVisibility(View.INVISIBLE);
                mHistoryList.clear();
                mHistoryList.addAll(mDbController.searAllHistory());
                if (mHistoryList.size() == 0) {
                    mTvHint.setVisibility(View.VISIBLE);
                }
                mRecyclerView.setAdapter(mSearchHistoryAdapter);
                mSearchHistoryAdapter.notifyDataSetChanged();
                mTvSearch.setText("搜索");
                break;
            case R.id.iv_delete_history:
                // Deletes every stored row, then re-reads the table so mHistoryList mirrors the
                // database before the adapter refreshes.
                mDbController.deleteAllHistory();
                mHistoryList.clear();
                mHistoryList.addAll(mDbController.searAllHistory());
                mSearchHistoryAdapter.notifyDataSetChanged();
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText("暂无搜索记录");
                break;
            case R.id.tv_cancel:
                // The label doubles as state. With 搜索 and non-blank text, the text is saved as
                // history and the detail adapter shown; the label turns to 取消 only when results
                // are already held, so with none the next press repeats this branch. With blank
                // text a toast asks for input. Any other label finishes the activity.
                if (mTvSearch.getText().toString().equals("搜索")) {
                    if (!TextUtils.isEmpty(text)) {
                        History history = new History();
                        history.setName(text);
                        mDbController.insert(history);
                        mRecyclerView.setAdapter(mSearchDetailAdapter);
                        if (mSearchBeanList.size() != 0) {
                            mTvSearch.setText("取消");
                        }
                    } else {
                        Toast.makeText(this, "请输入要搜索的书籍或者关键字", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSearchSuccess(List<Search.MsgBean> beans) {
        // A reply that comes after the input was emptied would hide the history shown for it.
        if (TextUtils.isEmpty(text)) return;
        LogUtils.e("beans.size()= " + beans.size());
        for (Search.MsgBean bean : beans) {
            LogUtils.e("bean = " + bean.getBook_name());
        }
        // Results replace the list in place and the suggestion adapter is reattached, so a reply
        // always lands in suggestion mode even if the detail list was showing.
        mSearchBeanList.clear();
        mSearchBeanList.addAll(beans);
        mRecyclerView.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();
        // An empty reply leaves the list empty and shows 暂未匹配到书籍 in the hint instead.
        if (mSearchBeanList.size() == 0) {
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText("暂未匹配到书籍");
        } else {
            mTvHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onSearchFail(String msg, int code) {
        // Failures only log and toast msg; code is not used, and the list and adapter stay as they
        // were.
        LogUtils.e("msg = " + msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
