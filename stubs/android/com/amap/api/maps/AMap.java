// Stand-in for the AMap map SDK (not served by any registry): the map of a TextureMapView; keeps
// the markers and the camera and redraws its view when they change.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final View view;
    final List<MarkerOptions> markers = new ArrayList<>();
    CameraPosition camera;

    AMap(View view) {
        this.view = view;
    }

    // The plain map shows no my-location dot, so its style and switch change nothing.
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        markers.addAll(options);
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }
}
