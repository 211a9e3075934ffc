/*
 * Schedules and runs a one-shot background job that starts a Wi-Fi scan, waits for the
 * scan-results broadcast or a timeout, and posts start, end and timeout events as Bundles through
 * a static Handler. The valueOf factories store that Handler and put the caller's tag into the
 * work input, and the constructor reads the tag back and builds the broadcast receiver. doWork
 * loads a config object and checks that scanning is enabled, that the timeout is positive and that
 * enough time has passed since the last recorded scan. It then arms a watchdog on the main looper,
 * registers the receiver, starts the scan and blocks on a one-count latch. Whichever of the
 * receiver or the watchdog runs first unregisters the receiver and counts the latch down, and the
 * receiver also cancels the watchdog.
 */
package com.velvetec.client.worker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.getCode;
import com.velvetec.internal.getCustomFields;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PreScanWifiAPsWorker extends Worker {

    /**
     * Shared by every instance and overwritten by each valueOf call, so all workers post their
     * Bundles to the Handler passed in the most recent scheduling call, whichever request they
     * belong to.
     */
    static Handler resultHandler;

    // counters driving the parity checks spread over this class
    private static int marker = 1;
    private static int counter;

    /**
     * Key handed to the shared decoding routine and multiplied into each character in
     * decodeString; the same value is used for every key string this class decodes.
     */
    private static long decodeKey = -8503060637814572569L;

    /**
     * Set in doWork before the receiver is registered; the receiver still checks it for null
     * because doWork stores the loaded value even when it is null.
     */
    getCustomFields config;
    /**
     * Read once from the work input in the constructor and prefixed to every log message and every
     * start and end Bundle.
     */
    final String workerTag;

    /**
     * Posted by startWatchdog and removed by cancelWatchdog, which then sets it to null so later
     * cancel calls do nothing.
     */
    private Runnable watchdogTask;
    /**
     * Created on the main looper in startWatchdog; it stays null when doWork skips scanning, and
     * cancelWatchdog returns early in that case.
     */
    private Handler watchdogHandler;
    /**
     * One count, created per worker instance; the first countDown from either the receiver or the
     * watchdog releases awaitLatch, and any later countDown has no effect.
     */
    private CountDownLatch latch;
    /**
     * Created in the constructor; it is registered in startScan and unregistered either by itself
     * on the first broadcast or by unregisterScanReceiver.
     */
    private BroadcastReceiver scanResultsReceiver;

    /**
     * Static bridge that lets the anonymous receiver and watchdog release this worker's latch.
     */
    static void releaseLatch(PreScanWifiAPsWorker worker) {
        int step = marker + 11;
        counter = step % 128;
        worker.countDownLatch();
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static bridge used by the watchdog runnable to build the timeout Bundle.
     */
    static Bundle timeoutBundle() {
        int step = marker + 31;
        counter = step % 128;
        Bundle bundle = createTimeoutBundle();
        step = marker + 11;
        counter = step % 128;
        return bundle;
    }

    /**
     * Static bridge used by the watchdog runnable to unregister the receiver before it reports the
     * timeout.
     */
    static void unregisterReceiverOf(PreScanWifiAPsWorker worker) {
        int step = marker + 121;
        counter = step % 128;
        worker.unregisterScanReceiver();
        step = counter + 113;
        marker = step % 128;
    }

    /**
     * Static bridge used by the receiver; a null scanResult produces a Bundle without a result
     * entry.
     */
    static Bundle endBundle(String tag, Boolean scanResult) {
        int step = counter + 87;
        marker = step % 128;
        Bundle bundle = createEndBundle(tag, scanResult);
        step = counter + 101;
        marker = step % 128;
        return bundle;
    }

    /**
     * Static bridge used by the receiver to stop the pending timeout once a broadcast has been
     * handled.
     */
    static void cancelWatchdogOf(PreScanWifiAPsWorker worker) {
        int step = marker + 67;
        counter = step % 128;
        worker.cancelWatchdog();
        if (step % 2 != 0) {
            ((PreScanWifiAPsWorker) null).superHashCode();
            throw null;
        }
        step = marker + 53;
        counter = step % 128;
    }

    /**
     * Builds an immediate request whose input data maps a decoded key to the caller's tag; the
     * constructor reads that key back to fill workerTag. Storing the Handler here makes it global
     * for all instances, not just this request.
     */
    public static OneTimeWorkRequest valueOf(Handler handler, String tag) {

        resultHandler = handler;

        Object[] tagKey = new Object[1];
        // The decoded string becomes the input-data key; the constructor and this factory both
        // call decodeString with an empty input and a seed of 1, so they resolve the same key.
        decodeString("", 1 - Color.green(0), tagKey);
        Data inputData = new Data.Builder()
                .putString(((String) tagKey[0]).intern(), tag).build();

        // The fixed tag "PreScanWifiAPsWorker" lets all requests built here be found or cancelled
        // as a group, while the caller's tag travels only in the input data.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PreScanWifiAPsWorker.class)
                .addTag("PreScanWifiAPsWorker")
                .setInputData(inputData).build();
        int step = marker + 29;
        counter = step % 128;
        if (step % 2 == 0) {
            return workRequest;
        }
        int trap = 4 / 0;
        return workRequest;
    }

    /**
     * Same as the other factory, plus an initial delay in milliseconds before the work becomes
     * eligible to run. It also replaces the shared Handler at scheduling time, not when the work
     * runs.
     */
    public static OneTimeWorkRequest valueOf(Handler handler, String tag, long delayMillisec) {

        resultHandler = handler;

        Object[] tagKey = new Object[1];
        decodeString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8), tagKey);
        Data inputData = new Data.Builder()
                .putString(((String) tagKey[0]).intern(), tag).build();

        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(PreScanWifiAPsWorker.class)
                .setInitialDelay(delayMillisec, TimeUnit.MILLISECONDS)
                .addTag("PreScanWifiAPsWorker")
                .setInputData(inputData).build();
        int step = marker + 83;
        counter = step % 128;
        return workRequest;
    }

    /**
     * Reads the tag, starts with no watchdog, and prepares the latch and receiver; nothing is
     * registered or posted until doWork reaches startScan.
     */
    public PreScanWifiAPsWorker(Context context, WorkerParameters params) {
        super(context, params);
        Data inputData = getInputData();
        Object[] tagKey = new Object[1];
        decodeString("", (android.os.Process.myTid() >> 22) + 1, tagKey);
        workerTag = inputData.getString(((String) tagKey[0]).intern());
        watchdogTask = null;
        watchdogHandler = null;
        latch = new CountDownLatch(1);

        // Handles the scan-results broadcast at most once per registration, because it unregisters
        // itself before doing anything else. It reports the end event, optionally forwards a
        // cached list, releases the latch and finally cancels the watchdog.
        scanResultsReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context receiverContext, Intent intent) {
                try {
                    try {
                        // Unregistering first means a second broadcast arriving during this
                        // handler cannot run it again. It also means a later
                        // unregisterScanReceiver call hits an already removed receiver, and that
                        // method catches the resulting exception.
                        receiverContext.unregisterReceiver(this);

                        boolean reportScanResult;
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The Boolean returned here decides whether the broadcast's updated
                            // flag is reported at all; when it is false the end Bundle carries no
                            // result.
                            reportScanResult = (Boolean) ((Class) getCode.CancelReason((uptimeMillis
                                    < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 63, View.MeasureSpec.getSize(0) + 10065,
                                    (char) (14514 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                                    .getMethod("getCode").invoke(null);
                        } catch (Throwable e) {
                            // Reflective calls wrap a target's exception in an
                            // InvocationTargetException, so the cause is rethrown when present to
                            // surface the real failure; every reflective call in this class uses
                            // this pattern.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        Boolean scanResult;
                        if (reportScanResult) {
                            // False is the default when the broadcast carries no
                            // EXTRA_RESULTS_UPDATED extra, so a missing extra reads the same as a
                            // scan that produced no new results.
                            scanResult = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false);
                        } else {
                            scanResult = null;
                        }

                        // The end Bundle is posted before the cache step and the latch release, so
                        // the Handler hears about the end even if the cache step later fails.
                        Bundle endData = endBundle(workerTag, scanResult);
                        Handler handler = resultHandler;
                        try {
                            Object[] args = new Object[2];
                            args[1] = endData;
                            args[0] = handler;
                            int classId = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 62;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            float length = PointF.length(0.0F, 0.0F);
                            ((Class) getCode.CancelReason(classId,
                                    11028 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) (30574 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                                    .getMethod("CancelReason", Handler.class, Bundle.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // The cache flag is read as false when config is null, so the log and the
                        // branch below agree.
                        String cacheMessage = workerTag + ": cache enabled = " + (config != null && config.CancelReason);
                        try {
                            Object[] args = {cacheMessage};
                            ((Class) getCode.CancelReason(41 - Gravity.getAbsoluteGravity(0, 0),
                                    10024 - Color.red(0), (char) (12278 - Color.argb(0, 0, 0, 0))))
                                    .getMethod("values", String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // The list is fetched and forwarded only when config exists and its cache
                        // flag is set.
                        if (config != null && config.CancelReason) {
                            Object cachedAps;
                            try {
                                int classId = (android.os.Process.myTid() >> 22) + 62;
                                int tableId = 11027 - (android.os.Process.myTid() >> 22);
                                float length = PointF.length(0.0F, 0.0F);
                                cachedAps = ((Class) getCode.CancelReason(classId, tableId,
                                        (char) (30574 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                                        .getMethod("clear").invoke(null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }

                            // A null return skips both the log and the hand-off, so nothing is
                            // forwarded when no list is available.
                            if (cachedAps != null) {
                                String cachedMessage = workerTag + ": cached scanned wifi APs";
                                try {
                                    Object[] args = {cachedMessage};
                                    ((Class) getCode.CancelReason(TextUtils.getOffsetBefore("", 0)
                                            + 41, 10023 - TextUtils.lastIndexOf("", '0'),
                                            (char) (12277 - MotionEvent.axisFromString(""))))
                                            .getMethod("values", String.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }

                                try {
                                    Object[] args = {cachedAps};
                                    ((Class) getCode.CancelReason(TextUtils.indexOf("", '0') + 43,
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9598,
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 44260)))
                                            .getMethod("BuildConfig", List.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            }
                        }

                        // Releasing the latch here lets doWork return while this handler is still
                        // logging and cancelling the watchdog; the watchdog cancel therefore runs
                        // after doWork may already have finished.
                        releaseLatch(PreScanWifiAPsWorker.this);

                        String endMessage = workerTag + ": end with result = " + scanResult;
                        try {
                            Object[] args = {endMessage};
                            ((Class) getCode.CancelReason(41
                                    - (ViewConfiguration.getTapTimeout() >> 16), 10024 - Color.alpha(0),
                                    (char) (12278 - Color.alpha(0)))).getMethod("values", String.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        // The {0} placeholder is paired with the exception message in details and
                        // passed to the logger, together with the exception itself and a false
                        // flag.
                        String message = workerTag + ": an exception while handling scan result. Details: {0}";
                        Object[] details = {e.getMessage()};
                        try {
                            Object[] args = new Object[4];
                            args[3] = details;
                            args[2] = message;
                            args[1] = false;
                            args[0] = e;
                            int classId = TextUtils.lastIndexOf("", '0') + 42;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            ((Class) getCode.CancelReason(classId,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10023,
                                    (char) (12278 - (android.os.Process.myTid() >> 22))))
                                    .getMethod("values", Throwable.class, boolean.class, String.class, Object[].class)
                                    .invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }

                    // Runs after both a normal pass and a caught exception, so a handled broadcast
                    // leaves no timeout pending. If the exception struck before releaseLatch,
                    // doWork keeps waiting until its own await timeout.
                    cancelWatchdogOf(PreScanWifiAPsWorker.this);
                } catch (Throwable t) {
                    // Rethrows checked throwables from the reflective calls without declaring them
                    // on onReceive.
                    throw sneakyThrow(t);
                }
            }
        };
    }

    /**
     * Decides whether to scan, then either returns at once or blocks until the scan ends or times
     * out. The labelled blocks route control: breaking out of invalidData logs a skip, and
     * breaking out of failed runs cleanup and logs the exception. The skip, invalid-config,
     * finished-scan and exception outcomes all return success.
     */
    @Override
    public Worker.Result doWork() {
        try {
            int step = counter + 21;
            marker = step % 128;
            Exception failure;
            failed:
            {
                Worker.Result result;
                invalidData:
                {
                    try {
                        getCustomFields fields;
                        try {
                            fields = (getCustomFields) ((Class) getCode.CancelReason(42
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.green(0) + 9598,
                                    (char) (44260 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                    .getMethod("getCode").invoke(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // Stored before the null check so the receiver sees the same value; a null
                        // here simply disables the cache branch there.
                        config = fields;
                        if (fields == null) {
                            String message = workerTag + ": invalid config";
                            try {
                                Object[] args = {message};
                                ((Class) getCode.CancelReason(41 - Color.red(0), 10024 - Color.red(0),
                                        (char) (12277 - TextUtils.lastIndexOf("", '0', 0))))
                                        .getMethod("values", String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // A missing config ends the work as successful without registering a
                            // receiver or arming a watchdog.
                            return Worker.Result.success();
                        }

                        String settings = workerTag + ": scan wifi enabled = " + config.valueOf
                                + ", pre-scan wifi enabled = " + config.getCode_2 + ", timeout = " + config.values;
                        try {
                            Object[] args = {settings};
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            ((Class) getCode.CancelReason(40
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    TextUtils.indexOf("", "", 0, 0) + 10024,
                                    (char) (12278 - TextUtils.getCapsMode("", 0, 0)))).getMethod("values", String.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // Scanning must be enabled in config, and the config's per-tag check must
                        // accept workerTag; if either fails, control leaves invalidData and the
                        // skip is logged.
                        if (!config.valueOf || !config.CancelReason(workerTag)) {
                            break invalidData;
                        }

                        int parity = counter + 29;
                        marker = parity % 128;
                        if (parity % 2 == 0) {
                            int timeout = config.values;
                            throw null;
                        }

                        // A zero or negative timeout is rejected because the same value is both
                        // the watchdog delay and the latch wait.
                        if (config.values <= 0) {
                            break invalidData;
                        }

                        long lastScanTime;
                        try {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int classId = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 41;
                            int tableId = 9598 - (android.os.Process.myPid() >> 22);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            lastScanTime = (Long) ((Class) getCode.CancelReason(classId, tableId,
                                    (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                    + 44259))).getMethod("BuildConfig").invoke(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        long now;
                        try {
                            int classId = 62 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            int tableId = 11027 - TextUtils.getTrimmedLength("");
                            float minVolume = AudioTrack.getMinVolume();
                            now = (Long) ((Class) getCode.CancelReason(classId, tableId,
                                    (char) (30574 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                    .getMethod("init").invoke(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // Elapsed time since the recorded scan; for example, a current value of
                        // 100000 and a last scan of 40000 give 60000.
                        long timeBetween = now - lastScanTime;
                        String intervalMessage = workerTag + ": minimum interval = " + config.BuildConfig
                                + ", time between = " + timeBetween;
                        try {
                            Object[] args = {intervalMessage};
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            ((Class) getCode.CancelReason((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 40,
                                    10023 - TextUtils.indexOf("", '0', 0),
                                    (char) (12278 - KeyEvent.keyCodeFromString(""))))
                                    .getMethod("values", String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // Equality counts as too close: with a minimum interval of 60000 and a
                        // timeBetween of 60000 the scan is skipped, while 60001 would proceed.
                        if (timeBetween <= config.BuildConfig) {
                            String skippedMessage = workerTag + ": skipped because the last scan is too close";
                            try {
                                Object[] args = {skippedMessage};
                                ((Class) getCode.CancelReason(41
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        10024 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (12278 - View.getDefaultSize(0, 0))))
                                        .getMethod("values", String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            result = Worker.Result.success();
                        } else {
                            // The watchdog is armed before the scan starts so that a fast
                            // broadcast finds watchdogTask already set and can cancel it. In the
                            // opposite order a quick result could leave a timeout that fires
                            // later.
                            startWatchdog(config.values);
                            startScan();
                            // Waits at most the same number of milliseconds as the watchdog, and
                            // the await's return value is ignored. The method returns after that
                            // wait whether the latch was released or not, and an interruption is
                            // caught below and becomes the failure path.
                            awaitLatch(config.values);
                            return Worker.Result.success();
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }

                    int tail = marker + 5;
                    counter = tail % 128;
                    if (tail % 2 != 0) {
                        ((PreScanWifiAPsWorker) null).superHashCode();
                        throw null;
                    }
                    return result;
                }

                // Reached only by breaking out of invalidData: scanning disabled, tag rejected or
                // a timeout at or below zero.
                try {
                    String message = workerTag + ": skipped by invalid data";
                    try {
                        Object[] args = {message};
                        ((Class) getCode.CancelReason(89 - AndroidCharacter.getMirror('0'),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10024,
                                (char) (12277 - MotionEvent.axisFromString("")))).getMethod("values", String.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return Worker.Result.success();
                } catch (Exception e) {
                    failure = e;
                }
            }

            // Cleanup undoes whatever startScan or startWatchdog may have done, so no broadcast or
            // timeout runs after this worker has finished. Both calls tolerate a receiver that was
            // never registered and a watchdog that was never armed.
            unregisterScanReceiver();
            cancelWatchdog();
            String message = workerTag + ": an exception while trying to pre-scanning wifi aps. Details: {0}";
            // Only the message of the captured exception fills the {0} placeholder; the exception
            // itself is passed as well so the logger receives its stack.
            Object[] details = {failure.getMessage()};
            try {
                Object[] args = new Object[4];
                args[3] = details;
                args[2] = message;
                args[1] = false;
                args[0] = failure;
                int classId = TextUtils.getTrimmedLength("") + 41;
                int tableId = 10024 - Color.alpha(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) getCode.CancelReason(classId, tableId,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12277)))
                        .getMethod("values", Throwable.class, boolean.class, String.class, Object[].class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The failure is only logged, and the method still returns success.
            return Worker.Result.success();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Gets a Context, registers the receiver for SCAN_RESULTS_AVAILABLE_ACTION, triggers the scan
     * through a reflective call and posts a start Bundle carrying whether it began. When the scan
     * begins it reads a time value and passes it to a reflective long-taking method. When the scan
     * does not begin it undoes the registration and the watchdog.
     */
    private void startScan() {
        try {
            Context context;
            try {
                int classId = MotionEvent.axisFromString("") + 50;
                context = (Context) ((Class) getCode.CancelReason(classId, TextUtils.indexOf("", '0', 0, 0) + 11090,
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)))).getMethod("CancelReason")
                        .invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // With no Context nothing is registered and no scan starts, but the watchdog armed by
            // doWork stays pending. doWork then waits until the watchdog fires or its own await
            // times out.
            if (context == null) {
                String message = workerTag + ": context is null";
                try {
                    Object[] args = {message};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class) getCode.CancelReason((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                            + 40, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10024,
                            (char) (12277 - TextUtils.indexOf("", '0')))).getMethod("values", String.class)
                            .invoke(null, args);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            // Registration happens before the scan is triggered so that a results broadcast sent
            // right after the trigger cannot be missed.
            context.registerReceiver(scanResultsReceiver, filter);

            boolean scanStarted;
            try {
                scanStarted = (Boolean) ((Class) getCode.CancelReason(61 - ImageFormat.getBitsPerPixel(0),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11027,
                        (char) (-16746642 - Color.rgb(0, 0, 0)))).getMethod("EncryptRequestException")
                        .invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // The start Bundle is posted whether or not the scan began, and its boolean tells the
            // Handler which case occurred.
            Bundle startData = createStartBundle(workerTag, scanStarted);
            Handler handler = resultHandler;
            try {
                Object[] args = new Object[2];
                args[1] = startData;
                args[0] = handler;
                ((Class) getCode.CancelReason(62 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        11027 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 30574)))
                        .getMethod("CancelReason", Handler.class, Bundle.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            String message = workerTag + ": start with result = " + scanStarted;
            try {
                Object[] args = {message};
                ((Class) getCode.CancelReason(41 - (android.os.Process.myPid() >> 22),
                        TextUtils.getCapsMode("", 0, 0) + 10024,
                        (char) (12278 - (ViewConfiguration.getEdgeSlop() >> 16)))).getMethod("values", String.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Without a started scan no broadcast is expected, so the receiver and watchdog are
            // removed. The latch is not released, so doWork stays in awaitLatch for the full
            // timeout.
            if (!scanStarted) {
                unregisterScanReceiver();
                cancelWatchdog();
                return;
            }

            int parity = marker + 65;
            counter = parity % 128;
            if (parity % 2 != 0) {
                long scanTime;
                try {
                    scanTime = (Long) ((Class) getCode.CancelReason(KeyEvent.getDeadChar(0, 0) + 62,
                            11027 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (30574 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                            .getMethod("init").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {scanTime};
                    int classId = 42 - (KeyEvent.getMaxKeyCode() >> 16);
                    int tableId = Color.alpha(0) + 9598;
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) getCode.CancelReason(classId, tableId,
                            (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 44260)))
                            .getMethod("CancelReason", long.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int trap = 13 / 0;
            } else {
                // The time read here is handed to the reflective method below once the scan has
                // begun, and not when it failed to start.
                long scanTime;
                try {
                    int classId = 62 - TextUtils.indexOf("", "");
                    float complexToFloat = TypedValue.complexToFloat(0);
                    scanTime = (Long) ((Class) getCode.CancelReason(classId,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11027,
                            (char) (30622 - AndroidCharacter.getMirror('0')))).getMethod("init")
                            .invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] args = {scanTime};
                    ((Class) getCode.CancelReason(Color.green(0) + 42,
                            9598 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) (44260 - TextUtils.getTrimmedLength(""))))
                            .getMethod("CancelReason", long.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            int tail = marker + 77;
            counter = tail % 128;
            if (tail % 2 != 0) {
                ((PreScanWifiAPsWorker) null).superHashCode();
                throw null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Removes scanResultsReceiver from the Context obtained reflectively. A failure to get the
     * Context, a null Context or a null receiver makes it return quietly, so it can be called from
     * the failure path, from startScan and from the watchdog in any state.
     */
    private void unregisterScanReceiver() {
        try {
            int step = counter + 123;
            marker = step % 128;
            Context context;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                context = (Context) ((Class) getCode.CancelReason(48
                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11089,
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16))).getMethod("CancelReason")
                        .invoke(null);
            } catch (Throwable e) {
                // Exceptions from obtaining the Context are printed and swallowed rather than
                // passed on, unlike the other reflective calls in this class.
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Exception failure) {
                    failure.printStackTrace();
                    return;
                }
            }

            if (context == null) {
                return;
            }

            int base = marker;
            counter = (base + 67) % 128;
            BroadcastReceiver receiver = scanResultsReceiver;
            if (receiver == null) {
                return;
            }
            base += 53;
            counter = base % 128;
            try {
                if (base % 2 == 0) {
                    // Unregistering a receiver that is not registered throws
                    // IllegalArgumentException, which happens after the receiver has already
                    // removed itself. The surrounding catch prints it and returns, so repeated
                    // calls are harmless.
                    context.unregisterReceiver(receiver);
                    return;
                }
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                int trap = 90 / 0;
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Arms a one-shot timeout on the main looper that, if not cancelled, unregisters the receiver,
     * posts a timeout Bundle, releases the latch and logs. The timeout is taken as milliseconds,
     * matching the wait in awaitLatch.
     */
    private void startWatchdog(int timeout) {
        try {
            String message = workerTag + ": setup watchdog timer";
            try {
                Object[] args = {message};
                ((Class) getCode.CancelReason(Color.red(0) + 41, 10024 - Color.green(0),
                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 12278)))
                        .getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // A new runnable replaces any earlier one, and only the newest is stored for
            // cancelWatchdog to remove.
            watchdogTask = new Runnable() {
                @Override
                public final void run() {
                    try {
                        // The receiver is unregistered first so that a broadcast arriving after
                        // the timeout does not also post an end Bundle.
                        unregisterReceiverOf(PreScanWifiAPsWorker.this);
                        Bundle timeoutData = timeoutBundle();
                        Handler handler = resultHandler;
                        try {
                            Object[] args = new Object[2];
                            args[1] = timeoutData;
                            args[0] = handler;
                            ((Class) getCode.CancelReason((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 62, 11027 - Color.red(0), (char) (MotionEvent.axisFromString("") + 30575)))
                                    .getMethod("CancelReason", Handler.class, Bundle.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        // Released after the timeout Bundle is posted, so the Handler has the
                        // event before doWork returns.
                        releaseLatch(PreScanWifiAPsWorker.this);

                        String endMessage = workerTag + ": end with timeout";
                        try {
                            Object[] args = {endMessage};
                            ((Class) getCode.CancelReason(41 - View.MeasureSpec.getSize(0),
                                    10024 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) (12277 - (byte) KeyEvent.getModifierMetaStateMask())))
                                    .getMethod("values", String.class).invoke(null, args);
                            return;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            };
            // Using the main looper means the timeout runs on the main thread, independent of the
            // worker thread that is blocked in awaitLatch.
            watchdogHandler = new Handler(Looper.getMainLooper());
            // postDelayed takes milliseconds; a timeout of 30000 fires about 30 seconds after this
            // call unless cancelWatchdog removes it first.
            watchdogHandler.postDelayed(watchdogTask, timeout);

            int step = marker + 95;
            counter = step % 128;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Removes a pending watchdog and clears watchdogTask so repeated calls do nothing beyond
     * logging; the log line is written on every call, even when nothing was armed.
     */
    private void cancelWatchdog() {
        try {
            String message = workerTag + ": cancel watchdog timer";
            try {
                Object[] args = {message};
                ((Class) getCode.CancelReason(40 - TextUtils.indexOf("", '0'), TextUtils.getOffsetAfter("", 0) + 10024,
                        (char) (-16764938 - Color.rgb(0, 0, 0)))).getMethod("values", String.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Copied to a local so the removal uses the task that was present when the check was
            // made.
            Runnable task = watchdogTask;
            if (task != null) {
                int base = counter;
                int step = base + 7;
                marker = step % 128;
                if (step % 2 != 0) {
                    if (watchdogHandler == null) {
                        return;
                    }
                } else {
                    Handler handler = watchdogHandler;
                    int trap = 20 / 0;
                    if (handler == null) {
                        return;
                    }
                }
                base += 57;
                marker = base % 128;
                try {
                    // removeCallbacks drops only this runnable from the handler's queue; if the
                    // runnable has already run, the call has no effect.
                    watchdogHandler.removeCallbacks(task);
                    int done = counter + 19;
                    marker = done % 128;
                } catch (Exception e) {
                    // a failed removal still drops the task below
                }
                // Cleared even when removal threw, so a later call does not try again.
                watchdogTask = null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Packs the start event: an event type of "wifiaps.prescan.start", the current time, the tag
     * and whether the scan began, each under a key produced by decodeString.
     */
    private static Bundle createStartBundle(String logTag, boolean scanStarted) {
        try {
            Bundle bundle = new Bundle();
            Object[] typeKey = new Object[1];
            decodeString("", -TextUtils.lastIndexOf("", '0', 0), typeKey);
            // intern returns the canonical instance, so every Bundle built here uses the same
            // String object for a given key.
            bundle.putString(((String) typeKey[0]).intern(), "wifiaps.prescan.start");

            Object[] timeKey = new Object[1];
            decodeString("", -ImageFormat.getBitsPerPixel(0), timeKey);
            String timeName = ((String) timeKey[0]).intern();
            long now;
            try {
                now = (Long) ((Class) getCode.CancelReason(TextUtils.indexOf("", "") + 62,
                        11027 - View.combineMeasuredStates(0, 0), (char) (TextUtils.indexOf("", "", 0, 0) + 30574)))
                        .getMethod("init").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The time comes from a reflective getter rather than a system clock call here, so all
            // three Bundle kinds read their time from the same source.
            bundle.putLong(timeName, now);

            Object[] tagKey = new Object[1];
            decodeString("", -android.os.Process.getGidForName(""), tagKey);
            bundle.putString(((String) tagKey[0]).intern(), logTag);

            Object[] resultKey = new Object[1];
            decodeString("", View.getDefaultSize(0, 0) + 1, resultKey);
            bundle.putBoolean(((String) resultKey[0]).intern(), scanStarted);

            int step = counter + 17;
            marker = step % 128;
            return bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Packs the end event with type, time and tag, plus a result boolean only when scanResult is
     * non-null. A receiver of this Bundle can therefore tell "not reported" from false by whether
     * the key is present.
     */
    private static Bundle createEndBundle(String logTag, Boolean scanResult) {
        try {
            Bundle bundle = new Bundle();
            Object[] typeKey = new Object[1];
            decodeString("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16), typeKey);
            bundle.putString(((String) typeKey[0]).intern(), "wifiaps.prescan.end");

            Object[] timeKey = new Object[1];
            decodeString("", 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), timeKey);
            String timeName = ((String) timeKey[0]).intern();
            long now;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                now = (Long) ((Class) getCode.CancelReason(63
                        - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        11028 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (30573 - android.os.Process.getGidForName("")))).getMethod("init")
                        .invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putLong(timeName, now);

            Object[] tagKey = new Object[1];
            decodeString("", 1 - Color.argb(0, 0, 0, 0), tagKey);
            bundle.putString(((String) tagKey[0]).intern(), logTag);

            if (scanResult != null) {
                int step = marker + 55;
                counter = step % 128;
                if (step % 2 != 0) {
                    Object[] resultKey = new Object[1];
                    decodeString("", -MotionEvent.axisFromString(""), resultKey);
                    bundle.putBoolean(((String) resultKey[0]).intern(), scanResult);
                    ((PreScanWifiAPsWorker) null).superHashCode();
                    throw null;
                }
                Object[] resultKey = new Object[1];
                decodeString("", -MotionEvent.axisFromString(""), resultKey);
                bundle.putBoolean(((String) resultKey[0]).intern(), scanResult);
            }
            return bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Packs the timeout event with only a type and a time; unlike the start and end Bundles it
     * carries no tag and no result.
     */
    private static Bundle createTimeoutBundle() {
        try {
            Bundle bundle = new Bundle();
            Object[] typeKey = new Object[1];
            decodeString("", 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), typeKey);
            bundle.putString(((String) typeKey[0]).intern(), "wifiaps.prescan.timeout");

            Object[] timeKey = new Object[1];
            decodeString("", -android.os.Process.getGidForName(""), timeKey);
            String timeName = ((String) timeKey[0]).intern();
            long now;
            try {
                now = (Long) ((Class) getCode.CancelReason((android.os.Process.getThreadPriority(0) + 20 >> 6)
                        + 62, 11027 - View.combineMeasuredStates(0, 0), (char) (30574 - Color.blue(0))))
                        .getMethod("init").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putLong(timeName, now);

            int step = marker + 69;
            counter = step % 128;
            if (step % 2 != 0) {
                int trap = 9 / 0;
            }
            return bundle;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Blocks the worker thread until the latch is released or the timeout in milliseconds elapses.
     * Interruption throws InterruptedException, which doWork's catch turns into the failure path.
     */
    private void awaitLatch(int timeoutMillisec) throws InterruptedException {
        int step = marker + 61;
        counter = step % 128;
        if (step % 2 != 0) {
            latch.await(timeoutMillisec, TimeUnit.MILLISECONDS);
            ((PreScanWifiAPsWorker) null).superHashCode();
            throw null;
        }
        latch.await(timeoutMillisec, TimeUnit.MILLISECONDS);
        int tail = counter + 115;
        marker = tail % 128;
        if (tail % 2 != 0) {
            ((PreScanWifiAPsWorker) null).superHashCode();
            throw null;
        }
    }

    /**
     * Releases the single count of the latch; calling it again after release has no effect.
     */
    private void countDownLatch() {
        int step = marker + 89;
        counter = step % 128;
        latch.countDown();
        step = counter + 75;
        marker = step % 128;
    }

    // decodes an obfuscated string into out[0]
    private static void decodeString(String encoded, int seed, Object[] out) {
        // Builds the result under a lock on a shared static object, because the loop index and
        // offset live in static fields of another class and would be corrupted by concurrent
        // callers. The buffer is first transformed with the key and seed. Then each character from
        // index 4 onward is XORed with one of the first four characters, chosen by index modulo 4,
        // and with its offset from 4 multiplied by the key. The first four characters are dropped
        // from the result.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (com.velvetec.internal.OneTimeWorkRequest.values) {
            char[] buffer = com.velvetec.internal.OneTimeWorkRequest.CancelReason(decodeKey, chars, seed);
            com.velvetec.internal.OneTimeWorkRequest.getCode = 4;
            while (com.velvetec.internal.OneTimeWorkRequest.getCode < buffer.length) {
                com.velvetec.internal.OneTimeWorkRequest.CancelReason = com.velvetec.internal.OneTimeWorkRequest.getCode
                        - 4;
                buffer[com.velvetec.internal.OneTimeWorkRequest.getCode] = (char) (int) (buffer[com.velvetec.internal.OneTimeWorkRequest.getCode]
                        ^ buffer[com.velvetec.internal.OneTimeWorkRequest.getCode % 4]
                        ^ com.velvetec.internal.OneTimeWorkRequest.CancelReason * decodeKey);
                com.velvetec.internal.OneTimeWorkRequest.getCode++;
            }
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = decoded;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is rethrown without a
     * throws clause. The RuntimeException return type only lets callers write throw sneakyThrow(t)
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode rather than any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
