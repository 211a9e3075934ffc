// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

import android.content.Context;

/** Sender of the SDK's logs. */
public final class onBluetoothDisable {
    public onBluetoothDisable(Context context, Object listener) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public String CancelReason(String url, Object... fields) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
