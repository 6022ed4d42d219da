// Stand-in for the headset SDK (com.jieli.bluetooth, not served by any registry): one noise mode of
// the headset (0 off, 1 noise cancelling, 2 transparent) with its depth range and current depth.
package com.jieli.bluetooth.bean.base;

public class VoiceMode {

    private final int mode;
    private final int leftMax;
    private final int rightMax;
    private int leftCurVal;
    private int rightCurVal;

    public VoiceMode(int mode, int leftMax, int rightMax, int leftCurVal, int rightCurVal) {
        this.mode = mode;
        this.leftMax = leftMax;
        this.rightMax = rightMax;
        this.leftCurVal = leftCurVal;
        this.rightCurVal = rightCurVal;
    }

    public VoiceMode copy() {
        return new VoiceMode(mode, leftMax, rightMax, leftCurVal, rightCurVal);
    }

    public int getMode() {
        return mode;
    }

    public int getLeftMax() {
        return leftMax;
    }

    public int getLeftCurVal() {
        return leftCurVal;
    }

    public int getRightCurVal() {
        return rightCurVal;
    }

    public void setLeftCurVal(int leftCurVal) {
        this.leftCurVal = leftCurVal;
    }

    public void setRightCurVal(int rightCurVal) {
        this.rightCurVal = rightCurVal;
    }

    @Override
    public String toString() {
        return "VoiceMode{mode=" + mode + ", leftMax=" + leftMax + ", rightMax=" + rightMax
                + ", leftCurVal=" + leftCurVal + ", rightCurVal=" + rightCurVal + "}";
    }
}
