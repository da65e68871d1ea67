// Stands in for com.bigkoo.pickerview.OptionsPickerView of the pickerview library (not served by
// any registry): only what PersonalFragment calls. No wheel: a dialog showing the caller's layout,
// where the first option is always the selected one.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Dialog mDialog;
    private final OnOptionsSelectListener mListener;

    private OptionsPickerView(Builder builder) {
        mListener = builder.mListener;
        mDialog = new Dialog(builder.mContext);
        View view = LayoutInflater.from(builder.mContext).inflate(builder.mLayoutRes, null);
        builder.mCustomListener.customLayout(view);
        mDialog.setContentView(view);
    }

    public void setPicker(List<?> items) {
        // Nothing to show them in: option 0 stays selected.
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Reports the selected option to the listener. */
    public void returnData() {
        mListener.onOptionsSelect(0, 0, 0, null);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private int mLayoutRes;
        private CustomListener mCustomListener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            mLayoutRes = layoutRes;
            mCustomListener = customListener;
            return this;
        }

        /** No wheel, so no divider: ignored. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Always a dialog: ignored. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
