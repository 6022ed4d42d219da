// Stand-in for the AMap map SDK (not served by any registry): where the map looks; the flat plain
// map keeps the target and zoom and has no tilt or bearing.
package com.amap.api.maps.model;

public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
    }
}
