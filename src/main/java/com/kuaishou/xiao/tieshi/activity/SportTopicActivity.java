/*
 * Lists the sport topics of one category, chosen by the "type" extra, and opens a topic's detail
 * page when it is tapped. onCreate reads the type before initView, initData and setViewData, and
 * the last two both switch on it. initData picks a JSON file name, parses it into
 * SportTopicListBean and fills the list, while setViewData picks the title. The parsed list is
 * kept in mItems so the click listener can hand the tapped entry to SportTopicDetailActivity.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.adapter.SportTopicAdapter;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;

import java.util.List;

/**
 * @Description: 运动话题列表
 */
public class SportTopicActivity extends BaseActivity implements View.OnClickListener{

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;
    private ListView mList_view;
    private List<SportTopicListBean.DataBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_topic);
        // Must be non-null, because switching on a null String throws NullPointerException in
        // initData and setViewData.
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
                // position indexes mItems, the same list the adapter was built from, so the two
                // stay aligned. initData runs before any tap can arrive, so mItems is set by then.
                SportTopicListBean.DataBean bean = mItems.get(position);
                Intent intent = new Intent(SportTopicActivity.this, SportTopicDetailActivity.class);
                // The entry is passed whole as an extra. SportTopicDetailActivity reads it back
                // with getSerializableExtra under the same key.
                intent.putExtra("bean", bean);
                startActivity(intent);
            }
        });
        //事件注册
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Type "1" and any unmatched type both use this file, since the switch has no default
        // branch.
        String jsonName = "运动辣妈.json";
        switch (mType) {
            case "1":
                jsonName = "运动辣妈.json";
                break;
            case "2":
                jsonName = "运动七月.json";
                break;
            case "3":
                jsonName = "运动深蹲.json";
                break;
            case "4":
                jsonName = "运动SHOW.json";
                break;
        }

        // LocalJsonUtils loads the text named by jsonName, and the parsed bean's data list becomes
        // the adapter's items.
        String json = LocalJsonUtils.getJson(this, jsonName);
        SportTopicListBean sportTopicListBean = LocalJsonUtils.JsonToObject(json, SportTopicListBean.class);
        mItems = sportTopicListBean.data;
        SportTopicAdapter sportTopicAdapter = new SportTopicAdapter(this, mItems);
        mList_view.setAdapter(sportTopicAdapter);
    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("辣妈变身之路");
                break;
            case "2":
                mTvTitleDesc.setText("七月适合减肥");
                break;
            case "3":
                mTvTitleDesc.setText("无深蹲不翘臀");
                break;
            case "4":
                mTvTitleDesc.setText("好身材Show出来");
                break;
            // An unmatched type leaves the title text unchanged.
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
        }
    }
}
