/*
 * Ruler for weight that only reorders arguments: initViewParam(value, max, min) calls the parent
 * with min and max back in order and a factor of 1.
 */
package com.kuaishou.xiao.tieshi.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The weight screen's ruler: a DecimalScaleRulerView set up with the maximum before the minimum.
 */
public class ScaleRulerView extends DecimalScaleRulerView {

    public interface OnValueChangeListener extends DecimalScaleRulerView.OnValueChangeListener {
    }

    public ScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViewParam(float value, float max, float min) {
        initViewParam(value, min, max, 1);
    }
}
