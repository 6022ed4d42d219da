// Stand-in for the BLE library com.inuker.bluetooth.library (not served by any registry): the
// answer to a connect, code 0 on success with the device's profile.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
