// Stands in for com.bigkoo.pickerview.TimePickerView of the pickerview library (not served by any
// registry): only what PersonalFragment calls. No wheels: a dialog with the cancel and submit
// buttons, where submit reports the current date.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog mDialog;

    private TimePickerView(final Builder builder) {
        mDialog = new Dialog(builder.mContext);
        mDialog.setCanceledOnTouchOutside(builder.mOutSideCancelable);
        LinearLayout bar = new LinearLayout(builder.mContext);
        TextView cancel = button(builder.mContext, builder.mCancelText, builder.mCancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView submit = button(builder.mContext, builder.mSubmitText, builder.mSubmitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.mListener.onTimeSelect(new Date(), v);
                mDialog.dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(submit);
        mDialog.setContentView(bar);
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(40, 30, 40, 30);
        return button;
    }

    public void show() {
        mDialog.show();
    }

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private String mCancelText, mSubmitText;
        private int mCancelColor, mSubmitColor;
        private boolean mOutSideCancelable;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Which fields the wheels show; no wheels here: ignored. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String text) {
            mCancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            mSubmitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            mSubmitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            mCancelColor = color;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mOutSideCancelable = cancelable;
            return this;
        }

        /** Always a dialog: ignored. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
