/*
 * Shows a short toast with the given text in the given context; nothing is kept.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the whole app.
 */
public class ToastUtils {

    public static void showMyToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
