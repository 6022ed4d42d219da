// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): what the SDK last
// heard from each connected headset.
package com.jieli.bluetooth.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

public class DeviceStatusManager {

    private static final DeviceStatusManager INSTANCE = new DeviceStatusManager();

    public static DeviceStatusManager getInstance() {
        return INSTANCE;
    }

    /** The headset's battery levels and settings, or null when it is not connected. */
    public ADVInfoResponse getAdvInfo(BluetoothDevice device) {
        return RCSPController.getInstance().getAdvInfo(device);
    }
}
