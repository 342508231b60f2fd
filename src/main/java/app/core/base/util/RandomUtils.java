/*
 * Builds random strings from 62 letters and digits.
 */
package app.core.base.util;

import java.util.Random;

public class RandomUtils {
    public static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    // n letters and digits
    public static String randomString(int n) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // nextInt(62) yields an index from 0 to 61, one per character. An n of 0 or less gives
            // an empty string.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
