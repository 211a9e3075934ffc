/*
 * Tracks transactions from start to upload and keeps the files each one leaves in the app's files
 * directory. BuildConfig opens a transaction: it records a new id as active, seeds an 18-entry
 * metadata array and queues a task that saves that array and trims older finished logs to ten.
 * values closes a transaction: storeError writes the error fields into its metadata file, the id
 * leaves the active list, and pushLogs queues a task that uploads finished log and metadata pairs
 * to the address in pvsValue and deletes them. Context lookups, file reads, writes, deletes and
 * logging go through classes resolved by com.velvetec.client.getCode.CancelReason and called by
 * reflection. Checked failures leave the methods unchanged through sneakyThrow.
 */
package com.velvetec.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the ids of open transactions and the pvs value. The anonymous tasks it
 * submits read both through the static accessors, so a transaction's log counts as finished, for
 * pruning and for upload, only once its id has left transactionIds.
 */
public final class Error {
    // Counters driving the opaque branch checks spread through this class
    static int checkState = 1;
    /**
     * Every update stores a non-negative sum modulo 128, so checkState and checkCounter stay
     * within 0 to 127. Both are plain statics, read and written without any lock.
     */
    static int checkCounter;
    // Character table read by decodeString
    private static char[] encodedChars = {};
    private final int maxEntries = 14;
    /**
     * Set by each BuildConfig call. The upload task reads it per file: when it is empty, the files
     * are deleted or kept under the rules there; otherwise normalizeUrl of it is the first
     * argument of the post.
     */
    String pvsValue;
    /**
     * Ids of transactions opened by BuildConfig and not yet closed by values. The count-based
     * pruning and the upload task both skip a log whose id is still listed, so an open
     * transaction's log is never pruned by count or uploaded.
     */
    List<String> transactionIds = new ArrayList();

    /**
     * Static accessor that the anonymous tasks call as getTransactionIds(Error.this). It returns
     * the live list rather than a copy, so contains sees any removal made by removeTransaction
     * before the check runs.
     */
    static List<String> getTransactionIds(Error error) {
        int i = checkCounter + 49;
        checkState = i % 128;
        List<String> ids = error.transactionIds;
        if (i % 2 == 0) {
            ((Error) null).superHashCode();
            throw null;
        }
        return ids;
    }

    /**
     * Returns the field as it is at call time. The upload task calls this for every file it
     * handles, so a BuildConfig call that changes pvsValue mid-run affects the files handled after
     * it.
     */
    static String getPvsValue(Error error) {
        int counter = checkCounter;
        int i = counter + 19;
        checkState = i % 128;
        String value = error.pvsValue;
        int i2 = counter + 5;
        checkState = i2 % 128;
        return value;
    }

    /**
     * Passes the pvs value through normalize before the upload task gives it to
     * onBluetoothDisable.CancelReason as the first argument. A null url fails inside normalize
     * with NullPointerException.
     */
    static String normalizeUrl(String url) {
        int i = checkCounter + 41;
        checkState = i % 128;
        String result = normalize(url);
        int i2 = checkState + 49;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 61 / 0;
        }
        return result;
    }

    /**
     * Opens a transaction and returns its new UUID string. It records the id as active, keeps the
     * pvs value, logs the start, builds the metadata array and queues a background task that saves
     * that array and prunes old logs, without waiting for the task to finish. Because the method
     * is synchronized, two BuildConfig calls on one instance never interleave their changes to
     * transactionIds and pvsValue.
     */
    public final synchronized String BuildConfig(String username, String cloudProjectId, String pvsMetaData) {
        try {
            int i = checkState + 121;
            checkCounter = i % 128;
            if (i % 2 == 0) {
                // UUID.randomUUID gives a 36-character id made of hex digits and hyphens, with no
                // underscore. That matters later, because file names are split on underscores to
                // recover the id.
                final String uuid = UUID.randomUUID().toString();
                // The id is added before the task is queued, so the pruning pass in that same task
                // already treats this transaction as open and leaves its log alone.
                this.transactionIds.add(uuid);
                this.pvsValue = pvsMetaData;
                // TextUtils.isEmpty is true for both null and the empty string, and either case
                // takes the decoded replacement instead of the caller's value.
                if (TextUtils.isEmpty(pvsMetaData)) {
                    int i1 = checkState + 101;
                    checkCounter = i1 % 128;
                    Object[] decoded = new Object[1];
                    // decodeString returns nothing and hands its result back through the
                    // one-element array, so decoded[0] is read and interned only after the call.
                    decodeString("", new int[]{}, true, decoded);
                    this.pvsValue = ((String) decoded[0]).intern();
                }
                try {
                    // The arguments are placed by index to match the reflective signature
                    // (boolean, String): the flag first, the new id second.
                    Object[] args = new Object[2];
                    args[1] = uuid;
                    args[0] = true;
                    ((Class) com.velvetec.client.getCode.CancelReason(55
                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 10569 - View.resolveSize(0, 0),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 55036)))
                            .getMethod("BuildConfig", boolean.class, String.class).invoke(null, args);
                } catch (Throwable t) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Taking getCause rethrows the target's own
                    // exception. A failure of the lookup itself has no cause and is rethrown as it
                    // is. Every reflective call in this class unwraps in the same way.
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The start line is logged through the reflective getCode(String) call before any
                // file work, so it appears even if a later step throws.
                String startMessage = "Start PVS transaction:" + uuid;
                try {
                    Object[] args = {startMessage};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i1 = 56 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int i2 = 10569 - View.MeasureSpec.getSize(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) com.velvetec.client.getCode.CancelReason(i1, i2,
                            (char) (55036 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                            .getMethod("getCode", String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The formatter is set to UTC on the next line and is used only for metadata[4],
                // so the stored time does not depend on the device's time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", com.velvetec.core.values.getCode_2);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Object context;
                try {
                    // Fetches the object that the following init(Context) call receives. If this
                    // or any later reflective step throws, BuildConfig exits before anything is
                    // queued, even though the id is already in transactionIds.
                    context = ((Class) com.velvetec.client.getCode.CancelReason(49
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 11089,
                            (char) View.combineMeasuredStates(0, 0))).getMethod("CancelReason", null).invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object initialized;
                try {
                    Object[] args = {context};
                    // The static init(Context) returns the object whose values() result is later
                    // stored at index 13.
                    initialized = ((Class) com.velvetec.client.getCode.CancelReason(Drawable.resolveOpacity(0, 0) + 62,
                            TextUtils.indexOf("", "", 0, 0) + 11027, (char) (Color.rgb(0, 0, 0) + 16807790)))
                            .getMethod("init", Context.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                Object initializedValue;
                try {
                    int i1 = Color.blue(0) + 32;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // values() is invoked on the object returned by init, not statically. Its
                    // result becomes metadata[13].
                    initializedValue = ((Class) com.velvetec.client.getCode.CancelReason(i1,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2936,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30273)))
                            .getMethod("values", null).invoke(initialized, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The array has eighteen slots, matching the eighteen metadata values the upload
                // task spreads into onBluetoothDisable.CancelReason. Slots holding texts such as
                // MSG_NA or TIMEOUT_NA are seeded with those texts. storeError later passes the
                // same texts as the third reflective argument when it writes this transaction's
                // real values.
                String[] metadata = new String[18];
                metadata[0] = uuid;
                String user;
                // A null username is stored as the USER_NA text. Any other value, including an
                // empty one, is kept as given.
                if (username == null) {
                    int i1 = checkCounter + 65;
                    checkState = i1 % 128;
                    user = "USER_NA";
                    if (i1 % 2 == 0) {
                        int unused = 73 / 0;
                    }
                } else {
                    user = username;
                }
                metadata[1] = user;
                // cloudProjectId is stored as given, null included. Slot 6 separately carries the
                // CLOUD_PROJECT_NA text, which storeError pairs with the numeric cloud project.
                metadata[2] = cloudProjectId;
                metadata[3] = "Android 2.13.0";
                // Long.valueOf boxes the time because SimpleDateFormat.format(Object) accepts a
                // Number as milliseconds since the epoch.
                metadata[4] = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
                metadata[5] = "";
                metadata[6] = "CLOUD_PROJECT_NA";
                metadata[7] = "TIMEOUT_NA";
                // The results of this call and the next are stored through an Object[] view of the
                // String array. A result that is not a String would fail at that store with
                // ArrayStoreException.
                Object description;
                try {
                    int i1 = (android.os.Process.myPid() >> 22) + 62;
                    float length = PointF.length(0.0F, 0.0F);
                    description = ((Class) com.velvetec.client.getCode.CancelReason(i1,
                            11027 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (char) (Drawable.resolveOpacity(0, 0) + 30574))).getMethod("BuildConfig", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((Object[]) metadata)[8] = description;
                Object state;
                try {
                    state = ((Class) com.velvetec.client.getCode.CancelReason(62 - Color.blue(0),
                            TextUtils.indexOf("", '0', 0, 0) + 11028,
                            (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 30574))).getMethod("values", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                ((Object[]) metadata)[9] = state;
                // Slot 10 receives a decoded string. storeError decodes with the same arguments to
                // form the text it writes the error code against.
                Object[] decoded = new Object[1];
                decodeString("", new int[]{}, false, decoded);
                metadata[10] = ((String) decoded[0]).intern();
                metadata[11] = "MSG_NA";
                metadata[12] = "";
                ((Object[]) metadata)[13] = initializedValue;
                metadata[14] = "ERROR_SUB_CATEGORY_NA";
                metadata[15] = "APP_STATUS_NA";
                metadata[16] = "CONNECTION_TYPE_NA";
                metadata[17] = "CONNECTION_STATUS_NA";
                // toString.getCode() supplies the object whose CancelReason runs the task. The
                // task is named storePvsMetadata@ followed by this Error's toString(), since that
                // expression is evaluated in BuildConfig and not inside the anonymous class.
                toString.getCode().CancelReason(new VelveTecClient<String>(metadata) {
                    @Override
                    public final VelveTecClient.Result compute() {
                        try {
                            Object currentContext;
                            try {
                                currentContext = ((Class) com.velvetec.client.getCode.CancelReason(48
                                        - TextUtils.lastIndexOf("", '0', 0), 11088 - TextUtils.lastIndexOf("", '0', 0),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("CancelReason", null)
                                        .invoke(null, null);
                            } catch (Throwable t) {
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw t;
                            }
                            // With no context, neither the save nor the pruning runs and the task
                            // ends.
                            if (currentContext != null) {
                                // Store the metadata of the new transaction
                                try {
                                    // Any Exception from the two reflective calls below is caught
                                    // and dropped, so a failed save still lets pruning go ahead. A
                                    // throwable that is not an Exception reaches the outer handler
                                    // instead.
                                    Object metadataContext;
                                    try {
                                        metadataContext = ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.getTrimmedLength("")
                                                + 49, (ViewConfiguration.getTapTimeout() >> 16) + 11089,
                                                (char) (android.os.Process.myPid() >> 22)))
                                                .getMethod("CancelReason", null).invoke(null, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // The file name is the metadata prefix followed by the uuid.
                                    // The upload task rebuilds the same name from a log file's id,
                                    // so the two must stay in step.
                                    String metadataName = "geocomplypvsmetadata_" + uuid;
                                    try {
                                        Object[] args = new Object[3];
                                        // params, a field of VelveTecClient, is passed as the
                                        // String[] third argument of valueOf(Context, String,
                                        // String[]).
                                        args[2] = params;
                                        args[1] = metadataName;
                                        args[0] = metadataContext;
                                        ((Class) com.velvetec.client.getCode.CancelReason(53
                                                - TextUtils.lastIndexOf("", '0', 0, 0),
                                                9819 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                (char) (5590 - TextUtils.getOffsetBefore("", 0))))
                                                .getMethod("valueOf", Context.class, String.class, String[].class)
                                                .invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (Exception ignored) {
                                }
                                // Keep at most ten log files of finished transactions
                                try {
                                    Context context;
                                    try {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int i3 = 50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                        int i4 = 11089 - View.resolveSize(0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        context = (Context) ((Class) com.velvetec.client.getCode.CancelReason(i3, i4,
                                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                                .getMethod("CancelReason", null).invoke(null, null);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    // listFiles returns null when the directory cannot be read,
                                    // and pruning is then skipped entirely.
                                    File[] files = context.getFilesDir().listFiles();
                                    if (files != null) {
                                        // The TreeSet orders the reflectively built log objects by
                                        // their natural ordering and drops any that compare equal,
                                        // so first() is the element that ordering ranks lowest.
                                        TreeSet<Object> finishedLogs = new TreeSet<>();
                                        for (File file : files) {
                                            String name = file.getName();
                                            // The test uses contains rather than startsWith. split
                                            // takes the text between the first and second
                                            // underscore: for the log prefix followed by a UUID,
                                            // the pieces are the prefix text and then the whole
                                            // UUID, because UUIDs hold hyphens only.
                                            if (name.contains("geocomplypvslog_")
                                                    && !Error.getTransactionIds(Error.this).contains(name.split("_")[1])) {
                                                Object logFile;
                                                try {
                                                    Object[] args = {name};
                                                    int i3 = View.resolveSize(0, 0) + 75;
                                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F,
                                                            0.0F);
                                                    // Each set element is built from the file name
                                                    // through a String constructor found by reflection.
                                                    // The loop below casts elements back to File, so the
                                                    // constructed class must be File or a subclass of
                                                    // it.
                                                    logFile = ((Class) com.velvetec.client.getCode.CancelReason(i3,
                                                            9640 - (complexToFraction > 0.0F ? 1
                                                            : complexToFraction == 0.0F ? 0 : -1),
                                                            (char) (Color.blue(0) + 23714)))
                                                            .getDeclaredConstructor(String.class).newInstance(args);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                finishedLogs.add(logFile);
                                            }
                                        }
                                        // Example: with 13 finished logs, three passes run. Each
                                        // pass deletes the lowest-ordered log and its metadata and
                                        // removes that log from the set, leaving 10.
                                        while (finishedLogs.size() > 10) {
                                            File file = (File) finishedLogs.first();
                                            String name = file.getName();
                                            Object logContext;
                                            try {
                                                logContext = ((Class) com.velvetec.client.getCode.CancelReason(49
                                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                        -16766127 - Color.rgb(0, 0, 0),
                                                        (char) (MotionEvent.axisFromString("") + 1)))
                                                        .getMethod("CancelReason", null).invoke(null, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            try {
                                                // valueOf(Context, String) is called with the log
                                                // name to delete that log, and then with the
                                                // matching metadata name to delete the metadata.
                                                Object[] args = new Object[2];
                                                args[1] = name;
                                                args[0] = logContext;
                                                int i3 = MotionEvent.axisFromString("") + 55;
                                                int i4 = TextUtils.indexOf("", '0') + 9820;
                                                float complexToFloat1 = TypedValue.complexToFloat(0);
                                                ((Class) com.velvetec.client.getCode.CancelReason(i3, i4,
                                                        (char) ((complexToFloat1 > 0.0F ? 1
                                                        : complexToFloat1 == 0.0F ? 0 : -1) + 5590)))
                                                        .getMethod("valueOf", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            Object metadataContext;
                                            try {
                                                int i3 = Gravity.getAbsoluteGravity(0, 0) + 49;
                                                float minVolume = AudioTrack.getMinVolume();
                                                metadataContext = ((Class) com.velvetec.client.getCode.CancelReason(i3,
                                                        11089 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                        (char) Drawable.resolveOpacity(0, 0)))
                                                        .getMethod("CancelReason", null).invoke(null, null);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // replace swaps the log prefix for the metadata
                                            // prefix, so the log of id X is paired with the
                                            // metadata of id X.
                                            String metadataName = name.replace("geocomplypvslog_", "geocomplypvsmetadata_");
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = metadataName;
                                                args[0] = metadataContext;
                                                int i3 = 54 - ExpandableListView.getPackedPositionType(0L);
                                                int i4 = Color.rgb(0, 0, 0) + 16787035;
                                                float maxVolume = AudioTrack.getMaxVolume();
                                                ((Class) com.velvetec.client.getCode.CancelReason(i3, i4,
                                                        (char) (5591
                                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                                        .getMethod("valueOf", Context.class, String.class)
                                                        .invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // Removing the element shrinks the set, so the loop
                                            // ends once ten remain. If a deletion throws, the
                                            // catch below ends pruning early, the rest of the logs
                                            // are kept, and the exception is not rethrown.
                                            finishedLogs.remove(file);
                                        }
                                    }
                                    return null;
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                            return null;
                        } catch (Throwable undeclared) {
                            // Throwables that are not an Exception, such as an Error unwrapped
                            // from a reflective call, pass through here and are rethrown
                            // unchanged.
                            throw Error.sneakyThrow(undeclared);
                        }
                    }
                }.setName(new StringBuilder("storePvsMetadata@").append(toString()).toString()));
                // The uuid is returned without waiting for the queued task, so the metadata file
                // may not exist yet when the caller continues.
                return uuid;
            }
            String uuid = UUID.randomUUID().toString();
            this.transactionIds.add(uuid);
            this.pvsValue = pvsMetaData;
            TextUtils.isEmpty(pvsMetaData);
            throw null;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked exceptions, such as the UnsupportedEncodingException
            // declared by decodeString, leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Writes one error's fields into the metadata file of one transaction. Each reflective
     * BuildConfig(Context, file, text, value) call passes the metadata file name, the text seeded
     * into that slot when the transaction opened, and the value for this error, in a fixed order.
     * An Exception in any write skips the writes after it and is logged. The end line is written
     * in both cases.
     */
    private static void storeError(int code, String message, long extra, String transactionId, long cloudProject,
            float timeout, String details, String subCategory, boolean appState, String connectionType,
            boolean connectionStatus) {
        try {
            int i1 = checkCounter + 53;
            checkState = i1 % 128;
            Object context;
            if (i1 % 2 == 0) {
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    context = ((Class) com.velvetec.client.getCode.CancelReason((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 48,
                            11089 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) View.combineMeasuredStates(0, 0))).getMethod("CancelReason", null).invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                int unused = 7 / 0;
                if (context == null) {
                    int i3 = checkCounter + 57;
                    checkState = i3 % 128;
                    return;
                }
            } else {
                try {
                    context = ((Class) com.velvetec.client.getCode.CancelReason(49
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            11089 - KeyEvent.keyCodeFromString(""),
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("CancelReason", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // A null context means no file can be reached, so the method returns before
                // logging or writing anything.
                if (context == null) {
                    int i3 = checkCounter + 57;
                    checkState = i3 % 128;
                    return;
                }
            }
            int i2 = checkState + 17;
            checkCounter = i2 % 128;
            // This start line is logged before the writes and pairs with the End PVS transaction
            // line written after them.
            String storeMessage = "Store error code for PVS transaction:" + transactionId;
            try {
                Object[] args = {storeMessage};
                int i4 = TextUtils.indexOf("", '0') + 56;
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ((Class) com.velvetec.client.getCode.CancelReason(i4,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10568,
                        (char) (55036 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                        .getMethod("getCode", String.class).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            try {
                Object[] decoded = new Object[1];
                decodeString("", new int[]{}, false, decoded);
                // The code's key is decoded with the same arguments BuildConfig used for slot 10,
                // so the code is paired with that slot's text.
                String codeKey = ((String) decoded[0]).intern();
                // String.valueOf turns the int into decimal text; for example, 7 becomes "7".
                String codeValue = String.valueOf(code);
                try {
                    Object[] args = new Object[4];
                    args[3] = codeValue;
                    args[2] = codeKey;
                    // Every write targets the metadata file named by the metadata prefix plus
                    // transactionId, which is the name BuildConfig's task saved for that id.
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    int i4 = -16777162 - Color.rgb(0, 0, 0);
                    int i5 = 9819 - (ViewConfiguration.getEdgeSlop() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ((Class) com.velvetec.client.getCode.CancelReason(i4, i5,
                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5589)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    Object[] args = new Object[4];
                    args[3] = message;
                    // The message is paired with MSG_NA, the text seeded in slot 11.
                    args[2] = "MSG_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    ((Class) com.velvetec.client.getCode.CancelReason(102 - AndroidCharacter.getMirror('0'),
                            KeyEvent.normalizeMetaState(0) + 9819,
                            (char) ((android.os.Process.myPid() >> 22) + 5590)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // extra is written as decimal text; for example, 1500L becomes "1500".
                String extraValue = String.valueOf(extra);
                try {
                    Object[] args = new Object[4];
                    args[3] = extraValue;
                    args[2] = "";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    ((Class) com.velvetec.client.getCode.CancelReason(54
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            Drawable.resolveOpacity(0, 0) + 9819,
                            (char) (5590 - View.MeasureSpec.getMode(0))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                try {
                    Object[] args = new Object[4];
                    args[3] = details;
                    args[2] = "";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    ((Class) com.velvetec.client.getCode.CancelReason(53
                            - (byte) KeyEvent.getModifierMetaStateMask(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 9819,
                            (char) (5589 - TextUtils.lastIndexOf("", '0', 0))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The cloud project number is written as decimal text against CLOUD_PROJECT_NA,
                // the text seeded in slot 6.
                String cloudProjectValue = String.valueOf(cloudProject);
                try {
                    Object[] args = new Object[4];
                    args[3] = cloudProjectValue;
                    args[2] = "CLOUD_PROJECT_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class) com.velvetec.client.getCode.CancelReason(54
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            ImageFormat.getBitsPerPixel(0) + 9820, (char) (5590 - Color.alpha(0))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // String.valueOf on a float uses Java's float formatting, so 30f becomes "30.0"
                // and 2.5f becomes "2.5".
                String timeoutValue = String.valueOf(timeout);
                try {
                    Object[] args = new Object[4];
                    args[3] = timeoutValue;
                    args[2] = "TIMEOUT_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    ((Class) com.velvetec.client.getCode.CancelReason((KeyEvent.getMaxKeyCode() >> 16) + 54,
                            9819 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (View.getDefaultSize(0, 0) + 5590)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // This pairs the USER_NA text, which slot 1 holds only when BuildConfig got a null
                // username, with an empty value.
                try {
                    Object[] args = new Object[4];
                    args[3] = "";
                    args[2] = "USER_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) com.velvetec.client.getCode.CancelReason(54
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)
                            + 9819, (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 5591)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // subCategory is paired with ERROR_SUB_CATEGORY_NA, the text seeded in slot 14. A
                // null subCategory is passed on as null.
                try {
                    Object[] args = new Object[4];
                    args[3] = subCategory;
                    args[2] = "ERROR_SUB_CATEGORY_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    ((Class) com.velvetec.client.getCode.CancelReason(54
                            - (ViewConfiguration.getTapTimeout() >> 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9819,
                            (char) (5590 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class,
                            String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // The stored app status is the inverse of appState: true is written as "false" and
                // false as "true".
                boolean appStatus;
                if (!appState) {
                    appStatus = true;
                } else {
                    int i4 = checkCounter + 55;
                    checkState = i4 % 128;
                    appStatus = false;
                }
                String appStatusValue = String.valueOf(appStatus);
                try {
                    Object[] args = new Object[4];
                    args[3] = appStatusValue;
                    args[2] = "APP_STATUS_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    ((Class) com.velvetec.client.getCode.CancelReason(53 - android.os.Process.getGidForName(""),
                            9819 - Color.alpha(0), (char) (TextUtils.lastIndexOf("", '0', 0) + 5591)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class, String.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // connectionType goes against the slot 16 text, and connectionStatus, below,
                // against the slot 17 text, as "true" or "false".
                try {
                    Object[] args = new Object[4];
                    args[3] = connectionType;
                    args[2] = "CONNECTION_TYPE_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    ((Class) com.velvetec.client.getCode.CancelReason(54
                            - ExpandableListView.getPackedPositionGroup(0L), 9819 - KeyEvent.getDeadChar(0, 0),
                            (char) (5590 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                            .getMethod("BuildConfig", Context.class, String.class, String.class, String.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                String connectionStatusValue = String.valueOf(connectionStatus);
                try {
                    Object[] args = new Object[4];
                    args[3] = connectionStatusValue;
                    args[2] = "CONNECTION_STATUS_NA";
                    args[1] = "geocomplypvsmetadata_" + transactionId;
                    args[0] = context;
                    int i4 = 54 - View.combineMeasuredStates(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    ((Class) com.velvetec.client.getCode.CancelReason(i4,
                            9818 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 5590)))
                            .getMethod("BuildConfig", Context.class, String.class, String.class, String.class)
                            .invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } catch (Exception e) {
                // The exception, the pattern text and its message are passed to the reflective
                // CancelReason(Throwable, String, Object[]) call. The {0} in the pattern is where
                // e.getMessage() belongs.
                Object[] details1 = {e.getMessage()};
                try {
                    Object[] args = new Object[3];
                    args[2] = details1;
                    args[1] = "An exception occurred while parsing error code to string. Details: {0}";
                    args[0] = e;
                    float maxVolume = AudioTrack.getMaxVolume();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) com.velvetec.client.getCode.CancelReason((maxVolume > 0.0F ? 1
                            : maxVolume == 0.0F ? 0 : -1) + 54,
                            10570 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (55035 - ExpandableListView.getPackedPositionGroup(0L))))
                            .getMethod("CancelReason", Throwable.class, String.class, Object[].class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Reached after all the writes, or after a failed write was logged, so any call that
            // found a context logs its end unless the failure report itself throws.
            String endMessage = "End PVS transaction " + transactionId;
            try {
                Object[] args = {endMessage};
                ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getScrollDefaultDelay() >> 16)
                        + 55, 10568 - android.os.Process.getGidForName(""),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 55035)))
                        .getMethod("getCode", String.class).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int i4 = checkCounter + 57;
            checkState = i4 % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Drops the id from the active list, so the upload task and the pruning pass treat the
     * transaction as finished. List.remove(Object) deletes only the first equal element and leaves
     * the list unchanged when the id is absent.
     */
    private void removeTransaction(String transactionId) {
        int i = checkCounter + 43;
        checkState = i % 128;
        this.transactionIds.remove(transactionId);
        int i2 = checkState + 107;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Error) null).superHashCode();
            throw null;
        }
    }

    /**
     * Queues a task, built with transactionId, named PushPvsLog@ followed by this instance's
     * toString() and given setTimeout(30000). The task walks the given files, uploads and deletes
     * finished pairs, and cleans up pairs missing one half. Nothing is queued when no context is
     * available.
     */
    private void pushLogs(File[] files, String transactionId) {
        try {
            int i = checkCounter + 83;
            checkState = i % 128;
            Object currentContext;
            try {
                int i3 = 49 - (ViewConfiguration.getTouchSlop() >> 8);
                currentContext = ((Class) com.velvetec.client.getCode.CancelReason(i3,
                        11089 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) View.combineMeasuredStates(0, 0))).getMethod("CancelReason", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            if (currentContext != null) {
                // setFiles stores the array in the task before it is queued, so compute works on
                // exactly the array that was passed to pushLogs.
                VelveTecClient client = new VelveTecClient<String>(transactionId) {
                    private File[] logFiles;

                    // Returns the task itself so that setFiles, setName and setTimeout can be
                    // chained before submission.
                    final VelveTecClient setFiles(File[] fileList) {
                        this.logFiles = fileList;
                        return this;
                    }

                    @Override
                    public final VelveTecClient.Result compute() {
                        try {
                            Context context;
                            try {
                                try {
                                    int i = View.MeasureSpec.makeMeasureSpec(0, 0) + 49;
                                    int i1 = (android.os.Process.myPid() >> 22) + 11089;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    context = (Context) ((Class) com.velvetec.client.getCode.CancelReason(i, i1,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                            .getMethod("CancelReason", null).invoke(null, null);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                            } catch (Exception e) {
                                // An Exception while getting the context ends the run before any
                                // file is touched.
                                return null;
                            }
                            long currentTimeMillis;
                            File[] logs;
                            int length;
                            try {
                                currentTimeMillis = System.currentTimeMillis();
                                int matching = 0;
                                if (this.logFiles != null) {
                                    for (File logFile : this.logFiles) {
                                        String name = logFile.getName();
                                        if (name.contains(params[0]) && name.contains("geocomplypvs")) {
                                            matching++;
                                        }
                                    }
                                }
                                if (matching != 0) {
                                    int half = matching / 2;
                                }
                                // logs.length throws NullPointerException when setFiles received
                                // null, and the catch turns that into an early return.
                                logs = this.logFiles;
                                length = logs.length;
                            } catch (Exception e) {
                                return null;
                            }
                            for (int i = 0; i < length; i++) {
                                String name;
                                String fileTransactionId;
                                String metadataName;
                                boolean metadataExists;
                                try {
                                    File file = logs[i];
                                    // The name must contain both params[0] and the log prefix, so
                                    // metadata files and unrelated files are passed over.
                                    if (!file.getName().contains(params[0])) {
                                        continue;
                                    }
                                    name = file.getName();
                                    if (!name.contains("geocomplypvslog_")) {
                                        continue;
                                    }
                                    // For the log prefix followed by a UUID, split("_")[1] is the
                                    // UUID, and metadataName is the name of its metadata file.
                                    fileTransactionId = name.split("_")[1];
                                    metadataName = "geocomplypvsmetadata_" + fileTransactionId;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = metadataName;
                                        args[0] = context;
                                        int i1 = (ViewConfiguration.getScrollBarSize() >> 8) + 54;
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        // The Boolean result is unboxed. A null result would throw
                                        // NullPointerException and end the run through the catch
                                        // below.
                                        metadataExists = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(i1,
                                                9818 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                                (char) (ImageFormat.getBitsPerPixel(0) + 5591)))
                                                .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                                // When the metadata exists, the log is uploaded only if the log
                                // also exists and the transaction is no longer open. Otherwise
                                // control drops to the orphan checks further down.
                                if (metadataExists) {
                                    boolean logExists;
                                    try {
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = name;
                                            args[0] = context;
                                            int i1 = 54 - TextUtils.getOffsetBefore("", 0);
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            logExists = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(i1,
                                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 9818,
                                                    (char) (5590 - View.MeasureSpec.getSize(0))))
                                                    .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                    } catch (Exception e) {
                                        return null;
                                    }
                                    boolean uploadLog;
                                    try {
                                        // Example: a finished id with both files present is
                                        // uploaded. An id still in transactionIds skips the upload
                                        // even when both files are present.
                                        uploadLog = logExists
                                                && !Error.getTransactionIds(Error.this).contains(fileTransactionId);
                                    } catch (Exception e) {
                                        return null;
                                    }
                                    if (uploadLog) {
                                        Object response;
                                        try {
                                            String[] logLines;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = name;
                                                args[0] = context;
                                                // Reads the log's lines as a String[]. The next call
                                                // reads the metadata file as a String[].
                                                logLines = (String[]) ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getTapTimeout()
                                                        >> 16) + 55, 10569 - TextUtils.getCapsMode("", 0, 0),
                                                        (char) (55035 - TextUtils.getOffsetAfter("", 0))))
                                                        .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            String[] metadata;
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = metadataName;
                                                args[0] = context;
                                                metadata = (String[]) ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getMaximumFlingVelocity()
                                                        >> 16) + 54, 9818 - TextUtils.indexOf("", '0'),
                                                        (char) (5590 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                                        .getMethod("BuildConfig", Context.class, String.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            // With an empty pvs value, nothing is posted. Metadata
                                            // with 14 or more entries, or whose first entry is an
                                            // open id, keeps both files. Null metadata, or shorter
                                            // metadata tied to no open id, gets both files
                                            // deleted. An empty metadata array throws on
                                            // metadata[0] and ends the run.
                                            if (TextUtils.isEmpty(Error.getPvsValue(Error.this))) {
                                                TextUtils.isEmpty(Error.getPvsValue(Error.this));
                                                if (metadata != null && (metadata.length >= 14
                                                        || Error.getTransactionIds(Error.this).contains(metadata[0]))) {
                                                    continue;
                                                }
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = name;
                                                    args[0] = context;
                                                    ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.indexOf("", '0', 0)
                                                            + 55, 9819 - (android.os.Process.myTid() >> 22),
                                                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5590)))
                                                            .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                try {
                                                    Object[] args = new Object[2];
                                                    args[1] = metadataName;
                                                    args[0] = context;
                                                    int i1 = 54 - TextUtils.indexOf("", "", 0);
                                                    float length1 = PointF.length(0.0F, 0.0F);
                                                    ((Class) com.velvetec.client.getCode.CancelReason(i1,
                                                            (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 9819,
                                                            (char) (5590 - View.getDefaultSize(0, 0))))
                                                            .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                                continue;
                                            }
                                            // Posts to normalizeUrl(pvsValue) with the eighteen
                                            // metadata entries and the log lines. Metadata with
                                            // fewer than 18 entries throws
                                            // ArrayIndexOutOfBoundsException, which ends the run.
                                            // A null response keeps both files for a later run.
                                            response = new onBluetoothDisable(context, null)
                                                    .CancelReason(Error.normalizeUrl(Error.getPvsValue(Error.this)), metadata[0],
                                                    metadata[1], metadata[2], metadata[3], metadata[4], metadata[5],
                                                    metadata[6], metadata[7], metadata[8], metadata[9], metadata[10],
                                                    metadata[11], metadata[12], metadata[13], metadata[14], metadata[15],
                                                    metadata[16], metadata[17], logLines);
                                            if (response == null) {
                                                continue;
                                            }
                                        } catch (Exception e) {
                                            return null;
                                        }
                                        try {
                                            // Logs refused for lack of network stay for a later push
                                            try {
                                                // optInt gives -1 when code is missing or not a
                                                // number. Only a code equal to NETWORK_CONNECTION's
                                                // code keeps the files. A reply that is not JSON is
                                                // printed and then deleted like a normal reply. A
                                                // response that is not a String fails the cast and
                                                // goes to the catch below.
                                                if (new JSONObject((String) response).optInt("code", -1)
                                                        == com.velvetec.client.Error.NETWORK_CONNECTION.getCode()) {
                                                    continue;
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            // Deletes the uploaded log and then its metadata,
                                            // using the same valueOf(Context, String) deletion
                                            // call as elsewhere.
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = name;
                                                args[0] = context;
                                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                ((Class) com.velvetec.client.getCode.CancelReason(53
                                                        - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9819,
                                                        (char) (5589 - android.os.Process.getGidForName(""))))
                                                        .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = metadataName;
                                                args[0] = context;
                                                ((Class) com.velvetec.client.getCode.CancelReason(54
                                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 9819,
                                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 5591)))
                                                        .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                        } catch (Exception e) {
                                            try {
                                                // A failure while parsing the reply or deleting is
                                                // reported as e.toString() through the reflective
                                                // BuildConfig(String) call, and the run moves on to
                                                // the next file. Only a failure of that report ends
                                                // the run.
                                                String failure = e.toString();
                                                try {
                                                    Object[] args = {failure};
                                                    int i1 = 55 - View.resolveSizeAndState(0, 0, 0);
                                                    int i2 = Drawable.resolveOpacity(0, 0) + 10569;
                                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                                    ((Class) com.velvetec.client.getCode.CancelReason(i1, i2,
                                                            (char) (55034
                                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                                            .getMethod("BuildConfig", String.class).invoke(null, args);
                                                } catch (Throwable t) {
                                                    Throwable cause = t.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw t;
                                                }
                                            } catch (Exception e2) {
                                                return null;
                                            }
                                        }
                                        // Every file that reached the upload branch stops here,
                                        // whatever the outcome, so the orphan checks below see
                                        // only files that skipped it.
                                        continue;
                                    }
                                }
                                // Remove a log without metadata
                                try {
                                    // Reached when the upload branch did not run. If the metadata
                                    // is absent and the log present, only the log is deleted, and
                                    // this holds whether or not its id is still open.
                                    boolean metadataPresent;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = metadataName;
                                        args[0] = context;
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        int i1 = 55 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                        int i2 = TextUtils.getOffsetAfter("", 0) + 9819;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        metadataPresent = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(i1, i2,
                                                (char) (5591 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                                                .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    if (!metadataPresent) {
                                        boolean logPresent;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = name;
                                            args[0] = context;
                                            int i1 = 54 - (KeyEvent.getMaxKeyCode() >> 16);
                                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            logPresent = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(i1,
                                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                                    + 9818,
                                                    (char) (5590
                                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                                                    .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        if (logPresent) {
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = name;
                                                args[0] = context;
                                                long uptimeMillis = SystemClock.uptimeMillis();
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                ((Class) com.velvetec.client.getCode.CancelReason((uptimeMillis < 0L ? -1
                                                        : uptimeMillis == 0L ? 0 : 1) + 53,
                                                        9820 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                        (char) ((packedPositionForGroup < 0L ? -1
                                                        : packedPositionForGroup == 0L ? 0 : 1) + 5590)))
                                                        .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            continue;
                                        }
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                                // Remove metadata without a log
                                try {
                                    // The mirror case: when the metadata is present but its log is
                                    // absent, only the metadata file is deleted.
                                    boolean metadataPresent;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = metadataName;
                                        args[0] = context;
                                        int i1 = 53 - TextUtils.lastIndexOf("", '0', 0);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        metadataPresent = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(i1,
                                                9820 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                (char) (5590
                                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                                                .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                    } catch (Throwable t) {
                                        Throwable cause = t.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw t;
                                    }
                                    if (metadataPresent) {
                                        boolean logPresent;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = name;
                                            args[0] = context;
                                            int i1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 54;
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            logPresent = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(i1,
                                                    9820 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                    (char) (Color.argb(0, 0, 0, 0) + 5590)))
                                                    .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        if (!logPresent) {
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = metadataName;
                                                args[0] = context;
                                                ((Class) com.velvetec.client.getCode.CancelReason(KeyEvent.getDeadChar(0, 0) + 54,
                                                        9818 - android.os.Process.getGidForName(""),
                                                        (char) (5590 - Gravity.getAbsoluteGravity(0, 0))))
                                                        .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                                            } catch (Throwable t) {
                                                Throwable cause = t.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw t;
                                            }
                                            continue;
                                        }
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                                try {
                                    if (!Error.getTransactionIds(Error.this).contains(fileTransactionId)
                                            || !name.contains("geocomplypvslog_")) {
                                        boolean logPresent;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = name;
                                            args[0] = context;
                                            logPresent = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getDoubleTapTimeout()
                                                    >> 16) + 54, TextUtils.lastIndexOf("", '0', 0) + 9820,
                                                    (char) (5590 - Color.argb(0, 0, 0, 0))))
                                                    .getMethod("CancelReason", Context.class, String.class).invoke(null, args);
                                        } catch (Throwable t) {
                                            Throwable cause = t.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw t;
                                        }
                                        if (!logPresent) {
                                            name.contains("geocomplypvslog_");
                                        }
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                            }
                            long elapsedSeconds = (System.currentTimeMillis() - currentTimeMillis) / 1000L;
                            return null;
                        } catch (Throwable undeclared) {
                            throw Error.sneakyThrow(undeclared);
                        }
                    }
                }.setFiles(files).setName(new StringBuilder("PushPvsLog@").append(toString()).toString()).setTimeout(30000);
                // The task is handed to toString.getCode().CancelReason for execution, and
                // pushLogs returns without waiting for it.
                toString.getCode().CancelReason(client);
            }
            int i3 = checkState + 41;
            checkCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ((Error) null).superHashCode();
                throw null;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Deletes both files of one transaction, the log first and then the metadata, naming each by
     * its prefix plus the id. transactionIds is not changed, so an id that is still open stays
     * open. Nothing is deleted when no context is available.
     */
    public static void CancelReason(String transactionId) {
        try {
            int i = checkCounter + 115;
            checkState = i % 128;
            if (i % 2 != 0) {
                Object context;
                try {
                    int i2 = 49 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    context = ((Class) com.velvetec.client.getCode.CancelReason(i2,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11088,
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("CancelReason", null)
                            .invoke(null, null);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                if (context != null) {
                    // Delete the log and the metadata of the transaction
                    String logName = "geocomplypvslog_" + transactionId;
                    try {
                        Object[] args = new Object[2];
                        args[1] = logName;
                        args[0] = context;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        ((Class) com.velvetec.client.getCode.CancelReason((elapsedCpuTime < 0L ? -1
                                : elapsedCpuTime == 0L ? 0 : 1) + 53,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 9819,
                                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5590)))
                                .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    // The two names differ only in their prefix; for example, log prefix plus X
                    // and metadata prefix plus X are the pair for id X.
                    String metadataName = "geocomplypvsmetadata_" + transactionId;
                    try {
                        Object[] args = new Object[2];
                        args[1] = metadataName;
                        args[0] = context;
                        int i2 = 54 - Color.alpha(0);
                        int i3 = View.resolveSize(0, 0) + 9819;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        ((Class) com.velvetec.client.getCode.CancelReason(i2, i3,
                                (char) (5591 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                .getMethod("valueOf", Context.class, String.class).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                    int i2 = checkCounter + 85;
                    checkState = i2 % 128;
                }
                return;
            }
            try {
                float minVolume = AudioTrack.getMinVolume();
                ((Class) com.velvetec.client.getCode.CancelReason((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                        + 49, TextUtils.indexOf("", "", 0, 0) + 11089, (char) (android.os.Process.myPid() >> 22)))
                        .getMethod("CancelReason", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            throw null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Closes a transaction after an error. It logs a summary, gets the app state, connection type
     * and connection status by reflection, writes them with the other fields through storeError,
     * removes the id from the active list, then queues pushLogs over the app's files directory.
     * The removal must come before pushLogs: the upload task skips active ids, so the reverse
     * order would leave this log for a later run.
     */
    public final void values(int code, String message, long extra, String transactionId, long cloudProject,
            float timeout, String details, String subCategory) {
        try {
            // Example: code 3, message "timeout" and extra 120 give "3, timeout, 120". A null
            // message appears as "null", because that is how StringBuilder.append writes null.
            String summary = new StringBuilder("").append(code).append(", ").append(message).append(", ").append(extra)
                    .toString();
            try {
                Object[] args = {summary};
                ((Class) com.velvetec.client.getCode.CancelReason(TextUtils.lastIndexOf("", '0', 0) + 56,
                        10569 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) (android.os.Process.getGidForName("") + 55036))).getMethod("getCode", String.class)
                        .invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            Object context;
            try {
                context = ((Class) com.velvetec.client.getCode.CancelReason(49
                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16), ImageFormat.getBitsPerPixel(0) + 11090,
                        (char) ExpandableListView.getPackedPositionType(0L))).getMethod("CancelReason", null)
                        .invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            boolean appState;
            // The reflective results are cast and unboxed. A null Boolean throws
            // NullPointerException, which leaves values through sneakyThrow before storeError
            // runs.
            try {
                Object[] args = {context};
                appState = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 62, 11027 - Drawable.resolveOpacity(0, 0), (char) (30574 - TextUtils.indexOf("", ""))))
                        .getMethod("getCode", Context.class).invoke(null, args);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            String connectionType;
            try {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                connectionType = (String) ((Class) com.velvetec.client.getCode.CancelReason((packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1) + 63, 11027 - Color.green(0),
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 30574))).getMethod("isNeedRetry", null)
                        .invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            boolean connectionStatus;
            try {
                int i1 = 62 - (ViewConfiguration.getScrollBarSize() >> 8);
                int i2 = TextUtils.indexOf("", '0', 0) + 11028;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                connectionStatus = (Boolean) ((Class) com.velvetec.client.getCode.CancelReason(i1, i2,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 30573)))
                        .getMethod("DisabledIndoorGeolocationException", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            storeError(code, message, extra, transactionId, cloudProject, timeout, details, subCategory, appState,
                    connectionType, connectionStatus);
            removeTransaction(transactionId);
            Context filesContext;
            try {
                filesContext = (Context) ((Class) com.velvetec.client.getCode.CancelReason(49
                        - KeyEvent.keyCodeFromString(""), 11088 - TextUtils.lastIndexOf("", '0'),
                        (char) View.resolveSizeAndState(0, 0, 0))).getMethod("CancelReason", null).invoke(null, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // listFiles may return null for an unreadable directory. pushLogs still queues its
            // task, which then ends at its first length read.
            if (filesContext != null) {
                int i2 = checkCounter + 19;
                checkState = i2 % 128;
                pushLogs(filesContext.getFilesDir().listFiles(), transactionId);
            }
            int i2 = checkCounter + 115;
            checkState = i2 % 128;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns str, appending to it only when the containment check fails. A null str throws
     * NullPointerException at the first contains call.
     */
    static String normalize(String str) {
        int i = checkCounter + 29;
        checkState = i % 128;
        if (i % 2 == 0) {
            str.contains("");
            throw null;
        }
        if (!str.contains("")) {
            if (str.contains("?")) {
                str = new StringBuilder().append(str).append("").toString();
                int i1 = checkState + 3;
                checkCounter = i1 % 128;
            } else {
                str = new StringBuilder().append(str).append("").toString();
            }
        }
        int i1 = checkState + 23;
        checkCounter = i1 % 128;
        return str;
    }

    /**
     * Builds a string from a slice of encodedChars and stores it in out[0]. params holds offset,
     * length, shift and rotation, in that order. The steps run as mask, rotation, reversal, then
     * shift, and each step works on the output of the one before. params needs four entries, and a
     * non-null mask needs at least length bytes.
     */
    private static void decodeString(String mask, int[] params, boolean reverse, Object[] out)
            throws UnsupportedEncodingException {
        // ISO-8859-1 encodes one byte per character, so maskBytes has one byte per mask character.
        // A null mask skips the mask step.
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        String result;
        // The loop counter is the shared static WorkContinuation.values, so the whole decode runs
        // under the lock on WorkContinuation.valueOf. Without the lock, two threads decoding at
        // once would advance each other's index.
        synchronized (WorkContinuation.valueOf) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = Error.encodedChars;
            char[] chars = new char[length];
            // Copies length chars starting at offset. An offset plus length beyond the table's end
            // throws ArrayIndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] decoded = new char[length];
                WorkContinuation.values = 0;
                char previous = '\0';
                while (WorkContinuation.values < length) {
                    if (maskBytes[WorkContinuation.values] == 1) {
                        // Each output char is twice the input char, plus one where the mask byte
                        // is 1, minus the previous output char. Example: inputs 50 and 60 with
                        // mask bytes 1 and 0 give 101, then 120 minus 101, which is 19.
                        decoded[WorkContinuation.values] = (char) ((chars[WorkContinuation.values] << 1) + 1 - previous);
                    } else {
                        decoded[WorkContinuation.values] = (char) ((chars[WorkContinuation.values] << 1) - previous);
                    }
                    previous = decoded[WorkContinuation.values];
                    WorkContinuation.values++;
                }
                chars = decoded;
            }
            // Rotation moves the first rotation chars to the end. Example: length 5 and rotation 2
            // give split 3, so abcde becomes cdeab. A rotation larger than length makes split
            // negative, and arraycopy then throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                WorkContinuation.values = 0;
                while (WorkContinuation.values < length) {
                    // Position k takes the char at length minus 1 minus k; for example, with
                    // length 4, index 0 reads index 3 and index 3 reads index 0.
                    reversed[WorkContinuation.values] = chars[length - WorkContinuation.values - 1];
                    WorkContinuation.values++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                WorkContinuation.values = 0;
                while (WorkContinuation.values < length) {
                    // Subtracts the shift from every char. The char cast wraps values below zero,
                    // so 3 minus 5 becomes 65534.
                    chars[WorkContinuation.values] = (char) (chars[WorkContinuation.values] - params[2]);
                    WorkContinuation.values++;
                }
            }
            result = new String(chars);
        }
        // The result is written after the lock is released, because out belongs only to the
        // caller.
        out[0] = result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable is
        // thrown unchanged. The declared RuntimeException is never returned; the return type only
        // lets callers write throw sneakyThrow(x), so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * super.hashCode() here is Object.hashCode, the identity hash, because this class declares no
     * hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
