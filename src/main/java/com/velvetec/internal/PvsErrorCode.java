/*
 * Gives each service error a numeric code and a readable message. fromCode turns a number back
 * into its constant, and toString writes a small JSON object. The codes are all different, so the
 * declaration order does not matter here, not even where 813 comes before 812.
 */
package com.velvetec.internal;

public enum PvsErrorCode {
    NO_ERROR(0, "No error"),
    COULD_NOT_CREATE_NONCE(802, "Could not create nonce"),
    SSL_ERROR(803, "SSL error"),
    COULD_NOT_CREATE_PVS_REQUEST(804, "Could not create PVS request"),
    NO_NETWORK_CONNECTION(805, "No Internet or network connection error"),
    HTTP_ERROR(806, "PVS service error with HTTP status is not 200"),
    PVS_HOST_IS_UNREACHABLE(807, "PVS host is unreachable"),
    PVS_SERVICE_IS_TIMEOUT(810, "PVS service is timed out"),
    COULD_NOT_REQUEST_INTEGRITY_TOKEN(811, "Could not request integrity token"),
    REQUEST_INTEGRITY_TOKEN_ON_FAILURE(813, "Request integrity token on failure"),
    PVS_RESPONSE_ERROR(812, "PVS response error"),
    UNKNOWN_ERROR(820, "Unknown error");

    private final int code;
    private String message;

    PvsErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        // For example, SSL_ERROR gives {"code":803,"message":"SSL error"}.
        return "{\"code\":" + this.code + ",\"message\":\"" + this.message + "\"}";
    }

    public static PvsErrorCode fromCode(int code) {
        // Codes that match no constant fall back to UNKNOWN_ERROR. For example fromCode(806) is
        // HTTP_ERROR, while fromCode(809), which is not listed, is UNKNOWN_ERROR.
        PvsErrorCode result = UNKNOWN_ERROR;
        PvsErrorCode[] errorCodes = values();
        int index = 0;

        for (int size = errorCodes.length; index < size; ++index) {
            PvsErrorCode it = errorCodes[index];
            if (it.code == code) {
                result = it;
                break;
            }
        }

        return result;
    }
}
