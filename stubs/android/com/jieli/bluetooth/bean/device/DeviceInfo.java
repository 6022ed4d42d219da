// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): what the SDK knows
// about a connected headset: firmware version, noise modes, dual connection.
package com.jieli.bluetooth.bean.device;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;

import java.util.List;

public class DeviceInfo {

    private final String versionName;
    private final List<VoiceMode> voiceModeList;
    private final DoubleConnectionState doubleConnectionState;

    public DeviceInfo(String versionName, List<VoiceMode> voiceModeList, DoubleConnectionState doubleConnectionState) {
        this.versionName = versionName;
        this.voiceModeList = voiceModeList;
        this.doubleConnectionState = doubleConnectionState;
    }

    public String getVersionName() {
        return versionName;
    }

    /** The simulated headsets all have noise cancelling. */
    public boolean isSupportAnc() {
        return true;
    }

    public List<VoiceMode> getVoiceModeList() {
        return voiceModeList;
    }

    public DoubleConnectionState getDoubleConnectionState() {
        return doubleConnectionState;
    }
}
