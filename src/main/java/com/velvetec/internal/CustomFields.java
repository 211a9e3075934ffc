/*
 * Holds a code, a limit and a count, and works out by how much the count goes over the limit.
 * toJson and fromJson move the three values to and from an org.json object, taking every key name
 * from decrypt. If a JSON step throws, the exception and its message are passed to a static method
 * that is looked up through reflection, and then the original exception is thrown again. An error
 * raised by that reporting call replaces the original one.
 */
package com.velvetec.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class CustomFields {
    // Key words for decrypting the obfuscated JSON key names
    private static char key0 = '\u2b42';
    private static char key1 = '\ud10b';
    private static char key2 = '\uadf3';
    private static char key3 = '\uf24f';
    /**
     * The value -1 marks the code as unset. describeCode then returns an empty string instead of
     * the number.
     */
    private int code = -1;
    /**
     * The limit and count start at zero, so a fresh instance gives calculate() == 0 and isValid()
     * == false.
     */
    private long limit = 0L;
    private long count = 0L;

    private int getCodeValue() {
        return this.code;
    }

    public final String describeCode() {
        return this.code != -1 ? String.valueOf(this.getCodeValue()) : "";
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final long getLimit() {
        return this.limit;
    }

    public final void setLimit(long limit) {
        this.limit = limit;
    }

    public final long getCount() {
        return this.count;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    /**
     * The excess of count over limit, never negative. For example count 12 and limit 10 give 2,
     * while count 5 and limit 10 give 0.
     */
    public final long calculate() {
        return this.exceedsLimit() ? this.count - this.limit : 0L;
    }

    /**
     * True when count exceeds the limit or when count is zero and the limit is positive. For
     * example: count 0 with limit 5 is true, count 0 with limit 0 is false, count 3 with limit 5
     * is false, and count 7 with limit 5 is true.
     */
    public final boolean isValid() {
        if (!this.isCountZeroWithLimit() && !this.exceedsLimit()) {
            return false;
        }

        return true;
    }

    private boolean isCountZeroWithLimit() {
        // Because count is 0 here, limit > count means the limit is above zero.
        return this.count == 0L && this.limit > this.count;
    }

    private boolean exceedsLimit() {
        return this.count > this.limit;
    }

    public final JSONObject toJson() throws Exception {
        JSONObject jsonObject = new JSONObject();

        try {
            // Each key name is the decrypted text cut to the length in the second argument.
            jsonObject.put(decrypt("", ImageFormat.getBitsPerPixel(0) + 11).intern(), this.code);
            jsonObject.put(decrypt("", TextUtils.getOffsetAfter("", 0) + 8).intern(), this.limit);
            jsonObject.put(decrypt("", 6 - View.getDefaultSize(0, 0)).intern(), this.count);
        } catch (Exception e) {
            // The lookup expects a public static method that takes (Throwable, String, Object[]).
            // It is invoked with a null receiver and is given the exception message as its only
            // format argument.
            try {
                ((Class) com.velvetec.client.getCode.CancelReason((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41,
                        10024 - View.resolveSizeAndState(0, 0, 0), (char) (12278 - Color.argb(0, 0, 0, 0))))
                        .getMethod("", Throwable.class, String.class, Object[].class)
                        .invoke(null, new Object[]{e, "", new Object[]{e.getMessage()}});
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reflectionError);
            }
            // Once the report succeeds, the original exception still reaches the caller.
            throw e;
        }

        return jsonObject;
    }

    public static CustomFields fromJson(JSONObject json) throws Exception {
        // Keys are optional. Any key that is missing keeps its default, so an empty object gives
        // code -1, limit 0 and count 0.
        CustomFields customFields = new CustomFields();

        try {
            // has() checks for the key first, so a missing key is skipped, but a value that getInt
            // or getLong cannot convert still throws and reaches the handler below.
            if (json.has(decrypt("", Gravity.getAbsoluteGravity(0, 0) + 10).intern())) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                customFields.setCode(json.getInt(decrypt("",
                        11 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()));
            }

            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (json.has(decrypt("", 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                customFields.setLimit(json.getLong(decrypt("", 8 - (ViewConfiguration.getTouchSlop() >> 8)).intern()));
            }

            if (json.has(decrypt("", TextUtils.getCapsMode("", 0, 0) + 6).intern())) {
                customFields.setCount(json.getLong(decrypt("", View.resolveSize(0, 0) + 6).intern()));
            }
        } catch (Exception e) {
            // The same report-then-rethrow path as in toJson. Its lookup arguments are built from
            // Android calls on zero inputs.
            try {
                float complexToFloat = TypedValue.complexToFloat(0);
                float length = PointF.length(0.0F, 0.0F);
                ((Class) com.velvetec.client.getCode.CancelReason(55 - View.getDefaultSize(0, 0),
                        10569 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (55035 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                        .getMethod("", Throwable.class, String.class, Object[].class)
                        .invoke(null, new Object[]{e, "", new Object[]{e.getMessage()}});
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(reflectionError);
            }
            throw e;
        }

        return customFields;
    }

    // TEA-style block decryption of an obfuscated key name
    private static String decrypt(String encrypted, int length) {
        // The input is decoded two chars at a time and each char is read in pairs, so the input
        // length must be even. Only the first length chars of the output are kept.
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        String result;
        // The loop position lives in the shared static field enqueue.BuildConfig, so the whole
        // decode holds the lock on enqueue.values. This keeps other callers that use the same lock
        // from moving the position while a decode is running.
        synchronized (enqueue.values) {
            char[] decrypted = new char[chars.length];
            enqueue.BuildConfig = 0;
            char[] block = new char[2];
            while (enqueue.BuildConfig < chars.length) {
                block[0] = chars[enqueue.BuildConfig];
                block[1] = chars[enqueue.BuildConfig + 1];
                // Each block takes 16 rounds, and sum drops by a fixed step every round. The
                // (char) casts cut the results to 16 bits, so all of this arithmetic wraps modulo
                // 65536.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The second half is updated first, and the first half is then updated with
                    // the new second half.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2
                            ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                decrypted[enqueue.BuildConfig] = block[0];
                decrypted[enqueue.BuildConfig + 1] = block[1];
                enqueue.BuildConfig += 2;
            }
            // length must not exceed the number of decoded chars, or the String constructor
            // throws.
            result = new String(decrypted, 0, length);
        }
        return result;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at run time, so a checked throwable passes through unchanged.
        throw (T) thrown;
    }
}
