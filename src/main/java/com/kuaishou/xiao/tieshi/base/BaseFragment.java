/*
 * onCreateView stores the host activity, inflates the layout without attaching it to the
 * container, and then runs the three steps. findView already works inside those steps, because
 * mRootView is set first. The empty onClick lets a tab ignore clicks unless it overrides it.
 */
package com.kuaishou.xiao.tieshi.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the four tabs: inflates getLayoutId() and runs initView / initData / setViewData on it.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    /**
     * Searches only this fragment's own inflated view. Calling it before onCreateView throws,
     * because mRootView is still null.
     */
    protected View findView(int id) {
        return mRootView.findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setViewData();
}
