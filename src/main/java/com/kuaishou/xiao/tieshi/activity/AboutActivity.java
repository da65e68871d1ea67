/*
 * Shows the about screen. onCreate inflates the layout and then runs the three BaseActivity steps
 * in order, so setViewData finds its views already looked up. The version text is read from the
 * package manager for this app's own package, and the left label of the title bar closes the
 * screen.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;

/**
 * The app name and its version.
 */
public class AboutActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvVersion = findViewById(R.id.tv_version);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("关于我们");
        // This looks up this app's own package. If the lookup throws, the stack trace is printed
        // and the version view keeps whatever text the layout gave it.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_left) {
            finish();
        }
    }
}
