/*
 * Collects user feedback. A counter under the suggestion box shows its length out of 150, submit
 * requires a suggestion while the contact field may stay empty, and both fields are sent to
 * RequestManager.help. A successful reply clears both fields, and a failure only shows the
 * message.
 */
package com.normevex.chsi.ui.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.ui.http.RequestManager;
import com.normevex.chsi.ui.listener.OnHelpListener;

public class IssueHelpActivity extends BaseActivity implements OnHelpListener {

    ImageView mOnBack;
    TextView mTitle;
    EditText mEtInputSuggestion;
    TextView mTvCount;
    EditText mEtInputContact;
    Button mBtnCommit;

    @Override
    protected int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mOnBack.setImageResource(R.drawable.on_back_black);
        mTitle.setText("问题反馈");
    }

    @Override
    protected void initClick() {
        super.initClick();
        mEtInputSuggestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter is updated on every change to the text.
                int size = s.toString().length();
                // Beyond 150 characters each change shows a toast, and the counter keeps the last
                // value it showed. For example, pasting from 100 to 200 characters leaves it at
                // 100/150. The text itself is not shortened.
                if (size <= 150) {
                    mTvCount.setText(size + "/150");
                } else {
                    Toast.makeText(IssueHelpActivity.this, "150字以内", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolBar_onBack:
                finish();
                break;
            case R.id.btn_commit:
                String suggestion = mEtInputSuggestion.getText().toString();
                if (TextUtils.isEmpty(suggestion)) {
                    Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty contact is sent as it is.
                    String contact = mEtInputContact.getText().toString();
                    RequestManager.getInstance().help(suggestion, contact, this);
                }
                break;
        }
    }

    @Override
    public void onHelpSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Clearing the suggestion fires the watcher, which resets the counter to 0/150.
        mEtInputContact.setText("");
        mEtInputSuggestion.setText("");
    }

    @Override
    public void onHelpFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
