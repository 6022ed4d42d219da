// Stand-in for the headset SDK's firmware update library (com.jieli.jl_bt_ota, not served by any
// registry): the course of an update, reported on the main thread.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {

    void onStartOTA();

    void onNeedReconnect(String bluetoothAddress, boolean isNeedReconnect);

    /** type 0: checking the firmware file, 1: sending it to the headset; progress in percent. */
    void onProgress(int type, float progress);

    /** The update has finished. */
    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
