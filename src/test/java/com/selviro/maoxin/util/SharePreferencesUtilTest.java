/*
 * Checks SharePreferencesUtil's saved device list and its per-device custom EQ in the Robolectric
 * application context. The EQ test selects devices through the static Address.currentSelectDevice,
 * so tearDown clears it after each test.
 */
package com.selviro.maoxin.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.bean.CustomModeBean;
import com.selviro.maoxin.bean.DeviceInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharePreferencesUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharePreferencesUtil sp = new SharePreferencesUtil();

    @After
    public void tearDown() {
        Address.currentSelectDevice = null;
    }

    @Test
    public void deviceListAddsReplacesByMacAndLooksUp() {
        // Adding a device whose MAC is already saved replaces that entry: three adds over two MACs
        // leave two entries, the first renamed A2, and an unknown MAC gives null.
        sp.addDevice(context, new DeviceInfoBean("AA:BB:CC:00:00:01", "A", 1));
        sp.addDevice(context, new DeviceInfoBean("AA:BB:CC:00:00:02", "B", 2));
        sp.addDevice(context, new DeviceInfoBean("AA:BB:CC:00:00:01", "A2", 1));

        assertEquals(2, new Gson().fromJson(sp.getString(context, SharePreferencesUtil.SP_DEVICE_LIST), List.class).size());
        assertEquals("A2", sp.getDevice(context, "AA:BB:CC:00:00:01").getName());
        assertEquals("B", sp.getDevice(context, "AA:BB:CC:00:00:02").getName());
        assertNull(sp.getDevice(context, "AA:BB:CC:00:00:03"));
    }

    @Test
    public void customEqIsKeptPerPid() {
        byte[] gains = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        CustomModeBean mode = new CustomModeBean("我的EQ");
        mode.setEqInfoList(new EqInfo(6, gains));
        // Custom EQ is stored under the selected device's third constructor value: saved with 1,
        // it is absent for a device with 2 and found again for a different MAC that also has 1.
        Address.currentSelectDevice = new DeviceInfoBean("AA:BB:CC:00:00:01", "A", 1);
        sp.setCustomEq(context, Collections.singletonList(mode));

        Address.currentSelectDevice = new DeviceInfoBean("AA:BB:CC:00:00:02", "B", 2);
        assertNull(sp.getCustomEq(context));

        Address.currentSelectDevice = new DeviceInfoBean("AA:BB:CC:00:00:03", "C", 1);
        List<CustomModeBean> saved = sp.getCustomEq(context);
        assertEquals("我的EQ", saved.get(0).getName());
        // The ten gains come back unchanged through the saved list.
        assertArrayEquals(gains, saved.get(0).getEqInfoList().getValue());
    }
}
