/*
 * A saved headset. Its address, name and product id are set in the constructor; only the name can
 * change later. Location, last connect time and battery levels are filled in through setters and
 * stay null or 0 until set.
 */
package com.selviro.maoxin.bean;

/**
 * 保存的耳机：蓝牙地址、名字、产品id，最后连接的位置与时间，电量
 */
public class DeviceInfoBean {

    private String mac;
    private String name;
    private int pid;

    private String location;
    private String longitude;
    private String latitude;
    /**
     * Stays 0 until setLastConnectTime is called.
     */
    private long lastConnectTime;

    /**
     * Both battery levels stay 0 until their setters are called.
     */
    private int leftBattery;
    private int rightBattery;

    /**
     * The only constructor; SearchDeviceActivity later uses the address to look up the Bluetooth
     * device.
     */
    public DeviceInfoBean(String mac, String name, int pid) {
        this.mac = mac;
        this.name = name;
        this.pid = pid;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return pid;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public long getLastConnectTime() {
        return lastConnectTime;
    }

    public void setLastConnectTime(long lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    public int getLeftBattery() {
        return leftBattery;
    }

    public void setLeftBattery(int leftBattery) {
        this.leftBattery = leftBattery;
    }

    public int getRightBattery() {
        return rightBattery;
    }

    public void setRightBattery(int rightBattery) {
        this.rightBattery = rightBattery;
    }
}
