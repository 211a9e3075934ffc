// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

/** Base of the SDK's background tasks. */
public abstract class onLocationServicesDisabled {
    public abstract Object valueOf(Object[] params);

    public void BuildConfig(Object result) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public final void values(Object[] params) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
