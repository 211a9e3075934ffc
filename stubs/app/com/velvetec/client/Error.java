// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.client;

public enum Error {
    NONE, UNEXPECTED, SERVER_COMMUNICATION, NETWORK_CONNECTION;

    public int getCode() {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
