// Stand-in for the BLE library com.inuker.bluetooth.library (not served by any registry): a
// connected device's profile, the service UUIDs that the platform knows for it.
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleGattProfile {

    private final List<UUID> services = new ArrayList<>();

    public BleGattProfile(BluetoothDevice device) {
        ParcelUuid[] uuids = device.getUuids();
        if (uuids != null) {
            for (ParcelUuid uuid : uuids) {
                services.add(uuid.getUuid());
            }
        }
    }
}
