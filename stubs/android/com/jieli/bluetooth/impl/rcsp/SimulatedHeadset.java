// Stand-in for the headset itself, the device that the SDK (com.jieli.bluetooth, not served by any
// registry) talks to: one per Bluetooth address, it keeps its state and carries out what it is sent.
// Get one with SimulatedHeadset.get(address); setBattery() is the headset's own change, which it
// pushes to the phone while connected.
package com.jieli.bluetooth.impl.rcsp;

import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class SimulatedHeadset {

    /** Ten band gains of the presets: normal, rock, pop, classical, jazz, country, custom. */
    private static final byte[][] PRESETS = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {5, 4, 2, -1, -2, -1, 2, 4, 5, 5},
            {-1, 1, 3, 4, 4, 2, 0, -1, -1, -1},
            {4, 3, 2, 1, -1, -1, 0, 2, 3, 4},
            {3, 2, 0, 2, -2, -2, 0, 2, 3, 4},
            {-2, 0, 2, 3, 2, 0, -1, -2, 0, 1},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}};

    public final String address;
    public String name;
    public int leftBattery = 80;
    public int rightBattery = 80;
    public int caseBattery = 60;
    /** 1 normal, 2 game. */
    public int workMode;
    public List<ADVInfoResponse.KeySettings> keySettings;
    public List<EqInfo> eqPresets;
    public EqInfo eq;
    public List<VoiceMode> voiceModes;
    /** 0 off, 1 noise cancelling, 2 transparent. */
    public int voiceMode;
    public boolean doubleConnection;
    public boolean healthReminder;
    public String versionName = "V_0.1.0";
    /** Bytes of firmware taken in by updates. */
    public long firmwareReceived;
    /** The version of the firmware file being received, and how many of its bytes are still to come. */
    private String incomingVersion;
    private long incomingLeft;

    SimulatedHeadset(String address, String name) {
        this.address = address;
        this.name = name;
        restoreDefaults();
    }

    /** The headset at this address, as the phone's SDK knows it. */
    public static SimulatedHeadset get(String address) {
        return RCSPController.getInstance().headset(address, null);
    }

    /** New battery levels; a connected headset pushes them to the phone. */
    public void setBattery(int left, int right, int chargingCase) {
        leftBattery = left;
        rightBattery = right;
        caseBattery = chargingCase;
        RCSPController.getInstance().batteryChanged(this);
    }

    /** Factory settings; name, battery and firmware stay. */
    void restoreDefaults() {
        workMode = 1;
        keySettings = new ArrayList<>();
        int[][] keys = {{1, 1, 5}, {1, 2, 3}, {1, 3, 12}, {1, 4, 10}, {2, 1, 5}, {2, 2, 4}, {2, 3, 13}, {2, 4, 9}};
        for (int[] key : keys) {
            keySettings.add(key(key[0], key[1], key[2]));
        }
        eqPresets = new ArrayList<>();
        for (int i = 0; i < PRESETS.length; i++) {
            eqPresets.add(new EqInfo(i, PRESETS[i].clone()));
        }
        eq = eqPresets.get(0).copy();
        voiceModes = new ArrayList<>();
        voiceModes.add(new VoiceMode(0, 0, 0, 0, 0));
        voiceModes.add(new VoiceMode(1, 10, 10, 5, 5));
        voiceModes.add(new VoiceMode(2, 0, 0, 0, 0));
        voiceMode = 0;
        doubleConnection = false;
        healthReminder = false;
    }

    static ADVInfoResponse.KeySettings key(int keyNum, int action, int function) {
        ADVInfoResponse.KeySettings settings = new ADVInfoResponse.KeySettings();
        settings.setKeyNum(keyNum);
        settings.setAction(action);
        settings.setFunction(function);
        return settings;
    }

    /**
     * Carries out a custom command AA xx 55: 01 restore defaults, 02 health reminder on, 03 off,
     * 04 query it. Answers the health reminder state (1 on, 0 off), or null for an unknown command.
     */
    byte[] custom(byte[] data) {
        if (data == null || data.length != 3 || data[0] != (byte) 0xAA || data[2] != 0x55) {
            return null;
        }
        switch (data[1]) {
            case 1:
                restoreDefaults();
                break;
            case 2:
                healthReminder = true;
                break;
            case 3:
                healthReminder = false;
                break;
            case 4:
                break;
            default:
                return null;
        }
        return new byte[]{(byte) (healthReminder ? 1 : 0)};
    }

    /**
     * Takes a block of a firmware update. A file starts with the line "MAOXIN-FW pid version size";
     * once all its bytes are in, the headset runs that version.
     */
    void receiveFirmware(byte[] data) {
        firmwareReceived += data.length;
        String text = new String(data, StandardCharsets.US_ASCII);
        String[] header = text.substring(0, Math.max(text.indexOf('\n'), 0)).split(" ");
        if (header.length == 4 && header[0].equals("MAOXIN-FW")) {
            incomingVersion = header[2];
            incomingLeft = Long.parseLong(header[3]);
        }
        incomingLeft -= data.length;
        if (incomingVersion != null && incomingLeft <= 0) {
            versionName = "V_0." + incomingVersion;
            incomingVersion = null;
        }
    }

    ADVInfoResponse advInfo() {
        ADVInfoResponse response = new ADVInfoResponse();
        response.setLeftDeviceQuantity(leftBattery);
        response.setRightDeviceQuantity(rightBattery);
        response.setChargingBinQuantity(caseBattery);
        response.setWorkModel(workMode);
        List<ADVInfoResponse.KeySettings> keys = new ArrayList<>();
        for (ADVInfoResponse.KeySettings k : keySettings) {
            keys.add(key(k.getKeyNum(), k.getAction(), k.getFunction()));
        }
        response.setKeySettingsList(keys);
        return response;
    }

    List<VoiceMode> voiceModesCopy() {
        List<VoiceMode> list = new ArrayList<>();
        for (VoiceMode mode : voiceModes) {
            list.add(mode.copy());
        }
        return list;
    }

    VoiceMode currentVoiceMode() {
        for (VoiceMode mode : voiceModes) {
            if (mode.getMode() == voiceMode) {
                return mode.copy();
            }
        }
        return null;
    }

    List<EqInfo> eqPresetsCopy() {
        List<EqInfo> list = new ArrayList<>();
        for (EqInfo info : eqPresets) {
            list.add(info.copy());
        }
        return list;
    }

    /** Takes an EQ setting: a preset's own gains, or for the custom slot the gains sent. */
    boolean setEq(EqInfo info) {
        if (info.getMode() < 0 || info.getMode() >= eqPresets.size()) {
            return false;
        }
        if (info.getMode() == eqPresets.size() - 1) {
            eqPresets.set(info.getMode(), info.copy());
        }
        eq = eqPresets.get(info.getMode()).copy();
        return true;
    }

    /** Switches to a noise mode and takes its depth. */
    boolean setVoiceMode(VoiceMode mode) {
        for (VoiceMode own : voiceModes) {
            if (own.getMode() == mode.getMode()) {
                own.setLeftCurVal(mode.getLeftCurVal());
                own.setRightCurVal(mode.getRightCurVal());
                voiceMode = mode.getMode();
                return true;
            }
        }
        return false;
    }
}
