// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

/** Wi-Fi scan settings, as the pre-scan worker reads them. */
public final class getCustomFields {
    public boolean CancelReason, valueOf, getCode_2;
    public int values;
    public long BuildConfig;

    public boolean CancelReason(String tag) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
