// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.provider.base;

/** Callback with one result. */
public interface values<T> {
    void CancelReason(T result);
}
