// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

/** State and key schedule of a string decoder; its class initialisation fails here. */
public final class OneTimeWorkRequest {
    public static Object values;
    public static int getCode, CancelReason;

    static {
        if (true) throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public static char[] CancelReason(long key, char[] chars, int seed) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
