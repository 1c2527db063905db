/*
 * Shows a web page under a title bar. initWidget sets the title and loads the server's news path
 * into the WebView. The back arrow finishes the activity.
 */
package com.normevex.chsi.news.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.normevex.chsi.R;
import com.normevex.chsi.ui.base.BaseActivity;
import com.normevex.chsi.utils.Constant;

/**
 * 看新闻：标题栏下的网页
 */
public class NewsActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.toolBar_title)).setText("看新闻");
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constant.BASE_URL + "news");
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.toolBar_onBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
