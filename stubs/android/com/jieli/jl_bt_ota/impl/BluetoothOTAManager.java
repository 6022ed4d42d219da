// Stand-in for the headset SDK's firmware update library (com.jieli.jl_bt_ota, not served by any
// registry): reads the firmware file and sends it to the connected headset block by block through the
// subclass's link, reporting progress on the main thread.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public abstract class BluetoothOTAManager {

    private static final int BLOCK_SIZE = 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BluetoothOTAConfigure option = new BluetoothOTAConfigure();
    private IUpgradeCallback callback;
    private boolean ota;

    public BluetoothOTAManager(Context context) {
    }

    /** The headset that the update goes to. */
    public abstract BluetoothDevice getConnectedDevice();

    /** Sends one block of the firmware to the headset; false when it could not be sent. */
    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    public BluetoothOTAConfigure getBluetoothOption() {
        return option;
    }

    public boolean isOTA() {
        return ota;
    }

    public void startOTA(IUpgradeCallback callback) {
        this.callback = callback;
        byte[] firmware;
        try (RandomAccessFile file = new RandomAccessFile(option.getFirmwareFilePath(), "r")) {
            firmware = new byte[(int) file.length()];
            file.readFully(firmware);
        } catch (IOException e) {
            callback.onError(new BaseError(BaseError.ERR_FILE, "Firmware file unreadable: " + e.getMessage()));
            return;
        }
        if (firmware.length == 0) {
            callback.onError(new BaseError(BaseError.ERR_FILE, "Firmware file is empty"));
            return;
        }
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            callback.onError(new BaseError(BaseError.ERR_NOT_CONNECTED, "Device not connected"));
            return;
        }
        ota = true;
        callback.onStartOTA();
        callback.onProgress(0, 100f);
        handler.post(() -> sendBlock(device, firmware, 0));
    }

    private void sendBlock(BluetoothDevice device, byte[] firmware, int offset) {
        if (!ota) {
            return;
        }
        int end = Math.min(offset + BLOCK_SIZE, firmware.length);
        if (!sendDataToDevice(device, Arrays.copyOfRange(firmware, offset, end))) {
            ota = false;
            callback.onError(new BaseError(BaseError.ERR_NOT_CONNECTED, "Device not connected"));
            return;
        }
        callback.onProgress(1, end * 100f / firmware.length);
        if (end < firmware.length) {
            handler.post(() -> sendBlock(device, firmware, end));
        } else {
            ota = false;
            callback.onStopOTA();
        }
    }

    public void cancelOTA() {
        if (ota) {
            ota = false;
            callback.onCancelOTA();
        }
    }

    public void release() {
        ota = false;
        handler.removeCallbacksAndMessages(null);
        callback = null;
    }
}
