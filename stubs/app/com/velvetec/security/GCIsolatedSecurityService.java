// Stand-in for a hidden part of the SDK, which is not in this build; not the real thing.
package com.velvetec.security;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The isolated detection service. */
public final class GCIsolatedSecurityService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("the SDK's hidden classes are not part of this build");
    }
}
