/*
 * Every screen's onCreate calls super first. That call stores the activity as mContext, prepares
 * one ProgressDialog with a loading message without showing it, and colours the status bar. Only
 * after that does the subclass set its layout and run its three steps. Each screen is also the
 * click listener for its own views.
 */
package com.kuaishou.xiao.tieshi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.kuaishou.xiao.tieshi.R;

/**
 * Base of every screen: keeps the context, the loading dialog that detail screens show while they
 * wait for the network, and the initView / initData / setViewData steps that subclasses run after
 * setContentView.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Context mContext;

    protected ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("加载中...");
        setStatusBar();
    }

    /**
     * Colours the status bar like the title bar; screens with a picture behind it override this.
     */
    protected void setStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.title_bg));
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();
}
