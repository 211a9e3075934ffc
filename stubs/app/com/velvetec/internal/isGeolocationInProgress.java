// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

/** Host and key of the geolocation service, as the request worker reads them. */
public final class isGeolocationInProgress {
    public String valueOf() {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public String CancelReason() {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
