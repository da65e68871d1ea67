/*
 * A CountDownTimer that keeps a TextView disabled and shows the whole seconds left on each tick,
 * then re-enables it with the retry text.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" view: disabled and showing the seconds left, then enabled again.
 */
public class TimeCountUtil extends CountDownTimer {
    private TextView mTextView;

    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division drops the part second: 59999 ms left shows 59.
        mTextView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setEnabled(true);
    }
}
