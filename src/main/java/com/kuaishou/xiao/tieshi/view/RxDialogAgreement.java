/*
 * Dialog built from dialog_agreement that exposes its three parts. setContent fills the text from
 * a string resource, getCheckBox lets the caller read or set the tick, and setSureListener
 * attaches the confirm action. The dialog neither checks the box nor closes itself; closing is
 * left to that listener.
 */
package com.kuaishou.xiao.tieshi.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.kuaishou.xiao.tieshi.R;

/**
 * The agreement text, a box to tick and a confirm button. The caller decides on confirm whether
 * the box is ticked.
 */
public class RxDialogAgreement extends Dialog {
    private TextView mTvContent;
    private CheckBox mCheckBox;
    private TextView mTvSure;

    public RxDialogAgreement(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement);
        mTvContent = findViewById(R.id.tv_content);
        mCheckBox = findViewById(R.id.cb_agree);
        mTvSure = findViewById(R.id.tv_sure);
    }

    public void setContent(int resId) {
        mTvContent.setText(resId);
    }

    public CheckBox getCheckBox() {
        return mCheckBox;
    }

    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }
}
