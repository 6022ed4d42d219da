// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): whether the
// headset keeps two phones connected at once.
package com.jieli.bluetooth.bean.device.double_connect;

public class DoubleConnectionState {

    private boolean on;

    public DoubleConnectionState(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    @Override
    public String toString() {
        return "DoubleConnectionState{on=" + on + "}";
    }
}
