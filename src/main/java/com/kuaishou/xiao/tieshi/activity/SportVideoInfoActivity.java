/*
 * Lists sport videos of one category, chosen by the "type" extra, and opens the player for a
 * tapped entry. onCreate reads the type before initView, initData and setViewData. initData
 * switches on it to pick a JSON file, parses that into SportInfoBean and keeps data.rows in mItems
 * for both the adapter and the click listener. setViewData switches on the type to set the title.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.adapter.SportInfoVideoAdapter;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportInfoBean;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;

import java.util.List;

/**
 * @Description: 运动-健身视频+蜜桃臀养成记+花式俯卧撑
 */
public class SportVideoInfoActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;
    private ListView mList_view;
    private List<SportInfoBean.DataBean.RowsBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_info);
        // Must be non-null, since both switches throw NullPointerException on a null String.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mList_view = findViewById(R.id.list_view);
        mList_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SportInfoBean.DataBean.RowsBean listBean = mItems.get(position);
                Intent intent = new Intent(SportVideoInfoActivity.this, SportVideoPlayActivity.class);
                // Concatenated into a String because SportVideoPlayActivity reads it with
                // getStringExtra, which returns null for an extra that is not a String.
                intent.putExtra("ID", "" + listBean.id);
                startActivity(intent);
            }
        });
        //事件注册
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Used for type "1" and for any type that no case matches.
        String jsonName = "运动健身视频.json";
        switch (mType) {
            case "1":
                jsonName = "运动健身视频.json";
                break;
            case "2":
                jsonName = "运动蜜桃.json";
                break;
            case "3":
                jsonName = "运动俯卧撑.json";
                break;
        }

        String json = LocalJsonUtils.getJson(this, jsonName);
        SportInfoBean sportInfoBean = LocalJsonUtils.JsonToObject(json, SportInfoBean.class);
        // Unlike the topic bean, the list here sits one level down: data holds the rows list.
        mItems = sportInfoBean.data.rows;
        SportInfoVideoAdapter sportVideoAdapter = new SportInfoVideoAdapter(this, mItems);
        mList_view.setAdapter(sportVideoAdapter);
    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("健身视频");
                break;
            case "2":
                mTvTitleDesc.setText("蜜桃臀养成记");
                break;
            case "3":
                mTvTitleDesc.setText("花式俯卧撑");
                break;
            default:
                break;
        }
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
