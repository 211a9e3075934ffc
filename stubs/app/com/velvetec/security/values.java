// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.security;

import android.os.IBinder;

/** Interface of the isolated detection service. */
public interface values {
    String BuildConfig(String stub);

    final class values_2 {
        /** Proxy of the service's binder. */
        public static final class values_3 implements values {
            public values_3(IBinder remote) {
                throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
            }

            @Override
            public String BuildConfig(String stub) {
                throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
            }
        }
    }
}
