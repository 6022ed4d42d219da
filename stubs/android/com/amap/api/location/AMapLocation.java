// Stand-in for the AMap location SDK (not served by any registry): a platform Location plus the
// address that the platform Geocoder gives for it.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
