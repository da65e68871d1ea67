/*
 * Loads the url extra into a WebView with JavaScript enabled, once the views are found. The title
 * is a fixed label, not the page's own title. The left title label and the system back key both go
 * through onBackPressed. Both therefore step back through the WebView history first and close the
 * screen only when no earlier page is left.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;

/**
 * Shows the page of the "url" extra. Back steps through the pages opened here before it leaves.
 */
public class MyWebActivity extends BaseActivity {

    private TextView mTvTitleLeft;

    private TextView mTvTitleDesc;

    private WebView mWebView;

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web);
        // The url is read before initData loads it. A missing extra leaves it null.
        mUrl = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mWebView = findViewById(R.id.web_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open here, not in a browser, so back can return to earlier pages.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_left) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // After a page opens and one link is followed, the first back returns to the start page
        // and the second back finishes the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
