package com.velvetec.provider.predict.worker;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.client.getCode;
import com.velvetec.internal.WorkContinuation;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

public class IntervalWarmUpLocationProvidersWorker extends Worker {

    private static Handler handlerRef;

    // Counters used only for parity checks
    private static int counterA = 1;
    private static int counterB;

    private static char[] encodedChars = {'{', '\u00fd', '\u00fe', '\u00f8', '\u00fc', '\u0103'};

    public static OneTimeWorkRequest valueOf(Handler handler, long initialDelay, long intervalMs) {
        handlerRef = handler;

        Data.Builder data = new Data.Builder()
                .putLong("warm_up_interval_ms", intervalMs);

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(IntervalWarmUpLocationProvidersWorker.class)
                .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                .setInputData(data.build())
                .addTag("IntervalWarmUpLocationProvidersWorker")
                .build();
        int parity = counterA + 95;
        counterB = parity % 128;
        if (parity % 2 != 0) {
            throw null;
        }
        return request;
    }

    public IntervalWarmUpLocationProvidersWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Warms up location providers, waits for the configured interval and asks to be run again.
     **/
    @Override
    public Worker.Result doWork() {
        try {
            int parity = counterB + 33;
            counterA = parity % 128;
            long intervalMs;
            if (parity % 2 == 0) {
                intervalMs = getInputData().getLong("warm_up_interval_ms", 1L);
                if (intervalMs < 10000L) {
                    return Worker.Result.success();
                }
            } else {
                intervalMs = getInputData().getLong("warm_up_interval_ms", 0L);
                if (intervalMs < 10000L) {
                    return Worker.Result.success();
                }
            }
            try {
                ((Class) getCode.CancelReason(41 - View.MeasureSpec.getMode(0),
                        10023 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (12278 - View.MeasureSpec.getSize(0)))).getMethod("values", String.class)
                        .invoke(null, "PredictorProvider doWork screen warm up interval location provider ");
            } catch (Throwable th) {
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
            if (handlerRef != null) {
                int parity1 = counterA + 71;
                counterB = parity1 % 128;
                Context applicationContext = getApplicationContext();
                Handler handler = handlerRef;
                Object[] decoded = new Object[1];
                decode("\0\u0001\u0001\0\u0001\u0001", new int[]{0, 6, 147, 5}, false, decoded);
                String source = ((String) decoded[0]).intern();
                try {
                    Object[] args = new Object[3];
                    args[2] = source;
                    args[1] = handler;
                    args[0] = applicationContext;
                    ((Class) getCode.CancelReason((ViewConfiguration.getScrollDefaultDelay() >> 16) + 66,
                            TextUtils.indexOf("", '0', 0) + 10354,
                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 63011)))
                            .getMethod("BuildConfig", Context.class, Handler.class, String.class).invoke(null, args);
                } catch (Throwable th2) {
                    if (th2.getCause() != null) {
                        throw th2.getCause();
                    }
                    throw th2;
                }
                int parity2 = counterB + 15;
                counterA = parity2 % 128;
            }
            try {
                Thread.sleep(intervalMs);
                return Worker.Result.retry();
            } catch (Exception e) {
                Object[] args = {e.getMessage()};
                try {
                    ((Class) getCode.CancelReason(41 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            TextUtils.indexOf("", "") + 10024, (char) (12278 - View.MeasureSpec.getSize(0))))
                            .getMethod("values", Throwable.class, String.class, Object[].class)
                            .invoke(null, e, "An error occurred while delay a worker. Details: {0}.", args);
                } catch (Throwable th3) {
                    if (th3.getCause() != null) {
                        throw th3.getCause();
                    }
                    throw th3;
                }
                e.printStackTrace();
                return Worker.Result.success();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Decodes a string from the encoded char table: picks a slice, applies the bit mask,
     * rotates it, optionally reverses it and subtracts the offset.
     **/
    private static void decode(String mask, int[] params, boolean reverse, Object[] out) throws UnsupportedEncodingException {
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        String result;
        synchronized (WorkContinuation.valueOf) {
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, start, chars, 0, length);
            if (maskBytes != null) {
                char[] masked = new char[length];
                WorkContinuation.values = 0;
                char previous = '\0';
                while (WorkContinuation.values < length) {
                    if (maskBytes[WorkContinuation.values] == 1) {
                        masked[WorkContinuation.values] = (char) ((chars[WorkContinuation.values] << 1) + 1 - previous);
                    } else {
                        masked[WorkContinuation.values] = (char) ((chars[WorkContinuation.values] << 1) - previous);
                    }
                    previous = masked[WorkContinuation.values];
                    WorkContinuation.values++;
                }
                chars = masked;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                WorkContinuation.values = 0;
                while (WorkContinuation.values < length) {
                    reversed[WorkContinuation.values] = chars[length - WorkContinuation.values - 1];
                    WorkContinuation.values++;
                }
                chars = reversed;
            }
            if (offset > 0) {
                WorkContinuation.values = 0;
                while (WorkContinuation.values < length) {
                    chars[WorkContinuation.values] = (char) (chars[WorkContinuation.values] - offset);
                    WorkContinuation.values++;
                }
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
