/*
 * Adapts the OTA manager to the RCSP connection. The device to update is RCSPController's device
 * in use, and each data packet is sent through RCSPController, whose boolean result is returned to
 * the OTA library.
 */
package com.selviro.maoxin.weight;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;

/**
 * 固件升级：升级数据经由杰理RCSP连接发送到当前使用的耳机
 */
public class OTAManager extends BluetoothOTAManager {

    public OTAManager(Context context) {
        super(context);
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        return RCSPController.getInstance().getUsingDevice();
    }

    @Override
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        return RCSPController.getInstance().sendDataToDevice(device, data);
    }
}
