/*
 * Lists exercise videos read from a local JSON file through LocalJsonUtils. Tapping a row opens
 * VideoPlayActivity with that video's source URL. initData parses the JSON into SportVideoBean,
 * keeps its data list in mItems and builds SportVideoAdapter over the same list, so row positions
 * index mItems directly.
 */
package com.kuaishou.xiao.tieshi.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.activity.VideoPlayActivity;
import com.kuaishou.xiao.tieshi.adapter.SportVideoAdapter;
import com.kuaishou.xiao.tieshi.base.BaseFragment;
import com.kuaishou.xiao.tieshi.bean.SportVideoBean;
import com.kuaishou.xiao.tieshi.utils.LocalJsonUtils;

import java.util.List;

public class SecondFragment extends BaseFragment {
    private TextView mTvTitleLeft, mTvTitleDesc;

    private ListView mListView;
    private List<SportVideoBean.DataBean> mItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        mListView = (ListView) findView(R.id.list_view);
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is valid for mItems because the adapter was built over that same list.
                // videoSource + "" turns a null source into the text "null".
                SportVideoBean.DataBean bean = mItems.get(position);
                Intent intent = new Intent(mActivity,VideoPlayActivity.class);
                intent.putExtra("url", bean.videoSource + "");
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        String jsonName = "运动视频.json";
        String json = LocalJsonUtils.getJson(mActivity, jsonName);
        SportVideoBean bean = LocalJsonUtils.JsonToObject(json, SportVideoBean.class);
        mItems = bean.data;
        SportVideoAdapter adapter = new SportVideoAdapter(mActivity, mItems);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        // INVISIBLE hides the left title view but keeps its space in the layout.
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("运动视频");
    }

    /**
     * 按Bitmap的宽高比设置ImageView的高宽
     */
    public void setImageViewWideHigh(ImageView imgImg, Bitmap nowBitMap) {
        // Sets the ImageView to the screen width and keeps the bitmap's aspect ratio: height =
        // screen width × height / width. For example, an 800x600 bitmap on a 1080-pixel-wide
        // screen gives 1080x810.
        ViewGroup.LayoutParams nowLayoutParams = imgImg.getLayoutParams();
        float nowWidth = nowBitMap.getWidth();
        float nowHeight = nowBitMap.getHeight();
        float w = nowHeight / nowWidth;

        WindowManager wm = mActivity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int imgWidth = outMetrics.widthPixels;
        nowLayoutParams.width = imgWidth;
        nowLayoutParams.height = (int) (imgWidth * w);
        imgImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The view bounds adjust to the drawable, and CENTER_CROP fills the computed box.
        imgImg.setAdjustViewBounds(true);   //设置图片自动缩放
        imgImg.setLayoutParams(nowLayoutParams);
        imgImg.setImageBitmap(nowBitMap);
    }
}
