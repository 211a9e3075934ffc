/*
 * Runs as a background work item that sends an encrypted payload to a remote geolocation service
 * and returns the service's reply as work output. doWork reads the entity and XML payload from its
 * input data. It builds the cipher and service client once per instance, does a public-key
 * handshake when the static key is empty, then sends the encrypted payload. Both network steps are
 * callbacks that the worker blocks on with a latch and a 30-second timeout. Failures caught in
 * doWork come back as a success result carrying carbon_error_code; only a key rotation on the
 * first attempt yields retry.
 */
package com.velvetec.provider.carbon.implworker.worker;

import android.content.Context;
import android.text.TextUtils;

import com.velvetec.client.Error;
import com.velvetec.client.fromCode;
import com.velvetec.client.getCode;
import com.velvetec.internal.WorkContinuation;
import com.velvetec.internal.cancelWorkContinuation;
import com.velvetec.internal.invalidateUserSession;
import com.velvetec.internal.isGeolocationInProgress;
import com.velvetec.internal.setInitialDelay;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestGeolocationByCarbonAPIWorker extends Worker {

    /**
     * Service client created once per worker instance from the entity's two strings and given the
     * cipher; requestPublicKey and buildRequestBody both send through it, so it must be set before
     * either runs.
     */
    protected invalidateUserSession carbonService;
    /**
     * Two strings joined by a dot, each produced from one of the byte arrays that also build the
     * cipher; buildRequestBody turns it into the bytes passed as iv when sealing.
     */
    private String requestBody;
    /**
     * Built reflectively from the same two byte arrays as requestBody; it encrypts the XML payload
     * and is handed to the service client.
     */
    private Object cipher;
    /**
     * Static, so every worker instance in the process shares one key: an empty value triggers a
     * handshake, and a 412 sub category clears it so the next run handshakes again.
     */
    private static String publicKey;

    /**
     * Tables and masks read by the decode helpers at the end of the class: decodeString reads
     * encodedChars with decodeKey, decodeHandshakeKey reads handshakeKeyChars, decodeResponseKey
     * applies responseKeyMask.
     */
    private static char[] encodedChars = {};
    private static long decodeKey = 3285948711443731405L;
    private static char[] handshakeKeyChars = {};
    private static long responseKeyMask = -4691403515325093721L;

    public RequestGeolocationByCarbonAPIWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Worker.Result doWork() {
        log("values", new Class<?>[]{String.class}, "RequestGeolocationByCarbonAPIWorker doWork");
        Data geolocationOutput;

        Data inputData = getInputData();

        try {
            // Both entity strings are needed by the service constructor in ensureCarbonService, so
            // a missing entity or empty string ends the work with a plain success result and no
            // error code.
            isGeolocationInProgress entity = (isGeolocationInProgress) inputData.getObject("carbon_entity");
            String carbonXmlData = inputData.getString("carbon_xml_data");

            if (entity == null || TextUtils.isEmpty(entity.valueOf()) || TextUtils.isEmpty(entity.CancelReason())) {
                log("values", new Class<?>[]{String.class},
                        "RequestGeolocationByCarbonAPIWorker invalid input data. Missing host or api key.");
                return Result.success();
            }

            // Must run before the handshake and the request, since both dereference carbonService
            // and cipher without checking them.
            ensureCarbonService(entity);

            if (TextUtils.isEmpty(publicKey)) {
                log("values", new Class<?>[]{String.class},
                        "RequestGeolocationByCarbonAPIWorker handshake with Carbon Services");
                Data requestCarbonPublicKey = requestPublicKey();

                // Defaults to NONE, so handshake output with no error code counts as success.
                int errorCode = requestCarbonPublicKey.getInt("carbon_error_code", Error.NONE.getCode());
                if (errorCode != Error.NONE.getCode()) {
                    log("CancelReason", new Class<?>[]{String.class, Object[].class},
                            "RequestGeolocationByCarbonAPIWorker handshake with Carbon Services failure. Error: {0}",
                            new Object[]{errorCode});
                    // The handshake output is returned as is, so the caller sees its error code
                    // and sub category unchanged.
                    return Result.success(requestCarbonPublicKey);
                } else {
                    publicKey = requestCarbonPublicKey.getString("carbon_public_key");

                    // A reply without an error code can still lack the key, for example when it
                    // was not JSON and went through the map path; publicKey stays empty, so the
                    // next run handshakes again.
                    if (TextUtils.isEmpty(publicKey)) {
                        log("getCode", new Class<?>[]{String.class},
                                "RequestGeolocationByCarbonAPIWorker carbon public key not exists");
                        return Result.success(requestCarbonPublicKey);
                    }
                }
            }

            log("values", new Class<?>[]{String.class},
                    "RequestGeolocationByCarbonAPIWorker request carbon Geolocation with publicKey : " + publicKey);
            geolocationOutput = buildRequestBody(carbonXmlData);

            int carbonErrorCode = geolocationOutput.getInt("carbon_error_code", Error.NONE.getCode());
            int carbonSubCategory = geolocationOutput.getInt("carbon_sub_category", fromCode.NONE.getCode());

            // Sub category 412 means the server rotated its public key
            if (carbonErrorCode != Error.NONE.getCode() && carbonSubCategory == 412) {
                log("values", new Class<?>[]{String.class},
                        "RequestGeolocationByCarbonAPIWorker public key is rotated, reset public key");
                publicKey = "";

                // Only the first attempt (count 0) returns retry. Later attempts fall through and
                // return the error output, but publicKey is already cleared, so any later run
                // starts with a fresh handshake.
                if (getRunAttemptCount() <= 0) {
                    log("CancelReason", new Class<?>[]{boolean.class, String.class},
                            true, "$CARBON_GEOLOCATION_LOG$$Carbon is re-handshake, Error code 412.");
                    return Worker.Result.retry();
                }
            }
        } catch (Exception exception) {
            // Any exception from setup, handshake or request ends up here and is reported as
            // UNEXPECTED inside a success result, not as a thrown failure.
            log("values", new Class<?>[]{Throwable.class, String.class, Object[].class}, exception,
                    "RequestGeolocationByCarbonAPIWorker request Geolocation via Carbon Services failure. Details: {0}",
                    new Object[]{exception.getMessage()});
            return Result.success(new Data.Builder()
                    .put("carbon_error_code", Error.UNEXPECTED.getCode())
                    .build());
        }
        // geolocationOutput is assigned on every path that reaches this line, since each earlier
        // branch either returns or assigns it.
        return Result.success(geolocationOutput);
    }

    /**
     * Creates the cipher before the service client because the client is given the cipher right
     * after it is built; each is created at most once per instance.
     */
    private void ensureCarbonService(isGeolocationInProgress entity) {
        if (this.cipher == null) {
            log("values", new Class<?>[]{String.class},
                    "RequestGeolocationByCarbonAPIWorker create a instance of Cipher");
            // The result of the first call is the argument of the second; union2 and union3 are
            // then used as the byte[] pair for both requestBody and the cipher constructor.
            Object union = invoke(62, 11027, (char) 30574, "setEventListener", new Class<?>[0], null);
            Object union2 = invoke(62, 11027, (char) 30574, "BuildConfig", new Class<?>[]{byte[].class}, null, union);

            Object union3 = invoke(62, 11027, (char) 30574, "getDeviceConfigEventListener", new Class<?>[0], null);
            assert union2 != null;
            // Each byte array is turned into a string by the same static call, and the two results
            // are joined as "<from union2>.<from union3>".
            this.requestBody = (String) invoke(59, 10129, (char) 0, "getCode", new Class<?>[]{byte[].class}, null, union2)
                    + "." + (String) invoke(59, 10129, (char) 0, "getCode", new Class<?>[]{byte[].class}, null, union3);

            try {
                // The constructor is looked up by its (byte[], byte[]) signature; a failure
                // rethrows its cause when there is one, so the original exception type reaches
                // doWork.
                Constructor<?> cipherConstructor = ((Class<?>) getCode.CancelReason(38, 9437, (char) 0))
                        .getDeclaredConstructor(byte[].class, byte[].class);
                this.cipher = cipherConstructor.newInstance(union2, union3);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                throw sneakyThrow(cause != null ? cause : throwable);
            }
        }

        if (this.carbonService == null) {
            log("values", new Class<?>[]{String.class},
                    "RequestGeolocationByCarbonAPIWorker create a instance of CarbonService");

            this.carbonService = new invalidateUserSession(entity.valueOf(),
                    entity.CancelReason());
            this.carbonService.values$d03a891(this.cipher);
        }
    }

    /**
     * A one-element array holds the result because the anonymous observer can only write to an
     * effectively final variable.
     */
    private Data requestPublicKey() throws InterruptedException {
        log("values", new Class<?>[]{String.class}, "RequestGeolocationByCarbonAPIWorker requestPublicKey");
        final Data[] resultData = new Data[1];

        Data.Builder builder = new Data.Builder();
        final CountDownLatch done = new CountDownLatch(1);

        // The service answers asynchronously through this observer; the error code and sub
        // category are copied from the service's state before the reply is parsed.
        this.carbonService.values(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                {
                    try {
                        builder.putInt("carbon_error_code", carbonService.getCode())
                                .putInt("carbon_sub_category", carbonService.values());
                        if (arg instanceof String) {
                            try {
                                // A JSON reply yields the public key under a decoded field name; a
                                // non-JSON reply goes to the catch below and is parsed by the
                                // service into a map whose entries are copied into the output.
                                JSONObject jsonObject = new JSONObject((String) arg);

                                Object[] key = new Object[1];
                                decodeHandshakeKey("", new int[]{}, true, key);
                                String decodedPublicKey = jsonObject.getString(((String) key[0]).intern());
                                builder.putString("carbon_public_key", decodedPublicKey);
                            } catch (JSONException e) {
                                Map carbonData = carbonService.CancelReason((String) arg, false);

                                if (carbonData != null) {
                                    for (Map.Entry entry : ((Map<String, Object>) carbonData).entrySet()) {
                                        builder.put((String) entry.getKey(), entry.getValue());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        builder.putInt("carbon_error_code", Error.UNEXPECTED.getCode());
                        log("values", new Class<?>[]{Throwable.class, String.class, Object[].class}, e,
                                "RequestGeolocationByCarbonAPIWorker handshake with Carbon Services unexpected exception : {0}",
                                new Object[]{e.getMessage()});
                    } finally {
                        // Runs in finally so the latch is released even after an exception, and
                        // the caller does not wait out the full timeout.
                        resultData[0] = builder.build();
                        done.countDown();
                    }
                }
            }
        });

        // Waits up to 30 seconds; a countDown that happens before await returns also makes
        // resultData[0] visible to this thread, per CountDownLatch memory rules.
        if (!done.await(30, TimeUnit.SECONDS)) {
            log("CancelReason", new Class<?>[]{String.class, Object[].class},
                    "RequestGeolocationByCarbonAPIWorker carbon handshaking exceeds timeout {0} seconds",
                    new Object[]{30});
            // A fresh builder: the late callback may still be filling the shared one.
            Data.Builder timedOut = new Data.Builder();
            timedOut.putInt("carbon_error_code", Error.SERVER_COMMUNICATION.getCode());
            timedOut.putInt("carbon_sub_category", fromCode.SERVER_NOT_RESPONDING.getCode());
            return timedOut.build();
        }
        return resultData[0];
    }

    /**
     * Builds the sealed, encrypted body, sends it, and waits for the callback the same way
     * requestPublicKey does, with the same 30-second timeout result.
     */
    private Data buildRequestBody(String carbonXmlData) throws Exception {
        final Data[] carbonRequestResult = new Data[1];
        Data.Builder builder = new Data.Builder();
        final CountDownLatch done = new CountDownLatch(1);

        log("values", new Class<?>[]{String.class},
                "RequestGeolocationByCarbonAPIWorker generated carbon geolocation requestBody");

        Object[] charsetName = new Object[1];
        // Decodes entries 0 to 4 of the character table; the result is used as the charset name
        // for requestBody's bytes.
        decodeString((char) 4715, 0, 5, charsetName);
        byte[] iv = this.requestBody.getBytes(((String) charsetName[0]).intern());

        // The seal is made by a static call from the iv bytes and the current public key, so a
        // rotated key changes it.
        Object seal = invoke(58, 10624, (char) 0, "CancelReason", new Class<?>[]{byte[].class, String.class},
                null, iv, publicKey);

        // The cipher encrypts the XML payload; the output is then encoded by a static call, with
        // the int 2 passed through unchanged.
        Object data = invoke(48, 9924, (char) 0, "CancelReason", new Class<?>[]{String.class},
                this.cipher, carbonXmlData);

        Object base64Data = invoke(62, 11027, (char) 30574, "getCode", new Class<?>[]{byte[].class, int.class},
                null, data, 2);

        JSONObject postData = new JSONObject();
        postData.put("seal", seal);
        Object[] dataKey = new Object[1];
        // Decodes entries 5 to 8 of the character table to get the field name under which the
        // encoded data is posted next to "seal".
        decodeString((char) 40431, 5, 4, dataKey);
        postData.put(((String) dataKey[0]).intern(), base64Data);

        carbonService.valueOf(postData, new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                try {
                    builder.putInt("carbon_error_code", carbonService.getCode())
                            .putInt("carbon_sub_category", carbonService.values());
                    if (arg instanceof String) {
                        // Stays true when the reply is JSON and the payload is read from its
                        // decoded field; becomes false when the reply is not JSON and is passed
                        // raw. The flag goes to CancelReason along with the data.
                        boolean dataEncrypted = true;
                        String data;
                        try {
                            JSONObject jsonObject = new JSONObject((String) arg);
                            Object[] key = new Object[1];
                            decodeResponseKey("", 16111, key);
                            data = jsonObject.getString(((String) key[0]).intern());
                        } catch (JSONException e) {
                            data = (String) arg;
                            dataEncrypted = false;
                        }

                        Map carbonData = carbonService.CancelReason(data, dataEncrypted);
                        if (carbonData != null) {
                            for (Map.Entry entry : ((Map<String, Object>) carbonData).entrySet()) {
                                builder.put((String) entry.getKey(), entry.getValue());
                            }
                        }
                    }
                } catch (Exception e) {
                    builder.putInt("carbon_error_code", Error.UNEXPECTED.getCode());
                    log("getCode", new Class<?>[]{String.class, Object[].class},
                            "RequestGeolocationByCarbonAPIWorker request Geolocation via Carbon Services failure. Details: {0}",
                            new Object[]{e.getMessage()});
                } finally {
                    // Set in finally so a result is always stored and the latch always released,
                    // even when parsing throws.
                    carbonRequestResult[0] = builder.build();
                    done.countDown();
                }
            }
        });

        if (!done.await(30, TimeUnit.SECONDS)) {
            log("CancelReason", new Class<?>[]{String.class, Object[].class},
                    "RequestGeolocationByCarbonAPIWorker carbon geolocation exceeds timeout {0} seconds",
                    new Object[]{30});
            // A fresh builder: the late callback may still be filling the shared one.
            Data.Builder timedOut = new Data.Builder();
            timedOut.putInt("carbon_error_code", Error.SERVER_COMMUNICATION.getCode());
            timedOut.putInt("carbon_sub_category", fromCode.SERVER_NOT_RESPONDING.getCode());
            return timedOut.build();
        }

        return carbonRequestResult[0];
    }

    /**
     * Puts only the entity into the input data and tags the request with the class name.
     */
    public static OneTimeWorkRequest valueOf(isGeolocationInProgress entity) {
        Data.Builder builder = new Data.Builder();
        builder.put("carbon_entity", entity);

        return new OneTimeWorkRequest.Builder(RequestGeolocationByCarbonAPIWorker.class)
                .addTag("RequestGeolocationByCarbonAPIWorker")
                .setInputData(builder.build())
                .build();
    }

    // Calls a method of the SDK logger class.
    private static void log(String method, Class<?>[] parameterTypes, Object... args) {
        // Passes a null target, so the named logger method is called statically; parameterTypes
        // must match that method's signature exactly, or getMethod fails.
        invoke(41, 10024, (char) 12278, method, parameterTypes, null, args);
    }

    // Resolves an obfuscated SDK class and calls one of its methods, rethrowing the original failure of the call.
    private static Object invoke(int classId, int classOffset, char classKey, String name,
                                 Class<?>[] parameterTypes, Object target, Object... args) {
        // A failure of the called method arrives wrapped; its cause is rethrown unchecked so
        // callers see the original exception type.
        try {
            return ((Class<?>) getCode.CancelReason(classId, classOffset, classKey))
                    .getMethod(name, parameterTypes).invoke(target, args);
        } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            throw sneakyThrow(cause != null ? cause : throwable);
        }
    }

    // Decodes a string from the encoded character table.
    private static void decodeString(char key, int offset, int length, Object[] out) {
        String result;
        // Locked because the loop index is the shared static field cancelWorkContinuation.values;
        // two threads decoding at once would overwrite each other's index. Each output char is
        // table[i + offset] ^ i * decodeKey ^ key, cut to 16 bits; offset 5 and length 4 read
        // table entries 5 to 8.
        synchronized (cancelWorkContinuation.BuildConfig) {
            char[] chars = new char[length];
            cancelWorkContinuation.values = 0;
            while (cancelWorkContinuation.values < length) {
                chars[cancelWorkContinuation.values] = (char) (int) (encodedChars[cancelWorkContinuation.values + offset]
                        ^ cancelWorkContinuation.values * decodeKey ^ key);
                cancelWorkContinuation.values++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    // Decodes the JSON key of the handshake response; params holds offset, length, shift and rotation.
    private static void decodeHandshakeKey(String mask, int[] params, boolean reverse, Object[] out)
            throws UnsupportedEncodingException {
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        String result;
        // Same reason for the lock as decodeString: WorkContinuation.values is the shared loop
        // index. The steps run in a fixed order: mask, rotate, reverse, shift.
        synchronized (WorkContinuation.valueOf) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(handshakeKeyChars, offset, chars, 0, length);
            // Each char becomes (char << 1) + maskBit - previous output char; for chars {3, 4}
            // with mask {1, 0}, the results are 6 + 1 - 0 = 7, then 8 - 7 = 1.
            if (maskBytes != null) {
                char[] decoded = new char[length];
                WorkContinuation.values = 0;
                char previous = '\0';
                while (WorkContinuation.values < length) {
                    if (maskBytes[WorkContinuation.values] == 1) {
                        decoded[WorkContinuation.values] = (char) ((chars[WorkContinuation.values] << 1) + 1 - previous);
                    } else {
                        decoded[WorkContinuation.values] = (char) ((chars[WorkContinuation.values] << 1) - previous);
                    }
                    previous = decoded[WorkContinuation.values];
                    WorkContinuation.values++;
                }
                chars = decoded;
            }
            // Moves the first rotation chars to the end; with length 5 and rotation 2, "abcde"
            // becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remaining = length - rotation;
                System.arraycopy(copy, 0, chars, remaining, rotation);
                System.arraycopy(copy, rotation, chars, 0, remaining);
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
            // Subtracts params[2], the same value as shift, from every char.
            if (shift > 0) {
                WorkContinuation.values = 0;
                while (WorkContinuation.values < length) {
                    chars[WorkContinuation.values] = (char) (chars[WorkContinuation.values] - params[2]);
                    WorkContinuation.values++;
                }
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    // Decodes the JSON key of the geolocation response.
    private static void decodeResponseKey(String encoded, int key, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock guards both the shared key field and the shared loop index. Each output char is
        // chars[i] ^ i * key ^ responseKeyMask, cut to 16 bits.
        synchronized (setInitialDelay.BuildConfig) {
            setInitialDelay.getCode = key;
            char[] decoded = new char[chars.length];
            setInitialDelay.values = 0;
            while (setInitialDelay.values < chars.length) {
                decoded[setInitialDelay.values] = (char) (int) (chars[setInitialDelay.values]
                        ^ setInitialDelay.values * setInitialDelay.getCode ^ responseKeyMask);
                setInitialDelay.values++;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * The generic cast is erased, so any Throwable, checked ones included, leaves without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(x) so that
     * branch is known to end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
