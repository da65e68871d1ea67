/*
 * Dialog from dialog_sure_cancel with a message and two buttons whose click listeners come from
 * the caller. setContent replaces the text shown. Nothing here dismisses the dialog, so each
 * listener must call dismiss itself.
 */
package com.kuaishou.xiao.tieshi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;

/**
 * A question with sure and cancel buttons; the caller's listeners close it.
 */
public class RxDialogSureCancel extends Dialog {
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        setContentView(R.layout.dialog_sure_cancel);
        mTvContent = findViewById(R.id.tv_content);
        mTvSure = findViewById(R.id.tv_sure);
        mTvCancel = findViewById(R.id.tv_cancel);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
