// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the events of the
// connected headsets, delivered on the main thread to every registered callback. Subclasses override
// what they need.
package com.jieli.bluetooth.interfaces.rcsp.callback;

import android.bluetooth.BluetoothDevice;

import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.List;

public abstract class BTRcspEventCallback {

    /** status: 0 disconnected, 1 connected, 2 connection failed. */
    public void onConnection(BluetoothDevice device, int status) {
    }

    public void onDeviceSettingsInfo(BluetoothDevice device, int code, ADVInfoResponse advInfoResponse) {
    }

    /** Commands that the headset sends on its own, e.g. NotifyAdvInfoCmd (id 194) with the battery levels. */
    public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
    }

    public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
    }

    public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
    }

    public void onVolumeChange(BluetoothDevice device, VolumeInfo volume) {
    }

    public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
    }

    public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
    }

    public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState doubleConnectionState) {
    }
}
