/*
 * Shows a title bar and a text field with a submit button, and the activity listens to both clicks
 * itself. Submit checks the trimmed text: empty text shows a toast and keeps the screen open, and
 * anything else shows a thanks toast and finishes.
 */
package com.kuaishou.xiao.tieshi.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;
import com.kuaishou.xiao.tieshi.base.BaseActivity;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;

/**
 * Feedback form. Like the topic comment, the text goes nowhere: it is only confirmed.
 */
public class FeedBackActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEtContent;
    private Button mBtSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mEtContent = findViewById(R.id.et_content);
        mBtSubmit = findViewById(R.id.bt_submit);
        mTvTitleLeft.setOnClickListener(this);
        mBtSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("意见反馈");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.bt_submit:
                // The text is trimmed before the check, so a field holding only spaces or line
                // breaks is refused like an empty one. The text is read only for this check.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    ToastUtils.showMyToast(this, "反馈内容不能为空");
                } else {
                    // Only this branch closes the screen. After an empty submit, the typed text
                    // stays where it was.
                    ToastUtils.showMyToast(this, "提交成功，感谢您的反馈");
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
