/*
 * Reads an expiryDate number from a JSON body. It keeps the earlier value, which is 0 at first,
 * when the key is missing.
 */
package com.velvetec.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpiryInfo {
    private long expiryDate = 0L;

    public ExpiryInfo() {
    }

    public final void parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);

        if (json.has("expiryDate")) {
            // getLong throws JSONException if the value is not numeric.
            this.expiryDate = json.getLong("expiryDate");
        }

    }

    public final long getExpiryDate() {
        return this.expiryDate;
    }
}
