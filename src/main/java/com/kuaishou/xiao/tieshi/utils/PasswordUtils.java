/*
 * Hashes a password with PBKDF2 under a fresh random 16-byte salt and checks a typed password
 * against a stored value. hash and matches both go through pbkdf2 with the same iteration count
 * and 256-bit output. Changing ITERATIONS or the algorithm therefore makes every hash stored
 * earlier stop matching.
 */
package com.kuaishou.xiao.tieshi.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Keeps the registered password as "salt:hash" (PBKDF2), never as plain text.
 */
public class PasswordUtils {
    private static final int ITERATIONS = 10000;

    public static String hash(String pwd) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        // Both parts use NO_WRAP Base64, which has no ':' in its alphabet, so matches can split on
        // the single colon.
        return encode(salt) + ":" + encode(pbkdf2(pwd, salt));
    }

    /**
     * A stored value that is not "salt:hash" is a plain password kept before hashing.
     */
    public static boolean matches(String pwd, String stored) {
        String[] parts = stored.split(":");
        try {
            if (parts.length == 2) {
                byte[] salt = Base64.decode(parts[0], Base64.NO_WRAP);
                // isEqual compares every byte, so the time it takes does not depend on where the
                // first difference lies.
                return MessageDigest.isEqual(pbkdf2(pwd, salt), Base64.decode(parts[1], Base64.NO_WRAP));
            }
        } catch (IllegalArgumentException e) {
            // Not Base64: a plain password.
        }
        return pwd.equals(stored);
    }

    private static byte[] pbkdf2(String pwd, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(pwd.toCharArray(), salt, ITERATIONS, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
