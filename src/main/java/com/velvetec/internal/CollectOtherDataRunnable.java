/*
 * Runs two no-argument methods on the held worker through reflection, in a fixed order. The class
 * whose methods are looked up comes from a lookup call whose arguments are built from Android
 * calls on constant inputs. If the first call fails, the second is never made. An
 * InvocationTargetException is unwrapped so that the worker's own exception reaches the caller.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

public final class CollectOtherDataRunnable implements Runnable {
    private final CollectOtherDataWorker otherDataWorker;

    public CollectOtherDataRunnable(CollectOtherDataWorker worker) {
        this.otherDataWorker = worker;
    }

    @Override
    public final void run() {
        try {
            ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.indexOf("", '0', 0, 0) + 51,
                    TextUtils.indexOf("", '0') + 10899, (char) Color.blue(0))).getDeclaredMethod("getCode", null)
                    .invoke(this.otherDataWorker, null);
        } catch (Throwable e) {
            // A reflective failure raised inside the target method arrives wrapped, and its cause
            // is the exception that method threw.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }

        // Runs only after the first invocation returned normally.
        try {
            ((Class) com.velvetec.client.getCode.CancelReason(48 - TextUtils.indexOf("", '0', 0, 0),
                    10849 - Color.red(0), (char) (View.getDefaultSize(0, 0) + 50970)))
                    .getDeclaredMethod("fromCode", null).invoke(this.otherDataWorker, null);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at run time. The RuntimeException return type only lets
        // callers write throw rethrow(...) so that the compiler treats that branch as finished.
        throw (T) thrown;
    }
}
