/*
 * Plays one sport video whose id arrives as the "ID" extra. initData fetches the video's details
 * over HTTP with OkGo and parses the response with Gson. The HD URL goes to the JzvdStd player,
 * which starts at once, and a loading dialog covers the request. onPause releases all players, so
 * nothing keeps playing after the page leaves the foreground.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportVideoDetailBean;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * @Description: 视频播放
 */
public class SportVideoPlayActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private JzvdStd mVideoplay;
    private String mID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // Appended to the query URL as it is, so a missing extra becomes the text "null".
        mID = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mVideoplay = findViewById(R.id.videoplay);
        //事件注册
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    private void getInfo() {
        // Cancelled in onSuccess, before parsing, so a parse failure still closes it, and in onError.
        mDialog.show();

        // The id is the only query parameter.
        String url = "https://sq.iyunmai.com/api/android/query/hotgroup/get-pastes.json?id=" + mID;
        OkGo.<String>get(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // Gson parse errors and a missing data or rows object both surface as
                            // a RuntimeException and end in the toast.
                            SportVideoDetailBean sportVideoDetailBean = gson.fromJson(response.body(), SportVideoDetailBean.class);
                            String url = sportVideoDetailBean.data.rows.videoHDUrl;
                            mVideoplay.setUp(url, "", Jzvd.SCREEN_WINDOW_LIST);
                            mVideoplay.startVideo();
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(SportVideoPlayActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure shows no message; the dialog just closes.
                        mDialog.cancel();
                    }
                });
    }
    
    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("运动视频");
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

    @Override
    protected void onPause() {
        super.onPause();
        // Because playback is released on pause, coming back to the page does not restart it; only
        // onCreate fetches and starts the video.
        Jzvd.releaseAllVideos();
    }
}
