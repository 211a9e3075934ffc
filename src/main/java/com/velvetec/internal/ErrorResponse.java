/*
 * Fills four string fields from a JSON error body. Each field starts as an empty string, and parse
 * overwrites only the fields whose keys appear in the body, so calling parse again on the same
 * object merges the new values into the old ones.
 */
package com.velvetec.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponse {
    private String errorCode = "";
    private String errorMessage = "";
    private String dependencyErrorCode = "";
    private String troubleshooter = "";

    public ErrorResponse() {
    }

    public final void parse(String body) throws JSONException {
        // Malformed JSON throws JSONException before any field is changed.
        JSONObject json = new JSONObject(body);

        if (json.has("errorCode")) {
            this.errorCode = json.getString("errorCode");
        }

        if (json.has("errorMessage")) {
            this.errorMessage = json.getString("errorMessage");
        }

        if (json.has("dependencyErrorCode")) {
            this.dependencyErrorCode = json.getString("dependencyErrorCode");
        }

        // The troubleshooter value is stored, but this class has no getter for it.
        if (json.has("troubleshooter")) {
            this.troubleshooter = json.getString("troubleshooter");
        }

    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getDependencyErrorCode() {
        return this.dependencyErrorCode;
    }
}
