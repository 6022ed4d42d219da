/*
 * App-wide static state: fixed server constants, the login token and uid, the current device's
 * product id and address, connection and OTA flags, and the selected device. All fields except the
 * constants are plain mutable statics, so every screen reads and overwrites the same values.
 */
package com.selviro.maoxin.base;

import com.selviro.maoxin.bean.DeviceInfoBean;

/**
 * 服务器地址与全局连接状态
 */
public class Address {

    //服务器地址（本机的 stubs/server）
    public static final String HOST = "http://127.0.0.1:8090/";

    //签名密钥
    public static final String KEY = "maoxin_app_key";

    //登录后的token和用户id
    public static String TOKEN = "";
    /**
     * Filled from the stored login by SplashActivity.goNext; empty until then.
     */
    public static String UID = "";

    //当前设备的产品id和蓝牙地址
    public static int PID;
    public static String MAC = "";

    //耳机连接状态
    public static boolean BLE_CONNECT = false;
    public static boolean BLE_CONNECT_MORE = false;

    //是否正在OTA升级
    public static boolean IS_OTA = false;

    /**
     * Standard 128-bit UUID text form, built on the Bluetooth base UUID.
     */
    public static final String OTA_SERVICE_UUID = "0000ae00-0000-1000-8000-00805f9b34fb";

    //当前选择的设备
    public static DeviceInfoBean currentSelectDevice;
}
