// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

/** Runner of the SDK's background tasks. */
public final class toString {
    public static toString getCode() {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public void CancelReason(VelveTecClient<?> task) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
