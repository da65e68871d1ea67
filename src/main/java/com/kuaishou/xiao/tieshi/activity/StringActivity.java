/*
 * Shows an HTML article passed in the "content" intent extra. The HTML is parsed with
 * Html.fromHtml, and MImageGetter2 resolves its images into the content TextView. The extra is
 * read before initView, and initData runs after initView because it needs mTvContent to exist.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.MImageGetter2;

public class StringActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvContent;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string);
        mContent = getIntent().getStringExtra("content");
        initView();
        initData();
        setViewData();

    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);
        mTvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // The image getter is handed both the target TextView and the application context, so
        // image loading is tied to the view that displays the text.
        Html.ImageGetter imgGetter = new MImageGetter2(mTvContent, getApplicationContext());
        // A null tag handler means tags that Html does not recognise get no custom handling.
        mTvContent.setText(Html.fromHtml(mContent, imgGetter, null));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
