/*
 * Wraps a BluetoothClient library instance as a lazily created singleton that scans for BLE
 * devices, connects to them and tracks connection state. Each scan result whose manufacturer-data
 * marker bytes match has a MAC address and a pid byte pulled from it, and new MACs are added to a
 * shared list that is handed to onBLEListener. Connecting registers a status listener. On the
 * connected status that listener opens a separate platform BluetoothGatt with
 * bluetoothGattCallback and writes Address.MAC, and on both connect and disconnect it updates the
 * global Address flags. bleEventCallback is told about connects, disconnects and every
 * characteristic write. onBLEListener must be set before search or connect results arrive, because
 * it is called without a null check.
 */
package com.selviro.maoxin.weight;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.google.gson.Gson;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.selviro.maoxin.Application;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.util.ByteUtil;
import com.selviro.maoxin.util.LogUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BLEDeviceManager {
	private static final String TAG = "BLEDevice";
	/**
	 * volatile so that the double-checked locking in getInstance never hands another thread a
	 * reference to a half-constructed manager.
	 */
	private static volatile BLEDeviceManager instance;

    private BluetoothClient mClient;
	private Context mContext;
	private BleConnectOptions options;

	public List<DeviceInfoBean> list;
	private BluetoothGatt bluetoothGatt;
	public int progress;
	private BLEDeviceManager() {
		init(Application.getAppContext());
	}

	public static BLEDeviceManager getInstance() {
		if (instance == null) {
			// 第一个线程调用的时候，会执行同步代码
			// 另一个线程进入，等待
			synchronized (BLEDeviceManager.class) {
				// 第一个线程，执行下面的代码，创建实例
				// 第二个线程等待
				if (instance == null) {
					instance = new BLEDeviceManager();

				}
				// 第一个线程释放锁，第二个线程得到cpu执行权
			}
		}
		// 后续的线程不会执行同步代码，instance不为null，直接返回已经创建的实例
		return instance;
	}

	/**
	 * With a null context nothing is assigned, so mClient stays null and every method except
	 * stopSearch would then dereference it.
	 */
	public void init(Context context) {
		if (context == null) {
			return;
		}
		mContext = context;
		mClient = new BluetoothClient(mContext);
		options = new BleConnectOptions.Builder()
				.setConnectRetry(2)         // 连接如果失败重试2次
				.setConnectTimeout(3000)   // 连接超时3s
				.setServiceDiscoverRetry(2)  // 发现服务如果失败重试2次
				.setServiceDiscoverTimeout(2000)
				.build();

	}

	/**
	 * The list is cleared on each call, so results from an earlier scan are dropped and the same
	 * list object is reused. The request chains a 10000 ms BLE scan with a repeat count of 3 and
	 * then a 2000 ms BLE scan.
	 */
	public void search() {
		if (list == null) {
			list = new ArrayList<>();
		}
		list.clear();
		SearchRequest request = new SearchRequest.Builder()
				.searchBluetoothLeDevice(10000, 3).searchBluetoothLeDevice(2000)   // 再扫BLE设备2s
				.build();

		mClient.search(request, new SearchResponse() {
			@Override
			public void onSearchStarted() {
			}

			@Override
			public void onDeviceFounded(SearchResult device) {
				if (device.getName().equals("NULL")) {
					return;
				}
				// At least 15 bytes are required because indexes up to 14 are read below.
				byte[] bytes = getAdvertisedData(device.scanRecord);
				if (bytes == null || bytes.length < 15) {
					return;
				}
				LogUtil.e("---解析编码 ", ByteUtil.byteToHexString(bytes[2]) + " " + ByteUtil.byteToHexString(bytes[3]));
				//22 BF 设备信息包含22 BF
				if (ByteUtil.byteToHexString(bytes[2]).contains("22")
						&& ByteUtil.byteToHexString(bytes[3]).contains("BF")) {
					LogUtil.e("---pid ", bytes[7] + "");
					byte pid = bytes[7];
					StringBuffer buffer = new StringBuffer();
					// Bytes 9 to 14 are each XORed with 0xAD. The joined text is then reshaped by
					// the replaces below, for example "0xA1 0xB2" becomes "0xA1:B2" and then
					// "A1:B2".
					for (int i = 9; i < 15; i++) {
						buffer.append(ByteUtil.hexBitwiseXOR(bytes[i], (byte) 0xAD));
					}
					String colonSeparated = buffer.toString().replace(" 0x", ":");
					String deviceMacAddress = colonSeparated.replace("0x", "");
					deviceMacAddress = deviceMacAddress.replace(" ", "");

					LogUtil.e("---蓝牙地址 ", buffer.toString() + " " + colonSeparated + " " + deviceMacAddress);

					if (device.getName() != "NULL") {
						//list 的size为0 防止闪退
						if (list.size() == 0) {
							list.add(new DeviceInfoBean(deviceMacAddress, device.getName(), pid));
							onBLEListener.search(list);
						} else {
							int i = 0;//标记是否已存在
							// Compares by MAC only, so a device that is seen again with a
							// different name or pid keeps its first entry. The listener fires only
							// when a new MAC is appended.
							for (int j = 0; j < list.size(); j++) {
								//查看已经有了就保存那一条，不增加
								if (deviceMacAddress.equals(list.get(j).getMac())) {
									i = 1;
								}
							}
							if (i == 0) {//0代表不存在一样的设备
								list.add(new DeviceInfoBean(deviceMacAddress, device.getName(), pid));
								onBLEListener.search(list);
							}
						}
					}
				}
			}

			@Override
			public void onSearchStopped() {
			}

			@Override
			public void onSearchCanceled() {
			}
		});
	}

	/**
	 * Walks the scan record one length byte and one type byte at a time. It stops at a zero length
	 * or when two or fewer bytes remain. If any type byte is -1 (0xFF) it returns the whole
	 * backing array, so callers index from the start of the record. Otherwise, or for a null
	 * record, it returns null.
	 */
	private byte[] getAdvertisedData(byte[] scanRecord) {
		byte[] advertisedData = null;//需要的数据
		if (scanRecord == null) {
			return null;
		}
		ByteBuffer buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN);
		while (buffer.remaining() > 2) {
			byte length = buffer.get();
			if (length == 0)
				break;
			byte type = buffer.get();
			switch (type) {
				case -1: // Manufacturer Specific data
					advertisedData = buffer.array();
					break;
				default:
					break;
			}
		}
		return advertisedData;
	}

	public void stopSearch() {
		if (mClient != null) {
			mClient.stopSearch();
		}
	}

	/**
	 * Returns true only when the library reports status 2. Any other value counts as not
	 * connected.
	 */
	public boolean isConnect(String mac) {
		int connectStatus = mClient.getConnectStatus(mac);
		LogUtil.e("---连接状态 ", connectStatus + "");
		if(connectStatus == 2){
			return true;
		}
		return false;
	}

	/**
	 * Scanning is stopped first, and the status listener is registered before connecting so that
	 * status events for this MAC reach mBleConnectStatusListener. Only response code 0 sets
	 * BLE_CONNECT and notifies the listeners, and other codes are just logged. onBleConnect can
	 * therefore fire both here and from the status listener for one connection.
	 */
	public void connect(final String bleMAC) {
		stopSearch();
		LogUtil.e("---尝试连接", bleMAC +"");
		mClient.registerConnectStatusListener(bleMAC, mBleConnectStatusListener);
		mClient.connect(bleMAC, options, new BleConnectResponse() {
			public void onResponse(int code, BleGattProfile data) {
				// 0 表示连接成功
				if (code == 0) {
					onBLEListener.connectSucc(data);
					Address.BLE_CONNECT = true;
					if (bleEventCallback != null) {
						bleEventCallback.onBleConnect(bleMAC);
					}
				}
				LogUtil.e("---code = " + code, "data = " + new Gson().toJson(data));
			}
		});


	}

	/**
	 * Unregistering means later status events for this MAC no longer update Address or the
	 * callbacks.
	 */
	public void disconnect(String bleMAC) {
		mClient.disconnect(bleMAC);
		mClient.unregisterConnectStatusListener(bleMAC, mBleConnectStatusListener);
	}

	private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

		@Override
		public void onConnectStatusChanged(String mac, int status) {
			LogUtil.e("---status ", status + " " + mac);
			// 16 已连接，32 已断开
			if (status == 16) {
				// This opens a second GATT connection through the platform API, next to the
				// library's. onServicesDiscovered is then called directly with GATT_SUCCESS
				// instead of waiting for the platform callback. The one opened on an earlier connect
				// is closed first.
				if (bluetoothGatt != null) {
					bluetoothGatt.close();
				}
				// autoConnect is false, so the platform connects directly rather than waiting for
				// the device to show up.
				bluetoothGatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).connectGatt(mContext, false, bluetoothGattCallback);
				bluetoothGattCallback.onServicesDiscovered(bluetoothGatt, BluetoothGatt.GATT_SUCCESS);
				Address.MAC = mac;
				LogUtil.e("---连接成功", "");
				if (bleEventCallback != null) {
					bleEventCallback.onBleConnect(mac);
				}

			} else if (status == 32) {
				LogUtil.e("---连接断开", "");
				onBLEListener.connectFail();
				Address.BLE_CONNECT = false;
				if (bleEventCallback != null) {
					bleEventCallback.onBleDisConnect();
				}
				// Address.MAC is cleared on disconnect only while Address.IS_OTA is set, and
				// otherwise the last MAC is kept.
				if (Address.IS_OTA) {
					Address.MAC = "";
				}

			}
		}
	};

	/**
	 * Returns null until the first connected status has been seen, and afterwards the most
	 * recently opened GATT.
	 */
	public BluetoothGatt getDeviceGatt(){
		return bluetoothGatt;
	}

	public BluetoothDevice getDevice(String mac){
		return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
	}

	private int num = 0;

	/**
	 * Shared by every platform GATT opened in the status listener. A connected state change starts
	 * service discovery on that connection.
	 */
	public BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {//操作GATT服务器就用gatt
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			super.onConnectionStateChange(gatt, status, newState);
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				gatt.discoverServices();


			}
		}

		@Override
		public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
			super.onMtuChanged(gatt, mtu, status);
			LogUtil.e("---当前MTU ", mtu + " " + status+" ");

		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			super.onServicesDiscovered(gatt, status);
			gatt.getService(UUID.fromString(Address.OTA_SERVICE_UUID));
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
			super.onCharacteristicChanged(gatt, characteristic, value);
			LogUtil.e("---onCharacteristicChanged ", value + " " + value.length);

		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			super.onCharacteristicWrite(gatt, characteristic, status);

			// Forwards the characteristic's current value along with its UUID and its service
			// UUID, which is null when the characteristic has no service.
			if (gatt != null && gatt.getDevice() != null && characteristic != null) {
				final BluetoothDevice mDevice = gatt.getDevice();
				UUID characteristicUUID = characteristic.getUuid();
				BluetoothGattService mParingGattService = characteristic.getService();
				UUID serviceUUID = (mParingGattService != null) ? mParingGattService.getUuid() : null;
				byte[] data = characteristic.getValue();
				bleEventCallback.stop(gatt, serviceUUID, characteristicUUID, status, data);
			}

		}
	};
	//定义一个接口
	public interface onBLEListener{
		/**
		 * search receives the manager's own list object, which the next search call clears and
		 * refills.
		 */
		void connectSucc(BleGattProfile data);
		void connectFail();
		void search(List<DeviceInfoBean> list);
	}
	/**
	 * Public, so it can be replaced directly as well as through setOnBLEListener.
	 */
	public onBLEListener onBLEListener;
	public void setOnBLEListener(onBLEListener onBLEListener) {
		this.onBLEListener = onBLEListener;
	}

	/**
	 * Null-checked before the connect and disconnect calls but not before stop, which runs on
	 * every characteristic write reported to bluetoothGattCallback.
	 */
	public bleEventCallback bleEventCallback;
	public interface bleEventCallback{
		void onBleConnect(String mac);
		void onBleDisConnect();
		void stop(BluetoothGatt gatt, UUID serviceUUID, UUID characteristicUUID, int status, byte[] data);
	}

	public void setBleEventCallback(bleEventCallback callback){
		bleEventCallback = callback;
	}
}
