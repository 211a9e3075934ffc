// Stand-in for the SDK's client, a hidden part not in this build whose real work is bound to the
// device and the SDK's servers; not the real thing. Its packet is plain JSON: the reason, whether
// a licence was given, and the last known location the host reports (or null).
package com.velvetec.client;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class VelveTecClient {
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NO_LICENCE = 2;
    public static final int ERROR_PACKET = 3;

    /** Answers of {@link #requestGeolocation}, on the main thread. */
    public interface Callback {
        void onGeolocationAvailable(String packet);

        void onGeolocationError(int code, String message);
    }

    private static volatile Context appContext;

    private VelveTecClient() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    public static void requestGeolocation(String licence, String reason, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Context context = appContext;
        if (context == null) {
            main.post(() -> callback.onGeolocationError(ERROR_NOT_INITIALIZED, "VelveTecClient.init was not called"));
            return;
        }
        if (licence == null || licence.trim().isEmpty()) {
            main.post(() -> callback.onGeolocationError(ERROR_NO_LICENCE, "no licence given"));
            return;
        }
        try {
            String packet = new JSONObject()
                    .put("reason", reason == null ? JSONObject.NULL : reason)
                    .put("licence", true)
                    .put("location", toJson(lastKnownLocation(context)))
                    .toString();
            main.post(() -> callback.onGeolocationAvailable(packet));
        } catch (JSONException e) {
            main.post(() -> callback.onGeolocationError(ERROR_PACKET, String.valueOf(e.getMessage())));
        }
    }

    /** The newest last known location of any provider, or null without permission or fix. */
    private static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null
                || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location newest = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // this provider is not open to the app
            }
        }
        return newest;
    }

    private static Object toJson(Location location) throws JSONException {
        if (location == null) {
            return JSONObject.NULL;
        }
        JSONObject json = new JSONObject()
                .put("provider", location.getProvider())
                .put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude())
                .put("time", location.getTime());
        if (location.hasAccuracy()) {
            json.put("accuracy", location.getAccuracy());
        }
        return json;
    }
}
