/*
 * Drives the device-list screen after starting the app and entering guest mode through toList. The
 * tests check saved devices in sp, the intents recorded in started, the scan and connect path
 * through the shadow BluetoothAdapter and RCSPController, and the tabs of the main screen.
 * upToDate sets the installed versionCode before the app starts. Only the first test leaves it
 * unset, so it is the only one that meets the update popup. location switches both location
 * providers together, and record builds the advertising bytes that the search screen parses.
 */
package com.selviro.maoxin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.selviro.maoxin.AppHost;
import com.selviro.maoxin.R;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.fragment.HeadsetFragment;
import com.selviro.maoxin.fragment.MineFragment;
import com.selviro.maoxin.fragment.ProductFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Device list, update prompt, adding, deleting, connecting and opening a device. */
public class DevicesTest extends AppHost {

    /**
     * Used both as a paired headset's address and as the six bytes encoded into the scan record.
     * This lets the add test check that the device is stored under the address decoded from the
     * advertising.
     */
    private static final String MAC = "12:34:56:78:9A:BC";

    /** From the start past the ad, as a guest, to the device list. */
    private Activity toList() {
        startAgreed();
        // The screen returned after the wait has its policy box ticked before the guest-mode
        // button is tapped.
        wait(3000).findViewById(R.id.iv_policy).performClick();
        tap("游客模式");
        assertEquals(DeviceListActivity.class, top().getClass());
        return top();
    }

    /** The installed app as new as the server's (no update popup). */
    private void upToDate() {
        // Setting the code to 10 matters at startup. listPlaceholderAndUpdatePrompt calls this and
        // then starts a fresh process before it checks that the popup is gone.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 10;
    }

    private boolean placeholder() {
        // no_device_ll is visible while the list has no saved devices.
        return top().findViewById(R.id.no_device_ll).getVisibility() == View.VISIBLE;
    }

    private void location(boolean on) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both GPS and network are set together, so neither provider alone leaves location
        // reported as on.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    /** Advertising with the manufacturer data first: mark at 2-3, pid at 7, MAC at 9..14 XOR 0xAD. */
    private static byte[] record(int mark, int pid, int... mac) {
        // The first byte, 14, counts the 14 bytes after it, and 0xFF is the BLE type for
        // manufacturer-specific data. Index 7 holds the pid.
        byte[] r = {14, (byte) 0xFF, (byte) mark, (byte) 0xBF, 0, 0, 0, (byte) pid, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            // Example: mac[0] = 0x12 is stored at r[9] as 0x12 ^ 0xAD = 0xBF.
            r[9 + i] = (byte) (mac[i] ^ 0xAD);
        }
        return r;
    }

    @Test
    public void listPlaceholderAndUpdatePrompt() {
        toList();
        assertTrue(placeholder());
        assertTrue(texts().contains("新版本 V_1.9.3已优化已知问题，升级后、有助于您获得更好的产品体验！"));
        tap("下载并安装");
        // started holds intents in launch order, so the last one comes from the download button.
        // After this the popup is gone.
        assertEquals("market://details?id=com.selviro.maoxin", started.get(started.size() - 1).getDataString());
        assertFalse(texts().contains("APP版本更新"));

        upToDate();
        sp.addDevice(app, new DeviceInfoBean("00:11:22:33:44:01", "MX1", 1));
        sp.addDevice(app, new DeviceInfoBean("00:11:22:33:44:02", "MX2", 2));
        // A fresh process makes the list reload the two devices added to sp instead of showing the
        // state already on screen.
        freshProcess();
        startAgreed();
        wait(3000);
        assertFalse(placeholder());
        assertTrue(texts().containsAll(List.of("MX1", "MX2")));
        assertFalse(texts().contains("APP版本更新"));
    }

    @Test
    public void addDeviceChecksPermissionsBluetoothLocationThenSearches() {
        upToDate();
        toList();
        tap("添加设备");
        assertTrue(texts().contains("添加设备需要您打开蓝牙、定位服务，并允许APP申请的蓝牙、定位等权限。"));
        tap("确定");
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array is filled with zeros, and 0 is PackageManager.PERMISSION_GRANTED, so
        // every requested permission is reported as granted.
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        settle();
        // Permissions are granted, but the adapter is still disabled at this point, so the toast
        // reports Bluetooth off.
        assertEquals("蓝牙未开启", toast());

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // With Bluetooth on and location off, the next tap shows the location dialog, and its
        // button opens the system location settings.
        location(false);
        tap("添加设备");
        assertTrue(texts().contains("定位服务未开启"));
        tap("去开启");
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.get(started.size() - 1).getAction());

        location(true);
        tap("添加设备");
        assertEquals(SearchDeviceActivity.class, top().getClass());
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(other).setName("Other");
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("MX1");
        // The device at MAC is also named, because the app ends up connecting to the address
        // decoded from the record and not to the scanned device's own address.
        shadowOf(adapter.getRemoteDevice(MAC)).setName("MX1");
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        // The record with mark 0x4C is left out of the list, while the one with mark 0x22 is kept.
        // It is reported twice but must appear once, so repeated scan results are merged.
        scan.onLeScan(other, -50, record(0x4C, 1, 1, 2, 3, 4, 5, 6));
        scan.onLeScan(headset, -60, record(0x22, 2, 0x12, 0x34, 0x56, 0x78, 0x9A, 0xBC));
        scan.onLeScan(headset, -60, record(0x22, 2, 0x12, 0x34, 0x56, 0x78, 0x9A, 0xBC));
        settle();
        assertEquals(1, Collections.frequency(texts(), "MX1"));
        assertFalse(texts().contains("Other"));
        tap("MX1");
        assertEquals(DeviceListActivity.class, top().getClass());
        assertTrue(texts().containsAll(List.of("MX1", "已连接")));
        // The saved entry is keyed by MAC taken from record bytes 9..14, and its pid of 2 comes
        // from byte 7.
        DeviceInfoBean saved = sp.getDevice(app, MAC);
        assertEquals(2, saved.getPid());
        assertTrue(RCSPController.getInstance().isDeviceConnected(adapter.getRemoteDevice(MAC)));
    }

    @Test
    public void deleteDevices() {
        upToDate();
        pairedHeadset(MAC, "MX1", 1);
        sp.addDevice(app, new DeviceInfoBean("00:11:22:33:44:02", "MX2", 2));
        toList(); // the list load connects the paired one
        assertTrue(texts().containsAll(List.of("MX1", "已连接", "MX2", "连接")));
        // The row is the parent of the name text. Holding it opens the delete confirmation on the
        // list itself.
        hold((View) find("MX1").getParent());
        assertEquals(DeviceListActivity.class, top().getClass());
        assertTrue(texts().contains("确认删除此设备吗？"));
        tap("是");
        assertFalse(texts().contains("MX1"));
        // device_list holds the saved devices as a JSON list, so once both are deleted it reads
        // "[]".
        assertFalse(sp.getString(app, "device_list").contains(MAC));
        assertFalse(RCSPController.getInstance().isDeviceConnected(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)));
        assertFalse(placeholder());
        ((View) find("MX2").getParent()).performLongClick();
        tap("是");
        assertTrue(placeholder());
        assertEquals("[]", sp.getString(app, "device_list"));
    }

    @Test
    public void connectButtonNeedsSystemConnection() {
        upToDate();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        pairedHeadset(MAC, "MX1", 1);
        sp.addDevice(app, new DeviceInfoBean("00:11:22:33:44:02", "MX2", 2));
        // With the adapter off while the list loads, the paired headset is not connected
        // automatically. It is switched back on so the connect buttons can act.
        shadowOf(adapter).setEnabled(false);
        toList();
        assertFalse(texts().contains("已连接"));
        shadowOf(adapter).setEnabled(true);
        ((View) find("MX2").getParent()).findViewById(R.id.tv_connect_state).performClick();
        settle();
        // MX2 was never paired through pairedHeadset, so its connect button is refused with this
        // toast, while MX1's connects.
        assertEquals("系统蓝牙未连接", toast());
        ((View) find("MX1").getParent()).findViewById(R.id.tv_connect_state).performClick();
        settle();
        assertTrue(texts().contains("已连接"));
        assertTrue(RCSPController.getInstance().isDeviceConnected(adapter.getRemoteDevice(MAC)));
    }

    /** The tab shown in the main screen's container. */
    private Fragment shown() {
        // Returns the first visible fragment in fl_fragment, or null, so the instanceof checks
        // fail instead of throwing.
        for (Fragment f : ((FragmentActivity) top()).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void openDeviceTabsKeepState() {
        upToDate();
        pairedHeadset(MAC, "MX1", 1);
        toList();
        tap("MX1");
        assertEquals(MainActivity.class, top().getClass());
        Fragment headset = shown();
        assertTrue(headset instanceof HeadsetFragment);
        View view = headset.getView();
        tap("发现");
        Fragment product = shown();
        assertTrue(product instanceof ProductFragment);
        tap("我的");
        assertTrue(shown() instanceof MineFragment);
        tap("耳机");
        assertSame(headset, shown());
        // The same fragment and the same view come back after other tabs are shown, so switching
        // tabs keeps each page instead of rebuilding it.
        assertSame(view, headset.getView());
        tap("发现");
        assertSame(product, shown());
    }

    @Test
    public void recreatedMainScreenShowsOnePageAtATime() {
        headsetTab(MAC, "MX1", 1);
        tap("我的");
        // After the activity is recreated, only one fragment exists and the headset tab shows
        // again, even though the Mine tab was selected before.
        FragmentManager pages = ((FragmentActivity) recreate()).getSupportFragmentManager();
        assertEquals(1, pages.getFragments().size());
        assertTrue(shown() instanceof HeadsetFragment);
        tap("我的");
        assertTrue(shown() instanceof MineFragment);
        assertEquals(1, pages.getFragments().stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void screensOpenedWithoutADeviceGoToTheList() {
        upToDate();
        toList();
        // Without a chosen device, both screens hand over to the device list, which is what launch
        // returns.
        assertEquals(DeviceListActivity.class, launch(new Intent(app, MainActivity.class)).getClass());
        assertEquals(DeviceListActivity.class, launch(new Intent(app, FindHeadsetActivity.class)).getClass());
    }

    @Test
    public void disconnectWithSeveralScreensOpenStartsTheListOnce() {
        headsetTab(MAC, "MX1", 1);
        tap("EQ设置");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false); // no reconnect after the drop
        RCSPController.getInstance().disconnectDevice(adapter.getRemoteDevice(MAC));
        // Idling delivers the disconnect to every open screen, here the main screen and the EQ
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> lists = new ArrayList<>();
        // All started intents are drained, and those aimed at DeviceListActivity are counted. Two
        // open screens must still start the list only once.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(DeviceListActivity.class.getName())) {
                lists.add(next);
            }
        }
        assertEquals(1, lists.size());
        assertEquals(DeviceListActivity.class, launch(lists.get(0)).getClass());
        assertTrue(texts().contains("连接"));
    }
}
