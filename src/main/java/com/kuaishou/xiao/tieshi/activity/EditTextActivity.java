/*
 * Reads the "type" extra before the views are built, so setViewData and onClick can both branch on
 * it. Only type "1" does anything: it loads and saves the "name" key through RxSPTool. Any other
 * type, or none, leaves the layout's title and an empty field, and save then only closes the
 * screen. Save trims the text and refuses an empty result, so whitespace alone is never stored.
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
import com.kuaishou.xiao.tieshi.utils.RxSPTool;
import com.kuaishou.xiao.tieshi.utils.ToastUtils;

/**
 * Edits one stored text; type "1" is the name shown on the Me tab.
 */
public class EditTextActivity extends BaseActivity {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEtContent;
    private Button mBtSave;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text);
        // This is null when the extra is absent, which the "1".equals checks tolerate without
        // throwing.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mEtContent = findViewById(R.id.et_content);
        mBtSave = findViewById(R.id.bt_save);
        mTvTitleLeft.setOnClickListener(this);
        mBtSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setViewData() {
        if ("1".equals(mType)) {
            mTvTitleDesc.setText("修改昵称");
            mEtContent.setText(RxSPTool.getString(this, "name"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.bt_save:
                // The text is trimmed before the empty check. So "  Tom " is stored as "Tom", and
                // a field holding only spaces is refused.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMyToast(this, "内容不能为空");
                    break;
                }
                if ("1".equals(mType)) {
                    RxSPTool.putString(this, "name", content);
                }
                finish();
                break;
            default:
                break;
        }
    }
}
