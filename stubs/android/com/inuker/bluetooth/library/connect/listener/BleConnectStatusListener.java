// Stand-in for the BLE library com.inuker.bluetooth.library (not served by any registry): hears a
// device's connect status (0x10 connected, 0x20 disconnected).
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
