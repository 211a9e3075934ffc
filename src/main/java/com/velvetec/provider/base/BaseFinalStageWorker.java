package com.velvetec.provider.base;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.velvetec.client.getCode;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.WorkerParameters;

/**
 * The final stage worker; passes its input data on as its output.
 *
 */
public class BaseFinalStageWorker extends Worker {

    /**
     * Create a new worker instance
     * @param context application context
     * @param workerParams worker params
     */
    public BaseFinalStageWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Build the work request.
     * @return the work request
     */
    public static OneTimeWorkRequest buildRequest() {

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(BaseFinalStageWorker.class)
                .addTag(BaseFinalStageWorker.class.getSimpleName());

        return builder.build();
    }

    @Override
    public Result doWork() {
        try {
            String message = "BaseFinalStageWorker with jobID : " + getId();
            try {
                // Invoke the logger resolved at runtime
                ((Class) getCode.CancelReason(Color.green(0) + 41, 10023 - MotionEvent.axisFromString(""),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 12278)))
                        .getMethod("values", String.class).invoke(null, message);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return Result.success(getInputData());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
