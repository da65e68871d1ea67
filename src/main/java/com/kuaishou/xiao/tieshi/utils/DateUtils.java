/*
 * Builds a new SimpleDateFormat with the China locale on each call, so no formatter instance is
 * shared between calls or threads.
 */
package com.kuaishou.xiao.tieshi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text.
 */
public class DateUtils {

    /**
     * The date written with the given SimpleDateFormat pattern.
     */
    public static String getDateToString2(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
