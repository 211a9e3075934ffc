/*
 * Maps negative integer codes to fixed name strings, and each constant's message is identical to
 * its name. NO_SUB_ERROR, with code 0 and an empty message, is the fallback for codes that are not
 * listed. getMessage(int) scans values() in declaration order and stops at the first match, which
 * is also the only match because the codes are all different.
 */
package com.velvetec.internal;

public enum IntegrityErrorCode {
    API_NOT_AVAILABLE(-1, "API_NOT_AVAILABLE"),
    APP_NOT_INSTALLED(-5, "APP_NOT_INSTALLED"),
    APP_UID_MISMATCH(-7, "APP_UID_MISMATCH"),
    CANNOT_BIND_TO_SERVICE(-9, "CANNOT_BIND_TO_SERVICE"),
    CLIENT_TRANSIENT_ERROR(-17, "CLIENT_TRANSIENT_ERROR"),
    CLOUD_PROJECT_NUMBER_IS_INVALID(-16, "CLOUD_PROJECT_NUMBER_IS_INVALID"),
    GOOGLE_SERVER_UNAVAILABLE(-12, "GOOGLE_SERVER_UNAVAILABLE"),
    INTERNAL_ERROR(-100, "INTERNAL_ERROR"),
    NETWORK_ERROR(-3, "NETWORK_ERROR"),
    NONCE_IS_NOT_BASE64(-13, "NONCE_IS_NOT_BASE64"),
    NONCE_TOO_LONG(-11, "NONCE_TOO_LONG"),
    NONCE_TOO_SHORT(-10, "NONCE_TOO_SHORT"),
    PLAY_SERVICES_NOT_FOUND(-6, "PLAY_SERVICES_NOT_FOUND"),
    PLAY_SERVICES_VERSION_OUTDATED(-15, "PLAY_SERVICES_VERSION_OUTDATED"),
    PLAY_STORE_ACCOUNT_NOT_FOUND(-4, "PLAY_STORE_ACCOUNT_NOT_FOUND"),
    PLAY_STORE_NOT_FOUND(-2, "PLAY_STORE_NOT_FOUND"),
    PLAY_STORE_VERSION_OUTDATED(-14, "PLAY_STORE_VERSION_OUTDATED"),
    TOO_MANY_REQUESTS(-8, "TOO_MANY_REQUESTS"),
    NO_SUB_ERROR(0, "");

    private final int code;
    private String message;

    IntegrityErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        // Built by plain concatenation. For example, NETWORK_ERROR gives
        // {"code":-3,"message":"NETWORK_ERROR"}.
        return "{\"code\":" + this.code + ",\"message\":\"" + this.message + "\"}";
    }

    public static String getMessage(int code) {
        // Any unlisted code returns "". For example getMessage(-99) is "", while getMessage(-3) is
        // "NETWORK_ERROR".
        String message = NO_SUB_ERROR.message;

        for (IntegrityErrorCode it : values()) {
            if (it.code == code) {
                message = it.message;
                break;
            }
        }

        return message;
    }
}
