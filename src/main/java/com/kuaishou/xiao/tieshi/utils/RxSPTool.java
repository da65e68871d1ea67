/*
 * Reads and writes typed values in one private SharedPreferences file. Each call opens the file
 * through sp, so callers need only a Context.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in one SharedPreferences file. A key never written reads as "", 0, 0.0f or
 * false.
 */
public class RxSPTool {
    private static final String FILE_NAME = "config";

    private static SharedPreferences sp(Context context) {
        // Every Context of the app reaches the same named file, so the application context and an
        // activity see the same values, as the test relies on.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void putFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key) {
        return sp(context).getFloat(key, 0.0f);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
