/*
 * Lists sport articles from a bundled JSON file chosen by the "type" intent extra, and opens
 * SportInfoDetailActivity for a tapped row. onCreate reads mType before the init calls because
 * initData picks the file from it and setViewData picks the title. mItems is filled in initData
 * from the parsed bean and handed to SportInfoAdapter. The item click listener then reads the row
 * at the tapped position from the same list.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.adapter.SportInfoAdapter;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportInfoBean;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;

import java.util.List;

public class SportInfoActivity extends BaseActivity implements View.OnClickListener {
    private ListView mList_view;
    private TextView mTvTitleLeft;
    private List<SportInfoBean.DataBean.RowsBean> mItems;
    private TextView mTvTitleDesc;
    /**
     * Must be non-null: a switch on a null String throws NullPointerException, so an intent
     * without "type" crashes in initData.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_info);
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes mItems directly, which matches the list view because the
                // adapter was built from this same list.
                SportInfoBean.DataBean.RowsBean listBean = mItems.get(position);
                Intent intent = new Intent(SportInfoActivity.this, SportInfoDetailActivity.class);
                // The id is turned into a String by concatenation, and the type is forwarded so
                // the detail screen receives both.
                intent.putExtra("ID", "" + listBean.id);
                intent.putExtra("type", mType);
                startActivity(intent);
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Used for any type other than "1" to "5"; in that case setViewData has no default, so the
        // title keeps its layout text.
        String jsonName = "运动健身视频.json";
        switch (mType) {
            case "1":
                jsonName = "运动云麦访谈.json";
                break;
            case "2":
                jsonName = "运动营养.json";
                break;
            case "3":
                jsonName = "运动跑步.json";
                break;
            case "4":
                jsonName = "运动打卡.json";
                break;
            case "5":
                jsonName = "运动装备.json";
                break;
            default:
                break;
        }
        // A null bean or null data from parsing would throw at the field access on the next line.
        String json = LocalJsonUtils.getJson(this, jsonName);
        SportInfoBean bean = LocalJsonUtils.JsonToObject(json, SportInfoBean.class);
        mItems = bean.data.rows;
        SportInfoAdapter adapter = new SportInfoAdapter(this, mItems);
        mList_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("云麦访谈");
                break;
            case "2":
                mTvTitleDesc.setText("营养饮食");
                break;
            case "3":
                mTvTitleDesc.setText("跑步那些事");
                break;
            case "4":
                mTvTitleDesc.setText("精选打卡");
                break;
            case "5":
                mTvTitleDesc.setText("运动装备");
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
