// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): an EQ setting, its
// mode (preset index) and the gain of each of the ten bands.
package com.jieli.bluetooth.bean.device.eq;

import java.util.Arrays;

public class EqInfo {

    private int mode;
    private byte[] value;

    public EqInfo(int mode, byte[] value) {
        this.mode = mode;
        this.value = value;
    }

    public EqInfo copy() {
        return new EqInfo(mode, value.clone());
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "EqInfo{mode=" + mode + ", value=" + Arrays.toString(value) + "}";
    }
}
