// Stand-in for the AMap map SDK (not served by any registry): a plain view with no tiles that keeps
// its markers and camera and draws each marker's icon where the camera puts it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class TextureMapView extends FrameLayout {

    private final AMap map = new AMap(this);

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        return map;
    }

    // A plain view has nothing to load, pause or release, so the lifecycle calls do nothing.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE9, 0xE5, 0xDC));
        CameraPosition camera = map.camera;
        if (camera == null) {
            return;
        }
        // Web Mercator pixels at the camera's zoom, 256 dp per tile, relative to the camera target.
        double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double cx = x(camera.target, world), cy = y(camera.target, world);
        for (MarkerOptions marker : map.markers) {
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon == null || marker.getPosition() == null) {
                continue;
            }
            float px = (float) (getWidth() / 2.0 + x(marker.getPosition(), world) - cx);
            float py = (float) (getHeight() / 2.0 + y(marker.getPosition(), world) - cy);
            canvas.drawBitmap(icon, px - icon.getWidth() / 2f, py - icon.getHeight(), null);
        }
    }

    private static double x(LatLng p, double world) {
        return (p.longitude + 180) / 360 * world;
    }

    private static double y(LatLng p, double world) {
        double lat = Math.toRadians(p.latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
    }
}
