/*
 * Image getter that only forwards its TextView and context to MImageGetter, so pictures load
 * exactly as there.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * The image getter of StringActivity; loads pictures the same way as MImageGetter.
 */
public class MImageGetter2 extends MImageGetter {

    public MImageGetter2(TextView textView, Context context) {
        super(textView, context);
    }
}
