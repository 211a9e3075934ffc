// Stand-in for the geolocation SDK's client, a device- and server-bound service that cannot be
// had here. It is not the real thing: its packet holds only the reason, whether a licence was
// given and the device's last known location, nothing hidden.
package com.velvetec.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public final class VelveTecClient {

  /** Receives the answer of {@link #requestGeolocation} on the main thread. */
  public interface Callback {
    void onGeolocationAvailable(String packet);

    void onGeolocationError(int code, String message);
  }

  public static final int ERROR_NOT_INITIALIZED = 1;
  public static final int ERROR_NO_LICENCE = 2;

  private static Context context;

  private VelveTecClient() {}

  public static void init(Context appContext) {
    context = appContext.getApplicationContext();
  }

  public static void requestGeolocation(String licence, String reason, Callback callback) {
    Handler main = new Handler(Looper.getMainLooper());
    if (context == null) {
      main.post(() -> callback.onGeolocationError(ERROR_NOT_INITIALIZED, "client not initialized"));
      return;
    }
    if (licence == null || licence.trim().isEmpty()) {
      main.post(() -> callback.onGeolocationError(ERROR_NO_LICENCE, "no licence"));
      return;
    }
    String packet;
    try {
      JSONObject json = new JSONObject().put("reason", reason).put("licence", true);
      Location location = lastKnownLocation();
      if (location != null) {
        json.put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
      }
      packet = json.toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    main.post(() -> callback.onGeolocationAvailable(packet));
  }

  @SuppressLint("MissingPermission")
  private static Location lastKnownLocation() {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    if (manager == null) return null;
    for (String provider : manager.getProviders(true)) {
      try {
        Location location = manager.getLastKnownLocation(provider);
        if (location != null) return location;
      } catch (SecurityException e) {
        return null;
      }
    }
    return null;
  }
}
