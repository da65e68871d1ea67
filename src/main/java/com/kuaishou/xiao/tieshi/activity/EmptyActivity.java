/*
 * Picks its title from the "type" extra, read in onCreate before setViewData runs. The screen has
 * only a title bar, whose left label finishes it. A type other than "1", "2" or "3", or no type at
 * all, leaves the layout's own title.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;

/**
 * A screen with no data yet, titled after the entry that opened it: type "1" and "3" come from the
 * Me tab, "2" from the pedometer.
 */
public class EmptyActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        // Comparing against the literal keeps a null type from throwing. Each value maps to one
        // fixed title; for example, "2" sets 运动记录.
        if ("1".equals(mType)) {
            mTvTitleDesc.setText("我的运动");
        } else if ("2".equals(mType)) {
            mTvTitleDesc.setText("运动记录");
        } else if ("3".equals(mType)) {
            mTvTitleDesc.setText("我的收藏");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
