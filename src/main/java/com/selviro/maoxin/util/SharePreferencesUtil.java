/*
 * Wraps one private SharedPreferences file with typed get and put helpers. It also stores two
 * records as JSON through Gson: a custom EQ list for each device, and a list of known devices that
 * is searched by MAC. The EQ key is SP_CUSTOM_EQ with the pid of Address.currentSelectDevice added
 * on, so the EQ methods need a device to be selected first. The device list is always read in
 * full, changed in memory and written back in full under SP_DEVICE_LIST. Instances hold no state;
 * each method opens the preferences again from the Context it is given.
 */
package com.selviro.maoxin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.bean.CustomModeBean;
import com.selviro.maoxin.bean.DeviceInfoBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharePreferencesUtil
{
    private static final String PREFERENCE_NAME = "sp_name";

    //是否第一次安装应用
    public static final String SP_INSTALL = "install";
    //登录的用户信息
    public static final String SP_USER_INFO = "user_info";
    public static final String SP_WECHAT_INFO = "wechat_info";
    public static final String SP_DEVICE_LIST = "device_list";
    public static final String SP_LOGIN_GUEST = "login_guest";
    public static final String SP_EQ_MODE = "eq_mode";
    public static final String SP_CUSTOM_EQ = "custom_eq";

    /**
     * Returns null, not an empty list, when nothing has been stored for the selected device.
     */
    public List<CustomModeBean> getCustomEq(Context context) {
        String customEqData = getSharedPreferences(context).
                getString(SP_CUSTOM_EQ + Address.currentSelectDevice.getPid(), "");
        if (!TextUtils.isEmpty(customEqData)) {
            Type listType = new TypeToken<List<CustomModeBean>>() {
            }.getType();
            return new Gson().fromJson(customEqData, listType);

        } else {
            return null;
        }
    }

    public void setCustomEq(Context context, List<CustomModeBean> list) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(SP_CUSTOM_EQ + Address.currentSelectDevice.getPid(), new Gson().toJson(list));
        // apply writes to disk in the background, but getCustomEq sees the new value at once.
        editor.apply();
    }

    public DeviceInfoBean getDevice(Context context, String mac) {
        String deviceData = getSharedPreferences(context)
                .getString(SP_DEVICE_LIST, "");
        DeviceInfoBean deviceInfoBean = null;
        // Gson writes a null list as the text null, so that text is treated the same as an empty
        // store.
        if (!TextUtils.isEmpty(deviceData) && !"null".equals(deviceData)) {

            Type listType = new TypeToken<ArrayList<DeviceInfoBean>>() {
            }.getType();

            List<DeviceInfoBean> mDatas = new Gson().fromJson(deviceData, listType);

            // The loop does not stop at the first match, so the last entry with that MAC wins;
            // addDevice keeps MACs unique by replacing entries in place.
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getMac().equals(mac)) {
                    deviceInfoBean = mDatas.get(i);
                }
            }
            return deviceInfoBean;
        } else {
            return deviceInfoBean;
        }
    }

    /**
     * Same lookup as getDevice, but it calls equals on the argument. Stored entries with a null
     * MAC are skipped instead of throwing, while a null mac argument throws.
     */
    public DeviceInfoBean getDevice2(Context context, String mac) {
        String deviceData = getSharedPreferences(context)
                .getString(SP_DEVICE_LIST, "");
        DeviceInfoBean deviceInfoBean = null;
        if (!TextUtils.isEmpty(deviceData) && !"null".equals(deviceData)) {

            Type listType = new TypeToken<ArrayList<DeviceInfoBean>>() {
            }.getType();

            List<DeviceInfoBean> mDatas = new Gson().fromJson(deviceData, listType);

            for (int i = 0; i < mDatas.size(); i++) {
                if (mac.equals( mDatas.get(i).getMac())) {
                    deviceInfoBean = mDatas.get(i);
                }
            }
            return deviceInfoBean;
        } else {
            return deviceInfoBean;
        }
    }
    public void addDevice(Context context, DeviceInfoBean deviceInfoBean) {
        List<DeviceInfoBean> mDatas;
        String deviceData = getSharedPreferences(context)
                .getString(SP_DEVICE_LIST, "");
        if (!TextUtils.isEmpty(deviceData) && !"null".equals(deviceData)) {
            Type listType = new TypeToken<ArrayList<DeviceInfoBean>>() {
            }.getType();
            // An entry with the same MAC is replaced where it stands, and a new MAC is added at
            // the end. Example: stored [A, B] with an updated B gives [A, B']; adding C then gives
            // [A, B', C].
            mDatas = new Gson().fromJson(deviceData, listType);

            boolean isExist = false; // 标识记录是否存在
            for (int i = 0; i < mDatas.size(); i++) { // 检查内存中已加载的数据
                if (mDatas.get(i).getMac().equals(deviceInfoBean.getMac())) {
                    mDatas.set(i, deviceInfoBean);
                    isExist = true;
                }
            }
            if (!isExist) {
                mDatas.add(deviceInfoBean);
            }
        } else {
            mDatas = new ArrayList<>();
            mDatas.add(deviceInfoBean); // 新增一条记录
        }
        // The whole list is turned back into JSON and replaces the stored string.
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(SP_DEVICE_LIST, new Gson().toJson(mDatas));
        editor.apply();
    }


    /**
     * Every helper uses this one file, so clear removes all the keys declared above. MODE_PRIVATE
     * limits the file to this app.
     */
    public final SharedPreferences getSharedPreferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor getEditor(Context context)
    {
        return getSharedPreferences(context).edit();
    }

    public final void putString(Context context, String key, String value)
    {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        editor.apply();
    }

    public final String getString(Context context, String key)
    {
        return getString(context, key, "");
    }

    public final String getString(Context context, String key, String defaultValue)
    {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public final void putInt(Context context, String key, int value)
    {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putInt(key, value);
        editor.apply();
    }

    public final int getInt(Context context, String key)
    {
        // Missing keys read as -1 here and in getLong and getFloat, so these overloads can't tell
        // a stored -1 from a missing key.
        return getInt(context, key, -1);
    }

    public final int getInt(Context context, String key, int defaultValue)
    {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }


    public final void putLong(Context context, String key, long value)
    {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putLong(key, value);
        editor.apply();
    }

    public final long getLong(Context context, String key)
    {
        return getLong(context, key, -1);
    }

    public final long getLong(Context context, String key, long defaultValue)
    {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }


    /**
     * Unlike the other setters, putFloat and putBoolean use commit, which writes at once and
     * returns whether the write worked.
     */
    public final boolean putFloat(Context context, String key, float value)
    {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putFloat(key, value);
        return editor.commit();
    }

    public final float getFloat(Context context, String key)
    {
        return getFloat(context, key, -1f);
    }

    public final float getFloat(Context context, String key, float defaultValue)
    {
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public final boolean putBoolean(Context context, String key, boolean value)
    {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public final boolean getBoolean(Context context, String key)
    {
        return getBoolean(context, key, false);
    }

    public final boolean getBoolean(Context context, String key, boolean defaultValue)
    {
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Removes every key in the file, including the device list and the EQ entries for all devices.
     */
    public final void clear(Context context)
    {
        SharedPreferences.Editor editor = getEditor(context);
        editor.clear();
        editor.apply();
    }
}
