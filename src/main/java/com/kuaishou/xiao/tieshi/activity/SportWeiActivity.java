/*
 * Records six body measurements, each chosen on its own ruler and stored as a float in preferences
 * through RxSPTool. Each ruler DecimalScaleRulerView is paired with a TextView, a float field and
 * a save button. The ruler's change listener updates both the label and the field. Tapping that
 * ruler's save button writes the field under the string key "1" to "6". The ruler and save button
 * only exchange data through those six value fields, so a save always stores whatever the ruler
 * last reported.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;
import com.kuaishou.xiao.tieshi.view.DecimalScaleRulerView;

public class SportWeiActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private DecimalScaleRulerView mRule_1, mRule_2, mRule_3, mRule_4, mRule_5, mRule_6;
    private TextView mTv_1;
    private TextView mTv_2;
    private TextView mTv_3;
    private TextView mTv_4;
    private TextView mTv_5;
    private TextView mTv_6;
    private TextView mTv_save1,mTv_save2,mTv_save3,mTv_save4,mTv_save5,mTv_save6;
    /**
     * Passed as the first argument to every ruler's initViewParam, so all six rulers start from
     * the same configuration.
     */
    private float mCm = 60.0f;
    /**
     * Lower and upper bounds shared by all six rulers. Here the minimum comes before the maximum
     * in the call, unlike ScaleRulerView.initViewParam in SportZhongActivity.
     */
    private float mMinWeight = 0.0f;
    private float mMaxWeight = 200.0f;

    /**
     * Last value reported by ruler 1, read by the tv_save1 branch of onClick. It stays at 0.0
     * until the listener fires, so saving before then stores 0.0.
     */
    private float value1=0.0f;
    private float value2=0.0f;
    private float value3=0.0f;
    private float value4=0.0f;
    private float value5=0.0f;
    private float value6=0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there looks up views
        // in it. setViewData writes to mTvTitleDesc, so it must run after initView has assigned
        // it.
        setContentView(R.layout.activity_sport_wei);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mRule_1 = findViewById(R.id.rule_1);
        mRule_2 = findViewById(R.id.rule_2);
        mRule_3 = findViewById(R.id.rule_3);
        mRule_4 = findViewById(R.id.rule_4);
        mRule_5 = findViewById(R.id.rule_5);
        mRule_6 = findViewById(R.id.rule_6);
        mTv_1 = findViewById(R.id.tv_1);
        mTv_2 = findViewById(R.id.tv_2);
        mTv_3 = findViewById(R.id.tv_3);
        mTv_4 = findViewById(R.id.tv_4);
        mTv_5 = findViewById(R.id.tv_5);
        mTv_6 = findViewById(R.id.tv_6);
        mTv_save1 = findViewById(R.id.tv_save1);
        mTv_save2 = findViewById(R.id.tv_save2);
        mTv_save3 = findViewById(R.id.tv_save3);
        mTv_save4 = findViewById(R.id.tv_save4);
        mTv_save5 = findViewById(R.id.tv_save5);
        mTv_save6 = findViewById(R.id.tv_save6);

        // Each ruler gets the same parameters; the trailing 1 is passed unchanged to
        // DecimalScaleRulerView.
        mRule_1.initViewParam(mCm, mMinWeight, mMaxWeight, 1);
        mRule_2.initViewParam(mCm, mMinWeight, mMaxWeight, 1);
        mRule_3.initViewParam(mCm, mMinWeight, mMaxWeight, 1);
        mRule_4.initViewParam(mCm, mMinWeight, mMaxWeight, 1);
        mRule_5.initViewParam(mCm, mMinWeight, mMaxWeight, 1);
        mRule_6.initViewParam(mCm, mMinWeight, mMaxWeight, 1);



        // All six save buttons share this activity as their listener, and onClick tells them apart
        // by view id.
        mTv_save1.setOnClickListener(this);
        mTv_save2.setOnClickListener(this);
        mTv_save3.setOnClickListener(this);
        mTv_save4.setOnClickListener(this);
        mTv_save5.setOnClickListener(this);
        mTv_save6.setOnClickListener(this);





        mRule_1.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Concatenating with "" gives Float.toString output, for example 72.5f shows as
                // "72.5". The field is then updated so a later save sees this value.
                mTv_1.setText(value+"");
                value1=value;
            }
        });
        mRule_2.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTv_2.setText(value+"");
                value2=value;
            }
        });
        mRule_3.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTv_3.setText(value+"");
                value3=value;
            }
        });
        mRule_4.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTv_4.setText(value+"");
                value4=value;
            }
        });
        mRule_5.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTv_5.setText(value+"");
                value5=value;
            }
        });
        mRule_6.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mTv_6.setText(value+"");
                value6=value;
            }
        });
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("围度记录");

    }

    @Override
    public void onClick(View v) {
        // Each save case writes only its own field under its own key, overwriting whatever was
        // stored under that key before. The keys "1" to "6" stay distinct from the "7" that
        // SportZhongActivity uses for weight.
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_save1:
                RxSPTool.putFloat(SportWeiActivity.this,"1",value1);
                ToastUtils.showMyToast(SportWeiActivity.this,"保存成功");
                break;
            case R.id.tv_save2:
                RxSPTool.putFloat(SportWeiActivity.this,"2",value2);
                ToastUtils.showMyToast(SportWeiActivity.this,"保存成功");
                break;
            case R.id.tv_save3:
                RxSPTool.putFloat(SportWeiActivity.this,"3",value3);
                ToastUtils.showMyToast(SportWeiActivity.this,"保存成功");
                break;
            case R.id.tv_save4:
                RxSPTool.putFloat(SportWeiActivity.this,"4",value4);
                ToastUtils.showMyToast(SportWeiActivity.this,"保存成功");
                break;
            case R.id.tv_save5:
                RxSPTool.putFloat(SportWeiActivity.this,"5",value5);
                ToastUtils.showMyToast(SportWeiActivity.this,"保存成功");
                break;
            case R.id.tv_save6:
                RxSPTool.putFloat(SportWeiActivity.this,"6",value6);
                ToastUtils.showMyToast(SportWeiActivity.this,"保存成功");
                break;
            default:
                break;
        }
    }
}
