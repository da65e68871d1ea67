/*
 * Plays one video from the "url" intent extra in a JzvdStd player. Playback starts as soon as the
 * view is set up. It is released when the activity pauses, so the player does not keep running
 * once the screen is left.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private JzvdStd mVideoplay;
    private String mUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        mUrl = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mVideoplay = findViewById(R.id.videoplay);
        mTvTitleLeft.setOnClickListener(this);
        // The URL must already have been read from the intent, which onCreate does before calling
        // initView. An empty string is passed as the player title, and the list-window screen mode
        // is requested.
        mVideoplay.setUp(mUrl,"", Jzvd.SCREEN_WINDOW_LIST);
        // startVideo runs only from initView, which is called from onCreate. A video released in
        // onPause is therefore not restarted when the activity resumes.
        mVideoplay.startVideo();
    }

    @Override
    protected void initData() {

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
        // Releases every Jzvd player, not only this one, so playback and its resources stop when
        // the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
