/*
 * Makes the status bar a transparent layer over the window content and, when asked, pushes one
 * view down by the bar's height. Both public methods do exactly the same thing. The height comes
 * from the system's status_bar_height dimen, or is 0 when that resource is missing.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Makes the status bar transparent so a screen's picture runs up behind it.
 */
public class StatusBarUtil {

    /**
     * needOffsetView, when given, is moved down by the status bar height so it stays below it.
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        // A translucent status bar draws its own scrim, so it is cleared, and the window is told
        // to draw the bar background so that setStatusBarColor takes effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (needOffsetView != null) {
            // The view's layout params must be margin params, or this cast fails; each call adds
            // the height again, so two calls shift the view twice.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /**
     * The same for a screen made of fragments.
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
