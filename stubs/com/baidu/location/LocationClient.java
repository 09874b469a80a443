// Stand-in for Baidu Location SDK's com.baidu.location.LocationClient (not obtainable here). There is no location
// service here: the position comes from the system property agentport.location = "lat,lng[,address]" (the
// address may hold commas), with agentport.location.city for the city. Without it each start reports a failure
// with locType agentport.location.error (default 167, TypeServerError). Reports reach the registered listeners
// on the main thread; the address is given only when the option asks for it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String PROPERTY_LOCATION = "agentport.location";
    public static final String PROPERTY_CITY = "agentport.location.city";
    public static final String PROPERTY_ERROR = "agentport.location.error";

    private static boolean agreePrivacy;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate();
            boolean repeat = !option.isOnceLocation() && option.getScanSpan() >= 1000;
            if (option.isOnceLocation()) started = false;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
                if (location.getLocType() != BDLocation.TypeGpsLocation) {
                    listener.onLocDiagnosticMessage(location.getLocType(), 0, location.getLocTypeDescription());
                }
            }
            if (repeat && started) handler.postDelayed(this, option.getScanSpan());
        }
    };

    public LocationClient(Context context) {
    }

    /** Without consent the client reports a failure instead of a position. */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    /** Each start asks for a new report (a started client is asked again). */
    public void start() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        if (!agreePrivacy) {
            return new BDLocation(BDLocation.TypeServerError, "privacy consent not given (LocationClient.setAgreePrivacy)");
        }
        String setting = System.getProperty(PROPERTY_LOCATION);
        if (setting == null || setting.trim().isEmpty()) {
            int code = BDLocation.TypeServerError;
            try {
                code = Integer.parseInt(System.getProperty(PROPERTY_ERROR, String.valueOf(code)).trim());
            } catch (NumberFormatException ignored) {
                // the default code stays
            }
            return new BDLocation(code, "no location available (" + PROPERTY_LOCATION + " not set)");
        }
        String[] parts = setting.split(",", 3);
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            boolean address = option.isIsNeedAddress();
            return new BDLocation(latitude, longitude,
                    address && parts.length > 2 ? parts[2].trim() : null,
                    address ? System.getProperty(PROPERTY_CITY) : null, 10f);
        } catch (RuntimeException e) {
            return new BDLocation(BDLocation.TypeServerError,
                    PROPERTY_LOCATION + " is not \"lat,lng[,address]\": " + setting);
        }
    }
}
