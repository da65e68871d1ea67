/*
 * Shows a fixed ranking list parsed from one bundled JSON file through SportPaiHangAdapter, with a
 * title bar whose left text closes the screen. Unlike the other list screens, it reads no intent
 * extras and its rows have no click handling.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.adapter.SportPaiHangAdapter;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportPaiHangBean;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;

import java.util.List;

public class SportPaiHangActivity extends BaseActivity implements View.OnClickListener {
    private ListView mList_view;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    /**
     * Held as a field, but only initData uses it, to build the adapter.
     */
    private List<SportPaiHangBean.DataBean.ListBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_paihang);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mList_view = findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName = "运动排行.json";
        String json = LocalJsonUtils.getJson(this, jsonName);
        // A parse that yields null, or a missing data object, throws at this field access.
        SportPaiHangBean bean = LocalJsonUtils.JsonToObject(json, SportPaiHangBean.class);
        mList = bean.data.list;
        SportPaiHangAdapter adapter = new SportPaiHangAdapter(this, mList);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("周赚榜单");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
