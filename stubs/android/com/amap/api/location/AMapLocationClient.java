// Stand-in for the AMap location SDK (not served by any registry): continuous location from the
// platform LocationManager (GPS and network providers, the last known fix first), each fix with
// its address from the platform Geocoder, delivered on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long INTERVAL = 2000;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener platformListener = this::deliver;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        Location last = null;
        try {
            // Fixes come only from the platform GPS and network providers; when neither is
            // enabled, or the permission is missing, the listener hears nothing, whereas the AMap
            // SDK hands it an AMapLocation carrying a non-zero error code.
            for (String provider : PROVIDERS) {
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                manager.requestLocationUpdates(provider, INTERVAL, 0, platformListener, Looper.getMainLooper());
                started = true;
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
        } catch (SecurityException e) {
            // Without the location permission the SDK stays silent, as the real one reports no fix.
            Log.e("AMapLocationClient", "no location permission");
        }
        if (last != null) {
            Location first = last;
            handler.post(() -> deliver(first));
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(platformListener);
    }

    private void deliver(Location location) {
        if (!started || listener == null) {
            return;
        }
        AMapLocation aMapLocation = new AMapLocation(location);
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAddressLine(0) != null) {
                aMapLocation.setAddress(addresses.get(0).getAddressLine(0));
            }
        } catch (IOException e) {
            Log.e("AMapLocationClient", "no address: " + e.getMessage());
        }
        listener.onLocationChanged(aMapLocation);
    }
}
