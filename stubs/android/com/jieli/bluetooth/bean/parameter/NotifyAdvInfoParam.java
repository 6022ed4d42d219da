// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): battery levels and
// charging flags of the left and right earbud and the case, as the headset pushes them.
package com.jieli.bluetooth.bean.parameter;

public class NotifyAdvInfoParam {

    private final int leftDeviceQuantity;
    private final int rightDeviceQuantity;
    private final int chargingBinQuantity;
    private final boolean leftCharging;
    private final boolean rightCharging;

    public NotifyAdvInfoParam(int left, int right, int chargingBin, boolean leftCharging, boolean rightCharging) {
        this.leftDeviceQuantity = left;
        this.rightDeviceQuantity = right;
        this.chargingBinQuantity = chargingBin;
        this.leftCharging = leftCharging;
        this.rightCharging = rightCharging;
    }

    public int getLeftDeviceQuantity() {
        return leftDeviceQuantity;
    }

    public int getRightDeviceQuantity() {
        return rightDeviceQuantity;
    }

    public int getChargingBinQuantity() {
        return chargingBinQuantity;
    }

    public boolean isLeftCharging() {
        return leftCharging;
    }

    public boolean isRightCharging() {
        return rightCharging;
    }
}
