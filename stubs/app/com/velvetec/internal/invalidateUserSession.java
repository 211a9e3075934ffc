// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.internal;

import java.util.Map;
import java.util.Observer;

import org.json.JSONObject;

/** Client of the geolocation service. */
public final class invalidateUserSession {
    public invalidateUserSession(String host, String key) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public void values$d03a891(Object cipher) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public void values(Observer observer) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public void valueOf(JSONObject body, Observer observer) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public int getCode() {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public int values() {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }

    public Map CancelReason(String data, boolean encrypted) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
