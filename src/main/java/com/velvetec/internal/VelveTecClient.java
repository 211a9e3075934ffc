/*
 * An abstract task that, when run, hands compute() to an injected executor and blocks the calling
 * thread until it finishes or a timeout passes. Callers configure it through the chaining setters
 * setName and setTimeout, and must call setExecutor before run. All instances share the static
 * keys, read by decode, and the static stateA and stateB counters, which nearly every method
 * updates. Texts for names and exception messages come from decode, which needs initKeys to have
 * filled the keys first.
 */
package com.velvetec.internal;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * VelveTecClient is used internally in the SDK. It runs compute() on an executor
 * and waits for it with a timeout.
 */
public abstract class VelveTecClient<Params> implements Runnable {
    // Keys for decoding the obfuscated strings
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;
    // Control-flow state
    private static int stateA;
    private static int stateB;
    private String name;
    private int timeoutMillis;
    private ExecutorService executor;
    private Callable<Result> callable;
    public Params[] params;

    static {
        stateB = 1;
        initKeys();
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
        Object[] out = new Object[1];
        decode("", length, out);
        String unused = (String) out[0];
        int i = stateA + 21;
        stateB = i % 128;
        int i1 = i % 2;
    }

    @SafeVarargs
    public VelveTecClient(Params... params) {
        int length = AndroidCharacter.getMirror('0') - 42;
        Object[] out = new Object[1];
        decode("", length, out);
        this.name = ((String) out[0]).intern();
        this.timeoutMillis = 30000;
        setParams(params);
    }

    public final VelveTecClient<Params> setName(String name) {
        int i = stateA + 95;
        stateB = i % 128;
        int i1 = i % 2;
        // TextUtils.isEmpty is true for both null and "", so either one reaches the
        // IllegalArgumentException below instead of replacing the name.
        if (!TextUtils.isEmpty(name)) {
            this.name = name;
            int i2 = stateA + 17;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 33;
        Object[] out = new Object[1];
        decode("", length, out);
        throw new IllegalArgumentException(((String) out[0]).intern());
    }

    private String buildName() {
        int i = stateA + 95;
        stateB = i % 128;
        int i1 = i % 2;
        String name = this.name;
        int length = 6 - View.resolveSizeAndState(0, 0, 0);
        Object[] out = new Object[1];
        decode("", length, out);
        // Only when the name matches the decoded value, ignoring case, is a decoded separator and
        // this object's hashCode() appended, so instances sharing that name can be told apart by
        // hash.
        if (name.equalsIgnoreCase(((String) out[0]).intern())) {
            StringBuilder builder = new StringBuilder().append(this.name);
            int separatorLength = -TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] separator = new Object[1];
            decode("", separatorLength, separator);
            String result = builder.append(((String) separator[0]).intern()).append(hashCode()).toString();
            int i2 = stateA + 21;
            stateB = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        return this.name;
    }

    public final VelveTecClient<Params> setTimeout(int timeoutMillis) {
        int state = stateA;
        int i = state + 45;
        stateB = i % 128;
        if (i % 2 == 0) {
            int unused = 62 / 0;
        }
        // Only strictly positive values are kept; setTimeout(0) or setTimeout(-5) both throw,
        // leaving the previous timeout in place.
        if (timeoutMillis > 0) {
            this.timeoutMillis = timeoutMillis;
            state += 51;
            stateB = state % 128;
            int i1 = state % 2;
            return this;
        }
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 37;
        Object[] out = new Object[1];
        decode("", length, out);
        throw new IllegalArgumentException(((String) out[0]).intern());
    }

    private int getTimeout() {
        int state = stateA;
        int i = state + 59;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        int timeout = timeoutMillis;
        state += 25;
        stateB = state % 128;
        int i1 = state % 2;
        return timeout;
    }

    private VelveTecClient setParams(Params... params) {
        int i = stateB + 7;
        int i1 = stateA = i % 128;
        int i2 = i % 2;
        // The caller's array reference is stored as is, so later changes the caller makes to that
        // array show through params.
        this.params = params;
        int i3 = i1 + 59;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return this;
    }

    final void setExecutor(ExecutorService exec) {
        int state = stateA;
        int i = state + 125;
        stateB = i % 128;
        boolean even = i % 2 == 0;
        // run submits to this executor; if none was set, submit throws a NullPointerException that
        // run's outer catch swallows, so compute never runs and no error reaches the caller.
        this.executor = exec;
        if (even) {
            throw null;
        }
        state += 59;
        stateB = state % 128;
        int i1 = state % 2;
    }

    private Callable<Result> getCallable() {
        int i = stateA + 117;
        stateB = i % 128;
        if (i % 2 == 0) {
            int unused = 59 / 0;
        }
        // The Callable is created once on first use and reused by every later run, and each call
        // simply delegates to compute().
        if (this.callable == null) {
            this.callable = new Callable<Result>() {
                @Override
                public final Result call() throws Exception {
                    return compute();
                }
            };
        }
        Callable<Result> callable = this.callable;
        int i1 = stateB + 31;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return callable;
    }

    /**
     * synchronized keeps runs on the same instance from overlapping, since each one blocks inside
     * future.get while holding the lock.
     */
    @Override
    public final synchronized void run() {
        int i = stateA + 37;
        stateB = i % 128;
        try {
            if (i % 2 != 0) {
                Future<Result>  future = executor.submit(getCallable());
                try {
                    // The returned Result is discarded, and on timeout the future is not
                    // cancelled, so compute may keep running on the executor after run returns.
                    future.get(getTimeout(), TimeUnit.MILLISECONDS);
                    View.MeasureSpec.makeMeasureSpec(0, 0);
                } catch (TimeoutException e) { PointF.length(0, 0);
                } catch (Exception e) { KeyEvent.getMaxKeyCode(); e.getMessage(); }
            } else {
                Future<Result>  future = executor.submit(getCallable());
                try {
                    future.get(getTimeout(), TimeUnit.MILLISECONDS);
                    View.MeasureSpec.makeMeasureSpec(1, 0);
                } catch (TimeoutException e) { PointF.length(0, 0);
                } catch (Exception e) { KeyEvent.getMaxKeyCode(); e.getMessage(); }
            }
        } catch (Exception e) {
            // Failures of the task are ignored
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int length = Gravity.getAbsoluteGravity(0, 0) + 7;
        Object[] out = new Object[1];
        decode("", length, out);
        // The text is a decoded prefix followed by buildName(), so the hash suffix appears only
        // for names that match buildName's decoded value.
        String result = builder.append(((String) out[0]).intern()).append(buildName()).toString();
        int i = stateA + 123;
        stateB = i % 128;
        int i1 = i % 2;
        return result;
    }

    /**
     * Decodes an obfuscated string (16-round TEA-style cipher on char pairs) and
     * stores its first {@code length} chars in out[0].
     */
    private static void decode(String s, int length, Object[] out) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // The loop index lives in the shared static enqueue.BuildConfig, so the lock keeps
        // concurrent decodes from advancing each other's index.
        synchronized (enqueue.values) {
            char[] decoded = new char[chars.length];
            enqueue.BuildConfig = 0;
            char[] pair = new char[2];
            // Chars are consumed two at a time, so the input must have even length; an odd length
            // would read one past the end at chars[index + 1].
            while (enqueue.BuildConfig < chars.length) {
                pair[0] = chars[enqueue.BuildConfig];
                pair[1] = chars[enqueue.BuildConfig + 1];
                int sum = 58224;
                // Each of the 16 rounds undoes one mixing step, first recovering the second char
                // from the first, then the first from the new second, with sum stepping down by a
                // fixed amount per round.
                for (int round = 0; round < 16; round++) {
                    char v1 = pair[1];
                    char v0 = pair[0];
                    char newV1 = (char) (v1 - ((v0 + sum) ^ ((v0 << 4) + key2) ^ ((v0 >>> 5) + key3)));
                    pair[1] = newV1;
                    int mixed = (newV1 + sum) ^ ((newV1 << 4) + key0);
                    pair[0] = (char) (v0 - (((newV1 >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                decoded[enqueue.BuildConfig] = pair[0];
                decoded[enqueue.BuildConfig + 1] = pair[1];
                enqueue.BuildConfig += 2;
            }
            // Only the first length decoded chars form the result, so length must not exceed the
            // input's length.
            result = new String(decoded, 0, length);
        }
        out[0] = result;
    }

    /**
     * Must run before decode is first called; the static block guarantees that order.
     */
    static void initKeys() {
        key0 = '\u6f7b';
        key3 = '\u3b13';
        key1 = '\uc72f';
        key2 = '\u8d95';
    }

    /**
     * Result of compute().
     */
    public static final class Result {
        private boolean cancelled = false;
    }

    /**
     * Runs on an executor thread, not on the thread calling run, and its result is not used by
     * run.
     */
    public abstract Result compute();

}
