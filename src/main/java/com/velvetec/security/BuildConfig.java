package com.velvetec.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.getCode;

/**
 * Isolated service detecting method
 */
public final class BuildConfig implements ServiceConnection {

    /**
     * Is isolated service connected flag
     **/
    private Boolean bound;

    /**
     * Isolated service instance
     **/
    private values service;

    /**
     * Detected data
     **/
    private String detectedData;

    /**
     * Service intent
     **/
    private Intent serviceIntent;

    /**
     * Service connection
     **/
    private ServiceConnection connection = this;

    /**
     * Get is isolated service connected flag
     *
     * @return Boolean flag
     **/
    public final Boolean valueOf() {
        return bound;
    }

    /**
     * Get data from isolated service
     *
     * @return detected data
     **/
    public final String getCode() {
        return detectedData;
    }

    /**
     * Start and bind isolated service
     **/
    public final void BuildConfig() {
        try {
            try {
                Context context;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    context = (Context) ((Class) getCode.CancelReason((ViewConfiguration.getScrollBarSize() >> 8) + 49,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11089,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("CancelReason").invoke(null);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                serviceIntent = new Intent(context, GCIsolatedSecurityService.class);

                Object checkContext;
                try {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    checkContext = ((Class) getCode.CancelReason((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 48,
                            11089 - View.resolveSize(0, 0), (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("CancelReason").invoke(null);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                boolean running;
                try {
                    Object[] args = new Object[2];
                    args[1] = GCIsolatedSecurityService.class;
                    args[0] = checkContext;
                    running = (Boolean) ((Class) getCode.CancelReason(62
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            11027 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (30574 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                            .getMethod("BuildConfig", Context.class, Class.class).invoke(null, args);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                if (!running) {
                    Context startContext;
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        startContext = (Context) ((Class) getCode.CancelReason(49
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                11089 - TextUtils.indexOf("", "", 0), (char) TextUtils.getTrimmedLength("")))
                                .getMethod("CancelReason").invoke(null);
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    startContext.startService(serviceIntent);
                    try {
                        float length = PointF.length(0.0F, 0.0F);
                        ((Class) getCode.CancelReason(41 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                10024 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (12278 - ExpandableListView.getPackedPositionType(0L))))
                                .getMethod("values", String.class).invoke(null, "Start service detecting method 14");
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                }
                Context bindContext;
                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    bindContext = (Context) ((Class) getCode.CancelReason(KeyEvent.getDeadChar(0, 0) + 49,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 11088,
                            (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("CancelReason")
                            .invoke(null);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                bindContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                try {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    ((Class) getCode.CancelReason(41 - (android.os.Process.myTid() >> 22),
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10023,
                            (char) (12278 - View.getDefaultSize(0, 0)))).getMethod("values", String.class)
                            .invoke(null, "Bind service detecting method 14");
                } catch (Throwable th2) {
                    if (th2.getCause() != null) {
                        throw th2.getCause();
                    }
                    throw th2;
                }
            } catch (Exception e) {
                try {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    ((Class) getCode.CancelReason(41 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            10023 - ImageFormat.getBitsPerPixel(0),
                            (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12277)))
                            .getMethod("values", Throwable.class, String.class, Object[].class)
                            .invoke(null, e, "An exception occurred while start service detecting method 14. Details: {0}", new Object[]{e.getMessage()});
                } catch (Throwable th3) {
                    if (th3.getCause() != null) {
                        throw th3.getCause();
                    }
                    throw th3;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Detect with isolated service
     *
     * @return result of detection
     **/
    public final boolean getCode(String stub) {
        try {
            boolean isMocked = false;
            if (Boolean.TRUE.equals(bound)) {
                try {
                    String detectResult = service.BuildConfig(stub);
                    String message = "Method 14 detectResult is = ".concat(String.valueOf(detectResult));
                    try {
                        ((Class) getCode.CancelReason(41 - View.MeasureSpec.getMode(0),
                                10024 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12278)))
                                .getMethod("values", String.class).invoke(null, message);
                    } catch (Throwable th) {
                        if (th.getCause() != null) {
                            throw th.getCause();
                        }
                        throw th;
                    }
                    if (!TextUtils.isEmpty(detectResult)) {
                        String[] split = detectResult.split("&&&");
                        if (split.length >= 2) {
                            isMocked = "true".equals(split[0]);
                            detectedData = split[1];
                        }
                    }
                } catch (Exception e) {
                    try {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        ((Class) getCode.CancelReason(40
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionGroup(0L) + 10024,
                                (char) (12277 - ImageFormat.getBitsPerPixel(0))))
                                .getMethod("values", Throwable.class, String.class, Object[].class)
                                .invoke(null, e, "An exception occurred while detecting method 14. Details: {0}", new Object[]{e.getMessage()});
                    } catch (Throwable th2) {
                        if (th2.getCause() != null) {
                            throw th2.getCause();
                        }
                        throw th2;
                    }
                }
            }
            return isMocked;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Unbind service
     **/
    public final void CancelReason() {
        try {
            try {
                bound = null;
                Context context;
                try {
                    context = (Context) ((Class) getCode.CancelReason(49 - View.getDefaultSize(0, 0),
                            11088 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (KeyEvent.getMaxKeyCode() >> 16))).getMethod("CancelReason").invoke(null);
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
                context.unbindService(connection);
                try {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    ((Class) getCode.CancelReason(41 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            10025 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char) (Color.alpha(0) + 12278))).getMethod("values", String.class)
                            .invoke(null, "Unbind service detecting method 14");
                } catch (Throwable th) {
                    if (th.getCause() != null) {
                        throw th.getCause();
                    }
                    throw th;
                }
            } catch (Exception e) {
                try {
                    ((Class) getCode.CancelReason(40 - android.os.Process.getGidForName(""),
                            Color.argb(0, 0, 0, 0) + 10024, (char) (KeyEvent.getDeadChar(0, 0) + 12278)))
                            .getMethod("values", Throwable.class, String.class, Object[].class)
                            .invoke(null, e, "An exception occurred while stop service detecting method 14. Details: {0}", new Object[]{e.getMessage()});
                } catch (Throwable th2) {
                    if (th2.getCause() != null) {
                        throw th2.getCause();
                    }
                    throw th2;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder service) {
        try {
            values isolatedService = null;
            if (service != null) {
                IInterface queryLocalInterface = service.queryLocalInterface("com.velvetec.security.IIsolatedService");
                if (queryLocalInterface != null && (queryLocalInterface instanceof values)) {
                    isolatedService = (values) queryLocalInterface;
                } else {
                    isolatedService = new values.values_2.values_3(service);
                }
            }
            this.service = isolatedService;
            bound = Boolean.TRUE;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) getCode.CancelReason((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40,
                        TextUtils.getCapsMode("", 0, 0) + 10024, (char) (TextUtils.indexOf("", '0', 0, 0) + 12279)))
                        .getMethod("values", String.class).invoke(null, "Bounded service detecting method 14");
            } catch (Throwable th) {
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * {@inheritDoc}
     **/
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        try {
            bound = Boolean.FALSE;
            try {
                ((Class) getCode.CancelReason(41 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 10024,
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12278)))
                        .getMethod("values", String.class).invoke(null, "Unbounded service detecting method 14");
            } catch (Throwable th) {
                if (th.getCause() != null) {
                    throw th.getCause();
                }
                throw th;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
