// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): the controller
// that connects headsets and talks to them. The headsets are simulated (SimulatedHeadset), one per
// address; each request changes or reads its state, and every answer and event reaches the
// callbacks on the main thread, the way the headset would answer over the air.
package com.jieli.bluetooth.impl.rcsp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.command.tws.NotifyAdvInfoCmd;
import com.jieli.bluetooth.bean.device.DeviceInfo;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.CustomResponse;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RCSPController {

    /** Settings that modifyDeviceSettingsInfo changes. */
    private static final int SETTING_NAME = 1;
    private static final int SETTING_WORK_MODE = 5;

    private static RCSPController instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BTRcspEventCallback> callbacks = new ArrayList<>();
    private final Map<String, SimulatedHeadset> headsets = new HashMap<>();
    private final Map<String, BluetoothDevice> connected = new LinkedHashMap<>();
    private BluetoothDevice usingDevice;

    private RCSPController(Context context) {
        this.context = context;
    }

    /** Sets the SDK up for the app; a fresh controller that knows no headset yet. */
    public static void init(Context context) {
        instance = new RCSPController(context.getApplicationContext());
    }

    public static boolean isInit() {
        return instance != null && instance.context != null;
    }

    public static RCSPController getInstance() {
        if (instance == null) {
            instance = new RCSPController(null);
        }
        return instance;
    }

    public void addBTRcspEventCallback(BTRcspEventCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeBTRcspEventCallback(BTRcspEventCallback callback) {
        callbacks.remove(callback);
    }

    // ---- connection ----

    /**
     * Connects the headset at the device's address: onConnection 1, then the headset's settings,
     * battery, noise modes, EQ and dual connection; with Bluetooth off, onConnection 2.
     */
    public void connectDevice(BluetoothDevice device) {
        if (isDeviceConnected(device)) {
            return;
        }
        // With Bluetooth on, this connection always succeeds at once and reports status 1 without
        // any radio link being opened. The real SDK opens a link to the headset, and that link can
        // fail.
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            publish(cb -> cb.onConnection(device, 2));
            return;
        }
        SimulatedHeadset headset = headset(device.getAddress(), device.getName());
        connected.put(device.getAddress(), device);
        usingDevice = device;
        publish(cb -> cb.onConnection(device, 1));
        publish(cb -> cb.onDeviceSettingsInfo(device, 0, headset.advInfo()));
        publishBattery(device, headset);
        publish(cb -> cb.onVoiceModeList(device, headset.voiceModesCopy()));
        publish(cb -> cb.onCurrentVoiceMode(device, headset.currentVoiceMode()));
        publishEq(device, headset);
        publish(cb -> cb.onDoubleConnectionChange(device, new DoubleConnectionState(headset.doubleConnection)));
    }

    public void disconnectDevice(BluetoothDevice device) {
        if (device == null || connected.remove(device.getAddress()) == null) {
            return;
        }
        if (device.equals(usingDevice)) {
            usingDevice = connected.isEmpty() ? null : connected.values().iterator().next();
        }
        publish(cb -> cb.onConnection(device, 0));
    }

    public BluetoothDevice getUsingDevice() {
        return usingDevice;
    }

    public List<BluetoothDevice> getConnectedDeviceList() {
        return new ArrayList<>(connected.values());
    }

    public boolean isUsingDevice(BluetoothDevice device) {
        return device != null && device.equals(usingDevice);
    }

    public boolean isDeviceConnected() {
        return usingDevice != null;
    }

    public boolean isDeviceConnected(BluetoothDevice device) {
        return device != null && connected.containsKey(device.getAddress());
    }

    public void switchUsingDevice(BluetoothDevice device) {
        if (isDeviceConnected(device)) {
            usingDevice = connected.get(device.getAddress());
        }
    }

    // ---- what the SDK knows ----

    public DeviceInfo getDeviceInfo() {
        return getDeviceInfo(usingDevice);
    }

    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        SimulatedHeadset headset = connectedHeadset(device);
        if (headset == null) {
            return null;
        }
        return new DeviceInfo(headset.versionName, headset.voiceModesCopy(), new DoubleConnectionState(headset.doubleConnection));
    }

    /** Battery levels and settings of a connected headset (DeviceStatusManager), else null. */
    public ADVInfoResponse getAdvInfo(BluetoothDevice device) {
        SimulatedHeadset headset = connectedHeadset(device);
        return headset == null ? null : headset.advInfo();
    }

    public boolean isSupportDoubleConnection(BluetoothDevice device) {
        // Here any connected headset counts as supporting dual connection. The real SDK decides
        // from what the headset reports about itself.
        return isDeviceConnected(device);
    }

    // ---- requests: each answers its callback and the event callbacks ----

    /** mask -1 asks for every setting; the answer also goes to onDeviceSettingsInfo. */
    public void getDeviceSettingsInfo(BluetoothDevice device, int mask, OnRcspActionCallback<ADVInfoResponse> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset != null) {
            ADVInfoResponse response = headset.advInfo();
            success(device, callback, response);
            publish(cb -> cb.onDeviceSettingsInfo(device, 0, response));
        }
    }

    /**
     * SETTING_NAME takes the new name (UTF-8), SETTING_WORK_MODE one byte (1 normal, 2 game). A
     * setting the phone makes is answered through its callback only; the headset reports no
     * settings for it (as with configKeySettings).
     */
    public void modifyDeviceSettingsInfo(BluetoothDevice device, int type, byte[] data, OnRcspActionCallback<Integer> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset == null) {
            return;
        }
        if (type == SETTING_NAME) {
            headset.name = new String(data, StandardCharsets.UTF_8);
        } else if (type == SETTING_WORK_MODE) {
            headset.workMode = data[0];
        } else {
            error(device, callback, BaseError.ERR_NOT_SUPPORTED, "Setting not supported: " + type);
            return;
        }
        success(device, callback, 0);
    }

    public void configKeySettings(BluetoothDevice device, List<ADVInfoResponse.KeySettings> keySettings, OnRcspActionCallback<Boolean> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset == null) {
            return;
        }
        headset.keySettings = new ArrayList<>();
        for (ADVInfoResponse.KeySettings k : keySettings) {
            headset.keySettings.add(SimulatedHeadset.key(k.getKeyNum(), k.getAction(), k.getFunction()));
        }
        success(device, callback, true);
    }

    public void getAllVoiceModes(BluetoothDevice device, OnRcspActionCallback<List<VoiceMode>> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset != null) {
            List<VoiceMode> modes = headset.voiceModesCopy();
            success(device, callback, modes);
            publish(cb -> cb.onVoiceModeList(device, modes));
        }
    }

    public void getCurrentVoiceMode(BluetoothDevice device, OnRcspActionCallback<VoiceMode> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset != null) {
            VoiceMode mode = headset.currentVoiceMode();
            success(device, callback, mode);
            publish(cb -> cb.onCurrentVoiceMode(device, mode));
        }
    }

    /** Switches the noise mode and takes its depth (leftCurVal, rightCurVal). */
    public void setCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode, OnRcspActionCallback<Boolean> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset == null) {
            return;
        }
        if (!headset.setVoiceMode(voiceMode)) {
            error(device, callback, BaseError.ERR_NOT_SUPPORTED, "Voice mode not supported: " + voiceMode.getMode());
            return;
        }
        VoiceMode mode = headset.currentVoiceMode();
        success(device, callback, true);
        publish(cb -> cb.onCurrentVoiceMode(device, mode));
    }

    /** Answers the presets (onEqPresetChange) and then the current EQ (onEqChange). */
    public void getEqInfo(BluetoothDevice device, OnRcspActionCallback<EqInfo> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset != null) {
            success(device, callback, headset.eq.copy());
            publishEq(device, headset);
        }
    }

    /** A preset mode takes that preset's gains; the last mode (custom) takes the gains sent. */
    public void configEqInfo(BluetoothDevice device, EqInfo eqInfo, OnRcspActionCallback<Boolean> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset == null) {
            return;
        }
        if (!headset.setEq(eqInfo)) {
            error(device, callback, BaseError.ERR_NOT_SUPPORTED, "EQ mode not supported: " + eqInfo.getMode());
            return;
        }
        EqInfo eq = headset.eq.copy();
        success(device, callback, true);
        publish(cb -> cb.onEqChange(device, eq));
    }

    public void queryDoubleConnectionState(BluetoothDevice device, OnRcspActionCallback<DoubleConnectionState> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset != null) {
            success(device, callback, new DoubleConnectionState(headset.doubleConnection));
            publish(cb -> cb.onDoubleConnectionChange(device, new DoubleConnectionState(headset.doubleConnection)));
        }
    }

    public void setDoubleConnectionState(BluetoothDevice device, DoubleConnectionState state, OnRcspActionCallback<Boolean> callback) {
        SimulatedHeadset headset = connectedHeadset(device, callback);
        if (headset != null) {
            headset.doubleConnection = state.isOn();
            success(device, callback, true);
            publish(cb -> cb.onDoubleConnectionChange(device, new DoubleConnectionState(headset.doubleConnection)));
        }
    }

    /** Custom commands (CommandBuilder.buildCustomCmd) are carried out by the headset, see SimulatedHeadset.custom. */
    public void sendRcspCommand(BluetoothDevice device, CommandBase command, RcspCommandCallback callback) {
        SimulatedHeadset headset = connectedHeadset(device);
        byte[] reply = headset != null && command instanceof CustomCmd ? headset.custom(((CustomCmd) command).getData()) : null;
        if (callback == null) {
            return;
        }
        if (reply == null) {
            BaseError error = headset == null ? new BaseError(BaseError.ERR_NOT_CONNECTED, "Device not connected")
                    : new BaseError(BaseError.ERR_NOT_SUPPORTED, "Command not supported");
            handler.post(() -> callback.onErrCode(device, error));
            return;
        }
        command.setStatus(0);
        ((CustomCmd) command).setResponse(new CustomResponse(reply));
        handler.post(() -> callback.onCommandResponse(device, command));
    }

    /** Hands a block of an update to the headset; false when it is not connected. */
    public boolean sendDataToDevice(BluetoothDevice device, byte[] data) {
        SimulatedHeadset headset = connectedHeadset(device);
        if (headset == null) {
            return false;
        }
        headset.receiveFirmware(data);
        return true;
    }

    // ---- the simulated headsets ----

    SimulatedHeadset headset(String address, String name) {
        SimulatedHeadset headset = headsets.get(address);
        if (headset == null) {
            headset = new SimulatedHeadset(address, name);
            headsets.put(address, headset);
        }
        return headset;
    }

    void batteryChanged(SimulatedHeadset headset) {
        BluetoothDevice device = connected.get(headset.address);
        if (device != null) {
            publishBattery(device, headset);
        }
    }

    private SimulatedHeadset connectedHeadset(BluetoothDevice device) {
        return isDeviceConnected(device) ? headsets.get(device.getAddress()) : null;
    }

    private SimulatedHeadset connectedHeadset(BluetoothDevice device, OnRcspActionCallback<?> callback) {
        SimulatedHeadset headset = connectedHeadset(device);
        if (headset == null) {
            error(device, callback, BaseError.ERR_NOT_CONNECTED, "Device not connected");
        }
        return headset;
    }

    private void publishBattery(BluetoothDevice device, SimulatedHeadset headset) {
        // The two charging flags are fixed at false here, so no earbud ever appears to be
        // charging. The real SDK passes on the flags that the headset sends.
        NotifyAdvInfoParam param = new NotifyAdvInfoParam(headset.leftBattery, headset.rightBattery, headset.caseBattery, false, false);
        publish(cb -> cb.onDeviceCommand(device, new NotifyAdvInfoCmd(param)));
    }

    private void publishEq(BluetoothDevice device, SimulatedHeadset headset) {
        EqPresetInfo presets = new EqPresetInfo(headset.eqPresetsCopy());
        EqInfo eq = headset.eq.copy();
        publish(cb -> cb.onEqPresetChange(device, presets));
        publish(cb -> cb.onEqChange(device, eq));
    }

    private <T> void success(BluetoothDevice device, OnRcspActionCallback<T> callback, T value) {
        if (callback != null) {
            handler.post(() -> callback.onSuccess(device, value));
        }
    }

    private void error(BluetoothDevice device, OnRcspActionCallback<?> callback, int code, String message) {
        if (callback != null) {
            handler.post(() -> callback.onError(device, new BaseError(code, message)));
        }
    }

    private interface Event {
        void send(BTRcspEventCallback callback);
    }

    /** One event to every callback registered when it is delivered. */
    private void publish(Event event) {
        handler.post(() -> {
            for (BTRcspEventCallback callback : new ArrayList<>(callbacks)) {
                event.send(callback);
            }
        });
    }
}
