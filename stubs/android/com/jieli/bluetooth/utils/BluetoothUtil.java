// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): Bluetooth helpers
// over the platform adapter. The phone's "system connected" devices are the adapter's bonded ones.
package com.jieli.bluetooth.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BluetoothUtil {

    public static List<BluetoothDevice> getSystemConnectedBtDeviceList() {
        return bondedDevices(BluetoothAdapter.getDefaultAdapter());
    }

    public static List<BluetoothDevice> getSystemConnectedBtDeviceList(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return bondedDevices(manager == null ? null : manager.getAdapter());
    }

    public static BluetoothDevice getRemoteDevice(String address) {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
    }

    private static List<BluetoothDevice> bondedDevices(BluetoothAdapter adapter) {
        List<BluetoothDevice> list = new ArrayList<>();
        if (adapter != null && adapter.getBondedDevices() != null) {
            list.addAll(adapter.getBondedDevices());
        }
        return list;
    }
}
