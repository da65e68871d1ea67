/*
 * Shows one article whose id comes from the "ID" extra. The JSON is fetched over HTTP, parsed with
 * Gson, and its HTML content is rendered with MImageGetter for images. mDialog, inherited from
 * BaseActivity, is shown when the request starts and cancelled in both the success and error
 * callbacks.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.bean.SportInfoDetailBean;
import com.kuaishou.xiao.tieshi.utils.MImageGetter;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SportInfoDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvContent;
    private String mType;
    /**
     * Appended unencoded to the query string; a missing extra makes the URL end in the text
     * "null".
     */
    private String mID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_info_detail);
        mID = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);
        mTvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    private void getInfo() {
        // Shown before the request starts; both callbacks cancel it, so it never stays open after
        // a response.
        mDialog.show();
        OkGo.<String>get("https://sq.iyunmai.com/api/android/paste/tribe-get.json?id=" + mID)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Any runtime failure while parsing or while reading bean.data.content
                        // shows the same toast, whatever its cause. Examples are a malformed body
                        // or a missing data field causing a NullPointerException.
                        try {
                            SportInfoDetailBean bean = gson.fromJson(response.body(), SportInfoDetailBean.class);
                            String content = bean.data.content;
                            // Html.fromHtml is called with an image getter built from the TextView
                            // and application context, and with no tag handler.
                            mTvContent.setText(Html.fromHtml(content, new MImageGetter(mTvContent, getApplicationContext()), null));
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(SportInfoDetailActivity.this, "请求数据频率过快");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors only close the dialog; the content view stays empty.
                        mDialog.cancel();
                    }
                });
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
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
