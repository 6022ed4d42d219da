// Stand-in for the headset SDK's firmware update library (com.jieli.jl_bt_ota, not served by any
// registry): the options of an update, here the firmware file to send.
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {

    private String firmwareFilePath;

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public void setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
    }
}
