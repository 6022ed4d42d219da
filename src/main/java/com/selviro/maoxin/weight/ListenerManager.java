/*
 * Relays device callbacks to at most one listener of each of three kinds, kept in an eager
 * singleton. A screen registers with a set...Listener method, which replaces any earlier listener
 * of that kind. Each relay method then forwards its argument to the current listener, or does
 * nothing when none is set. A listener stays registered until it is replaced or set to null.
 */
package com.selviro.maoxin.weight;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.List;

/**
 * 设备回调分发：BaseActivity 收到杰理回调后经此交给界面注册的监听（每类一个，后注册的替换先注册的）
 */
public class ListenerManager {

    private static final ListenerManager instance = new ListenerManager();

    /**
     * Each field holds the single current listener of its kind. Passing null to its setter clears
     * it.
     */
    private DeviceStateListener deviceStateListener;
    private DeviceInfoListener deviceInfoListener;
    private EqChangeListener eqChangeListener;

    public static ListenerManager getInstance() {
        return instance;
    }

    //设备连接状态改变（设备列表）
    public interface DeviceStateListener {
        void stateChange();
    }

    //设备信息（耳机界面）
    public interface DeviceInfoListener {
        void deviceInfoChange(ADVInfoResponse advInfoResponse);

        void currentVoiceMode(int vmMode);

        void allVoiceMode(List<VoiceMode> voiceModes);

        void volumeChange(VolumeInfo volumeInfo);

        void doubleState(boolean isOn);

        void workModel(int workModel);
    }

    //均衡器（EQ界面）
    public interface EqChangeListener {
        void eqPresetChange(EqPresetInfo eqPresetInfo);

        void eqInfoChange(EqInfo eqInfo);
    }

    public void setDeviceStateListener(DeviceStateListener listener) {
        deviceStateListener = listener;
    }

    public void setDeviceInfoListener(DeviceInfoListener listener) {
        deviceInfoListener = listener;
    }

    public void setEqChangeListener(EqChangeListener listener) {
        eqChangeListener = listener;
    }

    /**
     * The relay methods below are named set..., but they call listeners rather than store values.
     * Each is a no-op while the matching listener is null.
     */
    public void setStateChange() {
        if (deviceStateListener != null) {
            deviceStateListener.stateChange();
        }
    }

    public void setSeviceInfoChange(ADVInfoResponse advInfoResponse) {
        if (deviceInfoListener != null) {
            deviceInfoListener.deviceInfoChange(advInfoResponse);
        }
    }

    /**
     * The voice mode, volume, on/off state and work model relays all go to the same
     * DeviceInfoListener, so one screen receives all of them.
     */
    public void setVoiceMode(int vmMode) {
        if (deviceInfoListener != null) {
            deviceInfoListener.currentVoiceMode(vmMode);
        }
    }

    public void setAllVoiceMode(List<VoiceMode> voiceModes) {
        if (deviceInfoListener != null) {
            deviceInfoListener.allVoiceMode(voiceModes);
        }
    }

    public void setVolumeChange(VolumeInfo volumeInfo) {
        if (deviceInfoListener != null) {
            deviceInfoListener.volumeChange(volumeInfo);
        }
    }

    public void setDoubleState(boolean isOn) {
        if (deviceInfoListener != null) {
            deviceInfoListener.doubleState(isOn);
        }
    }

    public void setWorkModel(int workModel) {
        if (deviceInfoListener != null) {
            deviceInfoListener.workModel(workModel);
        }
    }

    /**
     * Preset changes and EQ info changes both go to the one EqChangeListener.
     */
    public void setEqPresetChange(EqPresetInfo eqPresetInfo) {
        if (eqChangeListener != null) {
            eqChangeListener.eqPresetChange(eqPresetInfo);
        }
    }

    public void setEqInfoChange(EqInfo eqInfo) {
        if (eqChangeListener != null) {
            eqChangeListener.eqInfoChange(eqInfo);
        }
    }
}
