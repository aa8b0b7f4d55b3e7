// Stand-in for com.pingplusplus.android.RandomUtil (Ping++ SDK, not served).
package com.pingplusplus.android;

import java.util.Random;

public final class RandomUtil {
    public static final RandomUtil instance = new RandomUtil();
    private final Random random = new Random();

    private RandomUtil() { }

    /** A number from min to max, both included. */
    public int nextInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
