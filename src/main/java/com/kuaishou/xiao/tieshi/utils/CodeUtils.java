/*
 * Keeps one shared instance, made lazily on the first getInstance call without locking. All codes
 * therefore come from the same Random.
 */
package com.kuaishou.xiao.tieshi.utils;

import java.util.Random;

/**
 * Makes the verification codes sent by SMS at registration.
 */
public class CodeUtils {
    private static CodeUtils sInstance;
    private final Random mRandom = new Random();

    public static CodeUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CodeUtils();
        }
        return sInstance;
    }

    /**
     * A new random four-digit code each call.
     */
    public String createCode() {
        // nextInt(9000) gives 0 to 8999, so the code runs from 1000 to 9999 and never starts with
        // 0.
        return String.valueOf(1000 + mRandom.nextInt(9000));
    }
}
