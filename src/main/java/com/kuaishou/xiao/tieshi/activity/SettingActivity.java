/*
 * Settings screen with a title bar, a row that flips a switch and a row that shows a toast. Both
 * rows and the back text route to the single onClick. The switch state lives only in the view and
 * the open field, and nothing is persisted.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mRLView;
    private RelativeLayout mRLView2;
    private Switch mSwitch1;
    /**
     * Mirrors the switch after the last row tap; nothing else in this class reads it.
     */
    private boolean open = false;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mSwitch1 = findViewById(R.id.switch1);
        mRLView = findViewById(R.id.rl_1);
        mRLView2 = findViewById(R.id.rl_2);
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mRLView.setOnClickListener(this);
        mRLView2.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("系统设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                // The row inverts the switch: if it was checked, open becomes false and the switch
                // is unchecked, and the reverse.
                open = !mSwitch1.isChecked();
                if (open) {
                    mSwitch1.setChecked(true);
                } else {
                    mSwitch1.setChecked(false);
                }
                break;
            case R.id.rl_2:
                ToastUtils.showMyToast(this, "清除成功！");
                break;

            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
