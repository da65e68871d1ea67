/*
 * Shows one sport topic passed in the "bean" extra and lets a logged-in user post a comment.
 * onCreate reads the bean before initView, initData and setViewData. initData fills the author,
 * date, title, body, up to three pictures, the avatar and a list built from mBean.items. onResume
 * rereads the login flag each time the page is shown. The send button either runs a one-second
 * submission on a worker thread that waits, closes the dialog and shows a success toast, or opens
 * LoginActivity.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.adapter.SportTextAdapter;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportTopicListBean;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;

import java.util.List;

/**
 * @Description: 运动话题-详情
 */
public class SportTopicDetailActivity extends BaseActivity implements View.OnClickListener{


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_time;
    private TextView mTv_title;
    private TextView mTv_content;
    private ImageView mIv_1;
    private ImageView mIv_2;
    private ImageView mIv_3;
    private ListView mList_view;
    private SportTopicListBean.DataBean mBean;
    private EditText mEt_say;
    private TextView mTv_send;
    /**
     * Refreshed in onResume, so it picks up a change to the "isLogin" preference made while
     * another page was in front.
     */
    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_topic_detail);
        // Must be present, because initData dereferences mBean without a null check.
        mBean = (SportTopicListBean.DataBean) getIntent().getSerializableExtra("bean");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mIv_head = findViewById(R.id.iv_head);
        mTv_name = findViewById(R.id.tv_name);
        mTv_time = findViewById(R.id.tv_time);
        mTv_title = findViewById(R.id.tv_title);
        mTv_content = findViewById(R.id.tv_content);
        mIv_1 = findViewById(R.id.iv_1);
        mIv_2 = findViewById(R.id.iv_2);
        mIv_3 = findViewById(R.id.iv_3);
        mList_view = findViewById(R.id.list_view);
        mEt_say = findViewById(R.id.et_say);
        mTv_send = findViewById(R.id.tv_send);
        //事件注册
        mTvTitleLeft.setOnClickListener(this);
        mTv_send.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mTv_name.setText(mBean.username);
        // Keeps the first ten characters. A createtime shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        mTv_time.setText(mBean.createtime.substring(0, 10));
        // An empty or null title hides the view, so it takes no space.
        if (TextUtils.isEmpty(mBean.title)) {
            mTv_title.setVisibility(View.GONE);
        } else {
            mTv_title.setVisibility(View.VISIBLE);
            mTv_title.setText(mBean.title);
        }
        mTv_content.setText(mBean.content);
        List<String> pic = mBean.pic;
        // There are three image slots. Default covers three or more pictures and ignores extras.
        // mIv_1 is hidden only when there is no picture.
        switch (pic.size()) {
            case 0:
                mIv_1.setVisibility(View.GONE);
                mIv_2.setVisibility(View.GONE);
                mIv_3.setVisibility(View.GONE);
                break;
            case 1:
                Glide.with(mContext).load(mBean.pic.get(0)).thumbnail(0.3f).into(mIv_1);
                // INVISIBLE rather than GONE keeps the empty slots' space in the layout.
                mIv_2.setVisibility(View.INVISIBLE);
                mIv_3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                Glide.with(mContext).load(mBean.pic.get(0)).thumbnail(0.3f).into(mIv_1);
                Glide.with(mContext).load(mBean.pic.get(1)).thumbnail(0.3f).into(mIv_2);
                mIv_2.setVisibility(View.VISIBLE);
                mIv_3.setVisibility(View.INVISIBLE);
                break;
            default:
                Glide.with(mContext).load(mBean.pic.get(0)).thumbnail(0.3f).into(mIv_1);
                Glide.with(mContext).load(mBean.pic.get(1)).thumbnail(0.3f).into(mIv_2);
                Glide.with(mContext).load(mBean.pic.get(2)).thumbnail(0.3f).into(mIv_3);
                mIv_2.setVisibility(View.VISIBLE);
                mIv_3.setVisibility(View.VISIBLE);
                break;
        }
        // The avatar loads whatever the picture count. thumbnail(0.3f) shows a 30%-size version
        // first while the full image loads.
        Glide.with(mContext).load(mBean.userpic).thumbnail(0.3f).into(mIv_head);

        List<SportTopicListBean.DataBean.ItemsBean> items = mBean.items;
        SportTextAdapter sportTextAdapter = new SportTextAdapter(this, items);
        mList_view.setAdapter(sportTextAdapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("话题详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_send:
                Intent intent;
                // A user who is not logged in skips the input checks and goes straight to
                // LoginActivity.
                if (mIsLogin) {
                    // Trimmed, so a comment of only spaces counts as empty.
                    String sayStr = mEt_say.getText().toString().trim();
                    if (TextUtils.isEmpty(sayStr)) {
                        ToastUtils.showMyToast(this, "评论不能为空");
                    } else {
                        /*
        提交评论时显示的进度对话框
         */
                        final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论ing", true, true);
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // This one-second pause is the whole submission; an interrupt
                                    // only ends it early.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                                // The toast is shown on the main thread, and this thread ends.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showMyToast(SportTopicDetailActivity.this, "提交成功，请静待审核评论内容");
                                    }
                                });
                            }
                        });
                        t.start();
                        // Cleared right after the thread starts, not when it finishes.
                        mEt_say.setText("");
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
