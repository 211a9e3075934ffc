// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

/** State of the SDK's string decoders; its class initialisation fails here. */
public final class cancelWorkContinuation {
    public static Object BuildConfig;
    public static int values;

    static {
        if (true) throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
