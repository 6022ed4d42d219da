package com.selviro.maoxin.weight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.inuker.bluetooth.library.model.BleGattProfile;
import com.selviro.maoxin.bean.DeviceInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BLEDeviceManagerTest {

    // Manufacturer data first: length, 0xFF, bytes 2-3 the mark, pid at 7, MAC at 9..14 XOR 0xAD.
    private static byte[] record(int mark1, int mark2, int pid, int... mac) {
        byte[] r = {14, (byte) 0xFF, (byte) mark1, (byte) mark2, 0, 0, 0, (byte) pid, 0, 0, 0, 0, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            r[9 + i] = (byte) (mac[i] ^ 0xAD);
        }
        return r;
    }

    @Test
    public void searchTakesPidAndMacFromMarkedRecordsOnly() {
        List<DeviceInfoBean> found = new ArrayList<>();
        BLEDeviceManager manager = BLEDeviceManager.getInstance();
        manager.setOnBLEListener(new BLEDeviceManager.onBLEListener() {
            public void connectSucc(BleGattProfile data) {
            }

            public void connectFail() {
            }

            public void search(List<DeviceInfoBean> list) {
                found.clear();
                found.addAll(list);
            }
        });
        manager.search();

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headset).setName("Headset");
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(other).setName("Other");
        scan.onLeScan(other, -50, record(0x4C, 0x00, 1, 1, 2, 3, 4, 5, 6));
        scan.onLeScan(headset, -60, record(0x22, 0xBF, 3, 0x12, 0x34, 0x56, 0x78, 0x9A, 0xBC));
        scan.onLeScan(headset, -60, record(0x22, 0xBF, 3, 0x12, 0x34, 0x56, 0x78, 0x9A, 0xBC));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, found.size());
        assertEquals("12:34:56:78:9A:BC", found.get(0).getMac());
        assertEquals(3, found.get(0).getPid());
        assertEquals("Headset", found.get(0).getName());
        manager.stopSearch();
    }
}
