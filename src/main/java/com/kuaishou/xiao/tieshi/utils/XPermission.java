/*
 * Asks for runtime permissions and reports the outcome to one listener. requestPermissions finds
 * the permissions still missing, stores the request code and listener in static fields, and starts
 * the system request. The activity must then pass its onRequestPermissionsResult here, which
 * matches the code, clears the listener and calls it once. Only one request can be pending: a
 * second request before the first answer replaces the stored listener. showTipsDialog is
 * independent and leads to the app's settings page.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the missing ones and answers the listener once the activity
 * hands the result on through onRequestPermissionsResult.
 */
public class XPermission {

    /**
     * Both fields describe the single pending request; mListener is null when none is waiting.
     */
    private static int mRequestCode;
    private static OnPermissionListener mListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Calls onPermissionGranted at once when all are granted, else asks for the missing ones;
     * context must be an Activity then.
     */
    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Nothing is stored in this case, so a later stray result finds mListener null and is
            // ignored.
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        mListener = listener;
        // The cast fails if context is not an Activity, but only once a permission is missing.
        ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
    }

    /**
     * The answer to our request: granted only when every permission was granted (an interrupted
     * request has empty results and counts as refused).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mListener == null || requestCode != mRequestCode) {
            return;
        }
        OnPermissionListener listener = mListener;
        // Cleared before calling out, so a listener that starts a new request keeps its own
        // listener, and a repeated result is not delivered twice.
        mListener = null;
        // Any single denied entry turns this false; for example {granted, denied} counts as
        // refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * Says which permission is missing and what can't be done, with a way to the app's settings.
     */
    public static void showTipsDialog(final Context context, String name, String what) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("缺少" + name + "权限，" + what + "。请在设置中打开该权限。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI opens this app's own details page, where the permission
                        // can be switched on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }
}
