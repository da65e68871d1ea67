/*
 * getJson reads an asset file line by line into one string, and JsonToObject parses such a string
 * into the requested class with a new Gson. Callers chain the two to get a bean from an asset file
 * name.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the JSON lists bundled in assets and turns them into beans.
 */
public class LocalJsonUtils {

    /**
     * Returns the whole asset file as text (UTF-8); on a read error, what was read so far.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped when lines are joined. JSON needs none between tokens,
                // so parsing is unaffected.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public static <T> T JsonToObject(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
