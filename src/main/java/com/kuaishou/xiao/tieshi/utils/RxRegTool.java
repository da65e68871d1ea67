/*
 * Format checks on user input; a null number is rejected rather than thrown on.
 */
package com.kuaishou.xiao.tieshi.utils;

/**
 * Input format checks.
 */
public class RxRegTool {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
