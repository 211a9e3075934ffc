/*
 * Schedules and runs a one-time background job that logs its start and then hands the application
 * context, a stored Handler and a source label to a method looked up by reflection. BuildConfig
 * stashes the Handler in a static field and puts the label into the request's input data; doWork
 * later reads both back, so BuildConfig must run in the same process before the job executes.
 */
package com.velvetec.provider.predict.worker;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ExpandableListView;

import com.velvetec.client.getCode;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class WarmUpLocationProvidersWorker extends Worker {

    /**
     * Shared by every pending request; each BuildConfig call replaces it, and it is null in a
     * fresh process, which makes doWork skip the hand-off.
     */
    private static Handler handlerRef;

    /**
     * The delay is in milliseconds; the tag lets callers find or cancel these requests together.
     */
    public static OneTimeWorkRequest BuildConfig(Handler handler, long initialDelay, String source) {
        handlerRef = handler;

        Data.Builder data = new Data.Builder()
                .putString("ANDROID_EXTRA_WARM_UP_SOURCE", source);

        return new OneTimeWorkRequest.Builder(WarmUpLocationProvidersWorker.class)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setInputData(data.build())
                .addTag("WarmUpLocationProvidersWorker")
                .build();
    }

    public WarmUpLocationProvidersWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Worker.Result doWork() {
        try {
            final String source = getInputData().getString("ANDROID_EXTRA_WARM_UP_SOURCE");
            // A missing label is written as "null", giving "WarmUpLocationProvidersWorker:null:
            // doWork warm up location provider".
            String message = "WarmUpLocationProvidersWorker:".concat(String.valueOf(source))
                    .concat(": doWork warm up location provider");
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                ((Class) getCode.CancelReason(TextUtils.getTrimmedLength("") + 41,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10023,
                        (char) (ImageFormat.getBitsPerPixel(0) + 12279))).getMethod("values", String.class)
                        .invoke(null, message);
            } catch (Throwable th) {
                // Reflective invoke wraps the target's own exception, so the cause is rethrown in
                // its place.
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
            if (handlerRef != null) {
                Context applicationContext = getApplicationContext();
                Handler handler = handlerRef;
                try {
                    Object[] args = new Object[3];
                    // The argument order must match the looked-up signature (Context, Handler,
                    // String).
                    args[2] = source;
                    args[1] = handler;
                    args[0] = applicationContext;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class) getCode.CancelReason(66
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            ExpandableListView.getPackedPositionType(0L) + 10353,
                            (char) (TextUtils.getOffsetAfter("", 0) + 63011)))
                            .getMethod("BuildConfig", Context.class, Handler.class, String.class).invoke(null, args);
                } catch (Throwable th2) {
                    if (th2.getCause() != null) {
                        throw th2.getCause();
                    }
                    throw th2;
                }
            }
            // Success is returned whether or not the hand-off ran, so the job is never retried.
            return Worker.Result.success();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Lets checked throwables leave doWork without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
