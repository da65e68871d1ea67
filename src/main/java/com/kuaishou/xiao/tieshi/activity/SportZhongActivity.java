/*
 * Records a single body weight from a ScaleRulerView and saves it as a float in preferences under
 * key "7". The ruler's listener keeps mWeight and its label in step. The save button writes
 * mWeight as it stands.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;
import com.kuaishou.xiao.tieshi.view.ScaleRulerView;

public class SportZhongActivity extends BaseActivity implements View.OnClickListener {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_save;
    /**
     * Starting value for the ruler and also the saved value if the ruler never reports a change,
     * so an untouched save stores 60.
     */
    private float mWeight = 60;
    private float mMaxWeight = 200;
    private float mMinWeight = 25;
    private TextView mWeightValue;
    private ScaleRulerView mWeightWheelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_zhong);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);


        mWeightWheelView = findViewById(R.id.scaleWheelView_weight);
        mWeightValue = findViewById(R.id.tv_user_weight_value);
        mTv_save = findViewById(R.id.tv_save);

        // Arguments are passed as value, maximum, minimum, which differs from the min-then-max
        // order used for DecimalScaleRulerView in SportWeiActivity.
        mWeightWheelView.initViewParam(mWeight, mMaxWeight, mMinWeight);

        mWeightWheelView.setValueChangeListener(new ScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mWeightValue.setText(value + "");
                mWeight = value;
            }
        });
        mTvTitleLeft.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("体重记录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_save:
                // Stores the latest ruler value, replacing any weight saved earlier under the same
                // key.
                RxSPTool.putFloat(SportZhongActivity.this, "7", mWeight);
                ToastUtils.showMyToast(SportZhongActivity.this, "保存成功");
                break;

            default:
                break;
        }
    }
}
