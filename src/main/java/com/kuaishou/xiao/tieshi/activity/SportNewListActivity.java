/*
 * Lists sport news from a bundled JSON file chosen by the "type" extra, and opens a tapped item's
 * h5Url in MyWebActivity2. onCreate reads mType first because initData selects the file and
 * setViewData the title from it. mItems, filled from the parsed bean, backs both the adapter and
 * the click lookup, so the positions match.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.adapter.SportNewsAdapter;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportNewsListBean;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;

import java.util.List;

public class SportNewListActivity extends BaseActivity implements View.OnClickListener {
    private ListView mList_view;
    private TextView mTvTitleLeft;
    private List<SportNewsListBean.DataBean> mItems;
    private TextView mTvTitleDesc;
    /**
     * Must be non-null, since the String switches in initData and setViewData throw
     * NullPointerException on null.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_news_list);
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
                SportNewsListBean.DataBean bean = mItems.get(position);
                Intent intent = new Intent(SportNewListActivity.this, MyWebActivity2.class);
                // Only the URL is passed on; a null h5Url arrives as a null extra.
                intent.putExtra("url", bean.h5Url);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Type "1" and any unknown type both load this file; unknown types leave the title as laid
        // out.
        String jsonName = "运动指南.json";
        switch (mType) {
            case "1":
                jsonName = "运动指南.json";
                break;
            case "2":
                jsonName = "运动饮食攻略.json";
                break;
            case "3":
                jsonName = "运动瘦身故事.json";
                break;
            case "4":
                jsonName = "运动防弹攻略.json";
                break;
            default:
                break;
        }
        String json = LocalJsonUtils.getJson(this, jsonName);
        SportNewsListBean bean = LocalJsonUtils.JsonToObject(json, SportNewsListBean.class);
        // Here data is the item list itself, unlike the article screen, where rows are nested
        // under data.
        mItems = bean.data;
        SportNewsAdapter adapter = new SportNewsAdapter(this, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("运动指南");
                break;
            case "2":
                mTvTitleDesc.setText("饮食攻略");
                break;
            case "3":
                mTvTitleDesc.setText("瘦身故事");
                break;
            case "4":
                mTvTitleDesc.setText("防弹资讯");
                break;
            default:
                break;
        }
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
