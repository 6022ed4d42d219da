/*
 * A lazily created singleton around one AMapLocationClient. The client and its callback are
 * created on the first startLocation and then reused. Later calls only replace mListener, which
 * the callback reads again on every fix.
 */
package com.selviro.maoxin.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.selviro.maoxin.Application;

/**
 * 定位工具：持续定位，每次定位结果交给最后一次 startLocation 传入的监听，stopLocation 后停止
 */
public class LocationUtils {

    /**
     * Created on the first getInstance call; synchronized so that concurrent first calls share one
     * instance.
     */
    private static LocationUtils instance;

    private AMapLocationClient mLocationClient;
    private ILocationListener mListener;

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    public void startLocation(ILocationListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(Application.getAppContext());
            mLocationClient.setLocationListener(aMapLocation -> {
                // Reads the field once, so both calls for this fix go to the same listener even if
                // startLocation replaces it meanwhile. While the listener is null, fixes are
                // dropped.
                ILocationListener current = mListener;
                if (current != null) {
                    current.onReceiveLocation(aMapLocation);
                    // The bearing comes from the same fix, so each fix produces onReceiveLocation
                    // followed by onDirectChange.
                    current.onDirectChange(aMapLocation.getBearing());
                }
            });
        }
        // Runs on every call, including after stopLocation, and restarts the existing client.
        mLocationClient.startLocation();
    }

    public void stopLocation() {
        // Before any startLocation there is no client and nothing happens; the listener stays set
        // either way.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    //定位监听：位置和方向
    public static abstract class ILocationListener {
        /**
         * Both methods do nothing by default, so a subclass overrides only the one it needs.
         */
        public void onReceiveLocation(AMapLocation aMapLocation) {
        }

        public void onDirectChange(float mDirection) {
        }
    }
}
