/*
 * Shows one of three texts chosen by the int extra "flg": 1 loads asset ysxy.txt into mTvYinsi, 2
 * loads yhxy.txt into mTvYonghu, and 3 puts string resource bqsm into mTvBanben, hiding the other
 * two views in each case. The toolbar title comes from the "title" extra. getString turns an asset
 * stream into text line by line.
 */
package com.normevex.chsi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

/**
 * <pre>
 *     desc   : 隐私协议---文件读取---txt
 * </pre>
 */

public class WebActivity extends BaseActivity {

    @BindView(R.id.toolBar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_yinsi)
    TextView mTvYinsi;
    @BindView(R.id.tv_yonghu)
    TextView mTvYonghu;
    @BindView(R.id.tv_banben)
    TextView mTvBanben;

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mTvTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra reads as 0, which matches no branch, so all three views keep their
        // layout visibility and no text is loaded.
        int flg = getIntent().getIntExtra("flg", 0);
        if (flg == 1) {
            // 隐私协议
            mTvYinsi.setVisibility(View.VISIBLE);
            mTvYonghu.setVisibility(View.GONE);
            mTvBanben.setVisibility(View.GONE);
            // try-with-resources closes the asset stream even when reading fails; a failed open
            // only prints the trace and leaves the view's text unchanged.
            try (InputStream stream = getAssets().open("ysxy.txt")) {
                String content = getString(stream);
                mTvYinsi.setText(content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (flg == 2) {
            // 用户协议
            mTvYonghu.setVisibility(View.VISIBLE);
            mTvYinsi.setVisibility(View.GONE);
            mTvBanben.setVisibility(View.GONE);
            try (InputStream stream = getAssets().open("yhxy.txt")) {
                String content = getString(stream);
                mTvYonghu.setText(content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (flg == 3) {
            // 版权申明
            mTvBanben.setVisibility(View.VISIBLE);
            mTvBanben.setText(getString(R.string.bqsm));
            mTvYinsi.setVisibility(View.GONE);
            mTvYonghu.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the whole stream as UTF-8, appending "\n" after every line, so "a\r\nb" becomes
     * "a\nb\n" and an empty stream gives "". The stream is not closed here; callers own it.
     */
    public static String getString(InputStream is) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader buffer = new BufferedReader(reader);
        StringBuffer buf = new StringBuffer();
        String str = null;
        try {
            // A read error ends the loop, and the lines read so far are returned.
            while ((str = buffer.readLine()) != null) {
                buf.append(str);
                buf.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buf.toString();
    }

}
