// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.client;

public final class getCode {
    /** The hidden class table; always throws here. */
    public static Object CancelReason(int index, int offset, char key) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
