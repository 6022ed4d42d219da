// Stand-in for the BLE library com.inuker.bluetooth.library (not served by any registry): searches
// through the platform BluetoothAdapter.startLeScan, one scan per step of the request, and hands
// each device with its raw scan record on; a connect succeeds for a device that the adapter has
// bonded (else fails after the options' tries and timeout); keeps the connect status per MAC.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BluetoothClient {

    private static final int REQUEST_SUCCESS = 0;
    private static final int REQUEST_FAILED = -1;
    private static final int STATUS_CONNECTED = 0x10;
    private static final int STATUS_DISCONNECTED = 0x20;
    private static final int STATUS_DEVICE_CONNECTED = 2;
    private static final int STATUS_DEVICE_DISCONNECTED = 0;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<Integer> pendingScans = new ArrayDeque<>();
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final Set<String> connected = new HashSet<>();
    private SearchResponse searchResponse;

    // The platform may call back on a binder thread; results go to the response on the main thread.
    private final BluetoothAdapter.LeScanCallback scanCallback = (device, rssi, scanRecord) -> handler.post(() -> {
        if (searchResponse != null) {
            searchResponse.onDeviceFounded(new SearchResult(device, scanRecord));
        }
    });
    private final Runnable nextScan = this::nextScan;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        searchResponse = response;
        pendingScans.addAll(request.getScanDurations());
        response.onSearchStarted();
        nextScan();
    }

    private void nextScan() {
        adapter().stopLeScan(scanCallback);
        Integer duration = pendingScans.poll();
        if (duration == null) {
            SearchResponse response = searchResponse;
            searchResponse = null;
            response.onSearchStopped();
            return;
        }
        adapter().startLeScan(scanCallback);
        handler.postDelayed(nextScan, duration);
    }

    public void stopSearch() {
        if (searchResponse == null) {
            return;
        }
        handler.removeCallbacks(nextScan);
        adapter().stopLeScan(scanCallback);
        pendingScans.clear();
        SearchResponse response = searchResponse;
        searchResponse = null;
        response.onSearchCanceled();
    }

    /**
     * No GATT connection is made here: a bonded device counts as connected at once, and any other
     * device fails after (retry + 1) × timeout without a try, e.g. 2 retries and 10000 ms give
     * 30000 ms; the library itself connects over GATT to any reachable device and discovers its
     * services.
     */
    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        if (adapter().getBondedDevices().contains(device)) {
            handler.post(() -> {
                connected.add(mac);
                notifyStatus(mac, STATUS_CONNECTED);
                response.onResponse(REQUEST_SUCCESS, new BleGattProfile(device));
            });
        } else {
            long wait = (long) (options.getConnectRetry() + 1) * options.getConnectTimeout();
            handler.postDelayed(() -> response.onResponse(REQUEST_FAILED, null), wait);
        }
    }

    /**
     * This only clears the connected mark and tells the listeners, since no GATT connection was
     * opened to close.
     */
    public void disconnect(String mac) {
        if (connected.remove(mac)) {
            handler.post(() -> notifyStatus(mac, STATUS_DISCONNECTED));
        }
    }

    public int getConnectStatus(String mac) {
        return connected.contains(mac) ? STATUS_DEVICE_CONNECTED : STATUS_DEVICE_DISCONNECTED;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners == null) {
            listeners = new ArrayList<>();
            statusListeners.put(mac, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    private void notifyStatus(String mac, int status) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners != null) {
            for (BleConnectStatusListener listener : new ArrayList<>(listeners)) {
                listener.onConnectStatusChanged(mac, status);
            }
        }
    }
}
