package com.velvetec.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public abstract class CollectOtherDataWorker {
    private static int counterA;
    private static int counterB = 1;
    private static char[] encodedChars = {};
    private static long decodeKey = -8646853544267553221L;
    protected URL BuildConfig;
    private Handler handler;
    private String urlString;
    protected com.velvetec.client.Error getCode_2 = com.velvetec.client.Error.NONE;
    protected int valueOf = 60000;
    protected int values = 0;

    public final void values(Handler handler, int timeoutMillis) {
        try {
            int step = counterB + 99;
            counterA = step % 128;
            int parity = step % 2;
            this.valueOf = timeoutMillis;
            this.handler = handler;
            resolveUrl: {
                try {
                    if ((urlString == null ? 96 : 88) == 88) {
                        BuildConfig = new URL(urlString);
                        break resolveUrl;
                    }
                    // No URL configured: report it through the reflectively loaded helper
                    float minVolume = AudioTrack.getMinVolume();
                    char seed = (char) (4183 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int offset = View.MeasureSpec.getSize(0);
                    int length = 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] decoded = new Object[1];
                    decode(seed, offset, length, decoded);
                    String message = ((String) decoded[0]).intern();
                    Object[] messageArgs = {BuildConfig()};
                    try {
                        Object[] invokeArgs = new Object[2];
                        invokeArgs[1] = messageArgs;
                        invokeArgs[0] = message;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int classIndex = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 41;
                        int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10024;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        ((Class) com.velvetec.client.getCode.CancelReason(classIndex, classOffset,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 12277))).getMethod("BuildConfig", String.class, Object[].class).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (MalformedURLException e) {
                    char seed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                    int offset = TextUtils.indexOf("", '0') + 29;
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 53;
                    Object[] decoded = new Object[1];
                    decode(seed, offset, length, decoded);
                    String message = ((String) decoded[0]).intern();
                    Object[] messageArgs = {BuildConfig(), e.getMessage()};
                    try {
                        Object[] invokeArgs = new Object[3];
                        invokeArgs[2] = messageArgs;
                        invokeArgs[1] = message;
                        invokeArgs[0] = e;
                        int classIndex = TextUtils.indexOf("", "") + 41;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        ((Class) com.velvetec.client.getCode.CancelReason(classIndex,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10023,
                                (char) (12278 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                                .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, invokeArgs);
                        break resolveUrl;
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                int next = counterB + 21;
                counterA = next % 128;
                int nextParity = next % 2;
            }
            values--;
            CancelReason();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected void CancelReason() {
        new BuildConfig<>().values(new Void[0]);
        int step = counterA + 33;
        counterB = step % 128;
        int parity = step % 2;
    }

    public final void values(String url) {
        int step = counterB + 121;
        counterA = step % 128;
        int branch = step % 2 != 0 ? 25 : 86;
        this.urlString = url;
        if (branch == 25) {
            ((CollectOtherDataWorker) null).baseHashCode();
            throw null;
        }
    }

    public final void values(int values) {
        int step = counterA + 7;
        int current = counterB = step % 128;
        int parity = step % 2;
        this.values = values;
        int next = current + 47;
        counterA = next % 128;
        if ((next % 2 != 0 ? 93 : 54) != 93) {
            return;
        }
        int unreachable = 39 / 0;
    }

    protected String BuildConfig() {
        int step = counterA + 111;
        counterB = step % 128;
        int branch = step % 2 == 0 ? 49 : 68;
        int zero = 0;
        Object decoded;
        if (branch != 68) {
            char seed = (char) (51249 - (ViewConfiguration.getWindowTouchSlop() - 111));
            int offset = 79 % TextUtils.getTrimmedLength("");
            int length = 58 / KeyEvent.getDeadChar(1, 0);
            Object[] out = new Object[1];
            decode(seed, offset, length, out);
            decoded = out[0];
        } else {
            char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 51249);
            int offset = 81 - TextUtils.getTrimmedLength("");
            int length = KeyEvent.getDeadChar(0, 0) + 14;
            Object[] out = new Object[1];
            decode(seed, offset, length, out);
            decoded = out[0];
        }
        String name = ((String) decoded).intern();
        int next = counterA + 53;
        counterB = next % 128;
        if ((next % 2 == 0 ? 1 : zero) == 1) {
            ((CollectOtherDataWorker) null).baseHashCode();
            throw null;
        }
        return name;
    }

    public final void valueOf(String data, int errorCode) {
        try {
            int step = counterB + 39;
            int current = step % 128;
            counterA = current;
            int parity = step % 2;
            if ((handler != null ? 1 : 0) != 1) {
                // No handler to deliver the result to: report it
                char seed = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 14848);
                int offset = 95 - (ViewConfiguration.getEdgeSlop() >> 16);
                int length = 58 - ExpandableListView.getPackedPositionGroup(0L);
                Object[] decoded = new Object[1];
                decode(seed, offset, length, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] messageArgs = {BuildConfig()};
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = messageArgs;
                    invokeArgs[0] = message;
                    int classIndex = 41 - (android.os.Process.myTid() >> 22);
                    int classOffset = Gravity.getAbsoluteGravity(0, 0) + 10024;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class) com.velvetec.client.getCode.CancelReason(classIndex, classOffset,
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12277)))
                            .getMethod("valueOf", String.class, Object[].class).invoke(null, invokeArgs);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            current += 99;
            counterB = current % 128;
            int nextParity = current % 2;
            Message message = Message.obtain();
            message.what = values();
            if ((!TextUtils.isEmpty(data) ? 73 : 16) != 16) {
                message.obj = data;
            }
            message.arg1 = errorCode;
            handler.sendMessage(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the packed character table
    private static void decode(char seed, int offset, int length, Object[] out) {
        String text;
        synchronized (cancelWorkContinuation.BuildConfig) {
            char[] chars = new char[length];
            cancelWorkContinuation.values = 0;
            while (cancelWorkContinuation.values < length) {
                chars[cancelWorkContinuation.values] = (char) (int) (encodedChars[cancelWorkContinuation.values + offset]
                        ^ cancelWorkContinuation.values * decodeKey ^ seed);
                cancelWorkContinuation.values++;
            }
            text = new String(chars);
        }
        out[0] = text;
    }

    public void valueOf() {
        int step = counterA + 125;
        counterB = step % 128;
        int parity = step % 2;
    }

    protected abstract int values();

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class BuildConfig<T> extends onLocationServicesDisabled {
        private static int counterC;
        private static char tableWidth = '\u0006';
        private static int counterD = 1;
        private static char[] table = {};
        private CollectOtherDataWorker outer;

        @Override
        public void BuildConfig(Object o) {
            int step = counterD + 89;
            counterC = step % 128;
            int parity = step % 2;
            onResult((String) o);
            int next = counterC + 57;
            counterD = next % 128;
            int nextParity = next % 2;
        }

        @Override
        public Object valueOf(Object[] params) {
            int step = counterC + 73;
            counterD = step % 128;
            int parity = step % 2;
            String response = fetch((T[]) params);
            int next = counterC + 7;
            counterD = next % 128;
            if ((next % 2 == 0 ? 50 : 36) == 50) {
                throw null;
            }
            return response;
        }

        protected BuildConfig() {
            outer = CollectOtherDataWorker.this;
        }

        // Reads the whole response body from the configured URL; returns null on failure
        private String fetch(T[] params) {
            try {
                int step = counterD + 121;
                counterC = step % 128;
                missingUrl: {
                    if ((step % 2 != 0 ? 1 : 0) != 0) {
                        URL url = outer.BuildConfig;
                        int unreachable = 76 / 0;
                        if (url == null) {
                            break missingUrl;
                        }
                    } else if (outer.BuildConfig == null) {
                        break missingUrl;
                    }
                    int check = counterD + 53;
                    counterC = check % 128;
                    if (check % 2 != 0) {
                        boolean empty = outer.BuildConfig.toString().isEmpty();
                        int unreachable = 29 / 0;
                        if ((empty ? 50 : 72) == 50) {
                            break missingUrl;
                        }
                    } else if (outer.BuildConfig.toString().isEmpty()) {
                        break missingUrl;
                    }
                    StringBuilder builder = new StringBuilder();
                    Throwable ioError;
                    ioFailure: {
                        Throwable unexpectedError;
                        unexpectedFailure: {
                            BufferedReader reader;
                            try {
                                URLConnection connection;
                                if ((params != null ? 1 : 0) != 0 && params.length != 0) {
                                    connection = valueOf(params[0], outer.BuildConfig);
                                } else {
                                    connection = valueOf(null, outer.BuildConfig);
                                }
                                connection.setConnectTimeout(outer.valueOf);
                                connection.setReadTimeout(outer.valueOf);
                                InputStreamReader streamReader = new InputStreamReader(connection.getInputStream());
                                reader = new BufferedReader(streamReader);
                            } catch (IOException e) {
                                ioError = e;
                                break ioFailure;
                            } catch (Exception e) {
                                unexpectedError = e;
                                break unexpectedFailure;
                            }
                            int readStep = counterC + 63;
                            counterD = readStep % 128;
                            int readParity = readStep % 2;
                            while (true) {
                                String line;
                                try {
                                    line = reader.readLine();
                                    if (line == null) {
                                        reader.close();
                                        return builder.toString();
                                    }
                                } catch (IOException e) {
                                    ioError = e;
                                    try { reader.close(); } catch (IOException ignored) { }
                                    break ioFailure;
                                } catch (Exception e) {
                                    unexpectedError = e;
                                    try { reader.close(); } catch (IOException ignored) { }
                                    break;
                                }
                                int lineStep = counterD + 63;
                                counterC = lineStep % 128;
                                int lineParity = lineStep % 2;
                                try {
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    builder.append(line);
                                } catch (IOException e) {
                                    ioError = e;
                                    break ioFailure;
                                } catch (Exception e) {
                                    unexpectedError = e;
                                    break;
                                }
                            }
                        }
                        outer.getCode_2 = com.velvetec.client.Error.UNEXPECTED;
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 73;
                        byte delta = (byte) (104 - View.MeasureSpec.makeMeasureSpec(0, 0));
                        Object[] decoded = new Object[1];
                        decodeString(length,
                                "",
                                delta, decoded);
                        String message = ((String) decoded[0]).intern();
                        Object[] messageArgs = {outer.BuildConfig(), unexpectedError.getMessage()};
                        try {
                            Object[] invokeArgs = new Object[3];
                            invokeArgs[2] = messageArgs;
                            invokeArgs[1] = message;
                            invokeArgs[0] = unexpectedError;
                            int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 41;
                            int classOffset = 10024 - Color.blue(0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            ((Class) com.velvetec.client.getCode.CancelReason(classIndex, classOffset,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12277)))
                                    .getMethod("values", Throwable.class, String.class, Object[].class)
                                    .invoke(null, invokeArgs);
                            return null;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    outer.getCode_2 = com.velvetec.client.Error.SERVER_COMMUNICATION;
                    int length = MotionEvent.axisFromString("") + 74;
                    byte delta = (byte) (TextUtils.getOffsetBefore("", 0) + 104);
                    Object[] decoded = new Object[1];
                    decodeString(length,
                            "",
                            delta, decoded);
                    String message = ((String) decoded[0]).intern();
                    Object[] messageArgs = {outer.BuildConfig(), ioError.getMessage()};
                    try {
                        Object[] invokeArgs = new Object[3];
                        invokeArgs[2] = messageArgs;
                        invokeArgs[1] = message;
                        invokeArgs[0] = ioError;
                        ((Class) com.velvetec.client.getCode.CancelReason(41
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                10024 - TextUtils.indexOf("", "", 0, 0),
                                (char) (12278 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))))
                                .getMethod("values", Throwable.class, String.class, Object[].class).invoke(null, invokeArgs);
                        return null;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                outer.getCode_2 = com.velvetec.client.Error.SERVER_COMMUNICATION;
                int length = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                byte delta = (byte) (74 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                Object[] decoded = new Object[1];
                decodeString(length,
                        "",
                        delta, decoded);
                String message = ((String) decoded[0]).intern();
                Object[] messageArgs = {outer.BuildConfig()};
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = messageArgs;
                    invokeArgs[0] = message;
                    int classIndex = 41 - (KeyEvent.getMaxKeyCode() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class) com.velvetec.client.getCode.CancelReason(classIndex,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10024,
                            (char) (Color.argb(0, 0, 0, 0) + 12278)))
                            .getMethod("BuildConfig", String.class, Object[].class).invoke(null, invokeArgs);
                    return null;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        protected URLConnection valueOf(T params, URL url) throws IOException {
            int step = counterC + 95;
            counterD = step % 128;
            int parity = step % 2;
            URLConnection connection = url.openConnection();
            int next = counterD + 55;
            counterC = next % 128;
            int nextParity = next % 2;
            return connection;
        }

        // Retries on error while attempts remain, otherwise delivers the result
        private void onResult(String result) {
            super.BuildConfig(result);
            this.outer.valueOf();
            int code = this.outer.getCode_2.getCode();
            int noneCode = com.velvetec.client.Error.NONE.getCode();
            int zero = 0;
            if ((code != noneCode ? 1 : 0) != 0) {
                int step = counterC + 63;
                counterD = step % 128;
                if (step % 2 == 0 ? (1 < this.outer.values ? 1 : zero) != 0 : (this.outer.values > 0 ? 1 : zero) == 1) {
                    this.outer.values--;
                    this.outer.getCode_2 = com.velvetec.client.Error.NONE;
                    this.outer.CancelReason();
                    return;
                }
            }
            if (result != null) {
                int step = counterC + 83;
                counterD = step % 128;
                int parity = step % 2;
                if (result.length() > 0) {
                    int next = counterD + 87;
                    counterC = next % 128;
                    int nextParity = next % 2;
                    this.outer.valueOf(result, com.velvetec.client.Error.NONE.getCode());
                    return;
                }
            }
            this.outer.valueOf(null, this.outer.getCode_2.getCode());
        }

        // Decodes a string using the digraph substitution table
        private static void decodeString(int length, String encoded, byte delta, Object[] out) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            String text;
            synchronized (combine.CustomFields) {
                char[] substitution = table;
                char width = tableWidth;
                char[] chars = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    chars[pairLength] = (char) (source[pairLength] - delta);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    combine.valueOf = 0;
                    while (combine.valueOf < pairLength) {
                        combine.getCode = source[combine.valueOf];
                        combine.BuildConfig = source[combine.valueOf + 1];
                        if (combine.getCode == combine.BuildConfig) {
                            chars[combine.valueOf] = (char) (combine.getCode - delta);
                            chars[combine.valueOf + 1] = (char) (combine.BuildConfig - delta);
                        } else {
                            combine.CancelReason = combine.getCode / width;
                            combine.ClientDeviceConfigListenerNotFoundException = combine.getCode % width;
                            combine.values = combine.BuildConfig / width;
                            combine.put = combine.BuildConfig % width;
                            if (combine.ClientDeviceConfigListenerNotFoundException == combine.put) {
                                combine.CancelReason = (combine.CancelReason + width - 1) % width;
                                combine.values = (combine.values + width - 1) % width;
                                int first = combine.CancelReason * width + combine.ClientDeviceConfigListenerNotFoundException;
                                int second = combine.values * width + combine.put;
                                chars[combine.valueOf] = substitution[first];
                                chars[combine.valueOf + 1] = substitution[second];
                            } else if (combine.CancelReason == combine.values) {
                                combine.ClientDeviceConfigListenerNotFoundException = (combine.ClientDeviceConfigListenerNotFoundException
                                        + width - 1) % width;
                                combine.put = (combine.put + width - 1) % width;
                                int first = combine.CancelReason * width + combine.ClientDeviceConfigListenerNotFoundException;
                                int second = combine.values * width + combine.put;
                                chars[combine.valueOf] = substitution[first];
                                chars[combine.valueOf + 1] = substitution[second];
                            } else {
                                int first = combine.CancelReason * width + combine.put;
                                int second = combine.values * width + combine.ClientDeviceConfigListenerNotFoundException;
                                chars[combine.valueOf] = substitution[first];
                                chars[combine.valueOf + 1] = substitution[second];
                            }
                        }
                        combine.valueOf += 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    chars[index] ^= 0x359a;
                }
                text = new String(chars);
            }
            out[0] = text;
        }

        private <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
            throw (E) thrown;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
