/*
 * Lists the devices saved in shared preferences, reconnects saved devices the system already has
 * connected, and lets the user open, connect, delete or add a device. The list is stored as JSON
 * under "device_list" and is reread by getDeviceList on every onResume and on each state change
 * reported through ListenerManager. Row taps compare the system's connected Bluetooth devices with
 * the entry's MAC, set shared static fields in Address and open MainActivity. One PopReset dialog
 * is reused for four prompts, so popType must be set before showPop, because popClick runs the
 * confirm action that popType selects.
 */
package com.selviro.maoxin.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.selviro.maoxin.R;
import com.selviro.maoxin.adapter.DeviceListAdapter;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.bean.AppVersionBean;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.bean.UpgradeInfoBean;
import com.selviro.maoxin.contract.MineContract;
import com.selviro.maoxin.databinding.ActivityDeviceListBinding;
import com.selviro.maoxin.presenter.MinePresenter;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.util.UpgradeUtil;
import com.selviro.maoxin.weight.ListenerManager;
import com.selviro.maoxin.weight.PopReset;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseActivity<MinePresenter, ActivityDeviceListBinding> implements View.OnClickListener, MineContract.View {

    private DeviceListAdapter deviceListAdapter;

    /**
     * getDeviceList replaces this field with a freshly parsed list. Adapter positions therefore
     * index the list as it was last loaded.
     */
    private ArrayList<DeviceInfoBean> deviceListBeanArrayList;

    /**
     * bluetoothPermissions is for API 31 and above, where the Bluetooth runtime permissions exist;
     * locationPermissions covers older versions with location only. Both the check in onClick and
     * the request in addDevice choose between them with the same SDK test.
     */
    private static String[] bluetoothPermissions = new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION};
    private static String[] locationPermissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * getPresenter returns this field, and it stays null until initData has run.
     */
    private MinePresenter minePresenter;

    public MinePresenter getPresenter() {
        return minePresenter;
    }

    @Override
    public ActivityDeviceListBinding getViewBinding() {
        return ActivityDeviceListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        Log.e("---首次初始化", "");

        MyLocationStyle myLocationStyle;

        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //定位间隔，单位为毫秒
        myLocationStyle.myLocationType(5);//定位蓝点展现模式
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置定位蓝点精度圆圈的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置定位蓝点精度圆圈的填充颜色

        // 初始化 Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        // Registers the listener whose stateChange reloads the list, so the rows and connection
        // attempts refresh when device state changes.
        ListenerManager.getInstance().setDeviceStateListener(stateListener);

        deviceListBeanArrayList = new ArrayList<>();

        // 未登录或游客登录时隐藏用户入口
        boolean guest = new SharePreferencesUtil().getBoolean(context, "login_guest", false);

        // The user icon is hidden when there is no token or the guest flag is set. For example, an
        // empty TOKEN hides it even when the guest flag is false.
        if (TextUtils.isEmpty(Address.TOKEN) || guest) {
            mViewBinding.ivUser.setVisibility(View.GONE);
        } else {
            mViewBinding.ivUser.setVisibility(View.VISIBLE);
        }

        minePresenter = new MinePresenter(context);
        minePresenter.attachView(this, context);
        // Starts the app update check. A newer version reported back in postCommonAppUpdateSucc
        // opens the update prompt.
        minePresenter.postCommonAppUpdate("1");

        deviceListAdapter = new DeviceListAdapter(R.layout.item_device_list);
        deviceListAdapter.setList(deviceListBeanArrayList);
        mViewBinding.rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvDeviceList.setAdapter(deviceListAdapter);
        deviceListAdapter.setOnItemClickListener(onItemClickListener);
        deviceListAdapter.setOnItemLongClickListener(onItemLongClickListener);
        // Only the connect-state label is registered, so onItemChildClickListener fires for that
        // view alone.
        deviceListAdapter.addChildClickViewIds(R.id.tv_connect_state);
        deviceListAdapter.setOnItemChildClickListener(onItemChildClickListener);

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvAddDevice.setOnClickListener(this);
        mViewBinding.ivUser.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("---onResume ", "");
        // Reloading on every resume picks up entries that other screens wrote to "device_list",
        // such as after a search adds a device.
        getDeviceList();
    }

    private void getDeviceList() {
        String deviceListJson = new SharePreferencesUtil().getString(context, "device_list", "");
        LogUtil.e("---设备列表 ", deviceListJson);
        if (!TextUtils.isEmpty(deviceListJson)) {

            Type t = new TypeToken<ArrayList<DeviceInfoBean>>() {
            }.getType();
            // Assigns a new list object instead of filling the old one, which is why it is handed
            // to the adapter again right after.
            deviceListBeanArrayList = new Gson().fromJson(deviceListJson, t);
            if (deviceListAdapter != null) {
                deviceListAdapter.setList(deviceListBeanArrayList);
            }

            // Auto-reconnect runs only when the device has a Bluetooth adapter and
            // Address.BLE_CONNECT is false. For each system-connected device, every saved entry
            // with the same MAC sets Address.PID just before asking RCSPController to connect. The
            // connect-state click uses the same order.
            if (BluetoothAdapter.getDefaultAdapter() != null && !Address.BLE_CONNECT) {
                List<BluetoothDevice> deviceList = BluetoothUtil.getSystemConnectedBtDeviceList();

                for (BluetoothDevice bluetoothDevice : deviceList) {
                    for (int i = 0; i < deviceListBeanArrayList.size(); i++) {
                        if (bluetoothDevice.getAddress().equals(deviceListBeanArrayList.get(i).getMac())) {
                            Address.PID = deviceListBeanArrayList.get(i).getPid();

                            RCSPController.getInstance().connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceListBeanArrayList.get(i).getMac()));
                        }
                    }
                }
            }

        } else {
            // A missing or empty JSON string clears the list in place, so the adapter shows no
            // rows.
            deviceListBeanArrayList.clear();
            deviceListAdapter.setList(deviceListBeanArrayList);
        }

        // The empty-state layout is visible exactly when no entries remain after loading.
        mViewBinding.noDeviceLl.setVisibility(deviceListBeanArrayList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_user) {
            startActivity(PersonalInformationActivity.class);
        } else if (id == R.id.tv_add_device) {
            LogUtil.e("当前版本 ", Build.VERSION.SDK_INT + "");
            // Uses the same SDK test as addDevice. If the permissions are already held, it goes
            // straight on. Otherwise popType 3 makes the prompt's confirm button call addDevice,
            // which requests them.
            if (XXPermissions.hasPermission(context, Build.VERSION.SDK_INT >= 31 ? bluetoothPermissions : locationPermissions)) {
                addDevice();

            } else {
                popType = 3;
                showPop("提示", "添加设备需要您打开蓝牙、定位服务，并允许APP申请的蓝牙、定位等权限。", "取消", "确定");
            }
        }
    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Set to true before the checks, then cleared in each branch where the device is
            // neither the RCSP device in use nor RCSP-connected.
            Address.BLE_CONNECT_MORE = true;

            List<BluetoothDevice> deviceList = BluetoothUtil.getSystemConnectedBtDeviceList(context);

            LogUtil.e("----当前选择 " + new Gson().toJson(deviceListBeanArrayList.get(position)), "系统列表 " + deviceList.size());
            boolean isSystemConnect = false;

            // The loop does not stop at the first match. isSystemConnect ends true if any
            // system-connected device has the entry's MAC.
            for (int i = 0; i < deviceList.size(); i++) {

                LogUtil.e("---对比 ", deviceList.get(i).getAddress() + " " + deviceListBeanArrayList.get(position).getMac());

                if (deviceList.get(i).getAddress().equals(deviceListBeanArrayList.get(position).getMac())) {
                    isSystemConnect = true;
                }
            }

            BluetoothDevice bluetoothDevice = BluetoothUtil.getRemoteDevice(deviceListBeanArrayList.get(position).getMac());

            LogUtil.e("---跳转状态判断 ", "isSystemConnect " + isSystemConnect + " 在使用 " + RCSPController.getInstance().isUsingDevice(bluetoothDevice) + " 已连接 " + RCSPController.getInstance().isDeviceConnected(bluetoothDevice));

            if (isSystemConnect) {

                // When the tapped entry is the device already selected, its battery levels are
                // copied onto the freshly loaded entry. That way they are kept when
                // currentSelectDevice is replaced with this entry below.
                if (Address.currentSelectDevice != null && Address.currentSelectDevice.getMac().equals(deviceListBeanArrayList.get(position).getMac())) {
                    LogUtil.e("---点击已连接 ", "设置电量 ");
                    deviceListBeanArrayList.get(position).setLeftBattery(Address.currentSelectDevice.getLeftBattery());
                    deviceListBeanArrayList.get(position).setRightBattery(Address.currentSelectDevice.getRightBattery());
                }

                // Three cases, all ending in MainActivity. If this is already the device in use,
                // it opens directly. If it is connected but not in use, it switches the in-use
                // device first. Otherwise it opens with BLE_CONNECT_MORE cleared.
                if (RCSPController.getInstance().isUsingDevice(bluetoothDevice)) {
                    Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                    startActivity(MainActivity.class);
                } else if (RCSPController.getInstance().isDeviceConnected(bluetoothDevice)) {
                    RCSPController.getInstance().switchUsingDevice(bluetoothDevice);
                    Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                    startActivity(MainActivity.class);
                } else {

                    Address.BLE_CONNECT_MORE = false;

                    Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                    startActivity(MainActivity.class);
                }

            } else {

                // The system has no Bluetooth connection to this MAC, so it selects the entry and
                // opens MainActivity with BLE_CONNECT_MORE cleared.
                Address.BLE_CONNECT_MORE = false;

                Address.currentSelectDevice = deviceListBeanArrayList.get(position);
                startActivity(MainActivity.class);
            }
        }
    };

    /**
     * Written by the long-press listener and read by popClick when the delete prompt is confirmed.
     */
    private int deletePosition;

    OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Log.e("---deviceListBeanArrayList 删除 ", position + "");
            popType = 1;
            // Remembers the pressed row for popClick, and popType 1 routes the confirm button to
            // deletion. Returning true consumes the long press.
            deletePosition = position;
            showPop("删除设备", "确认删除此设备吗？", "否", "是");
            return true;
        }
    };

    OnItemChildClickListener onItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            List<BluetoothDevice> deviceList = BluetoothUtil.getSystemConnectedBtDeviceList(context);

            LogUtil.e("----当前选择 " + new Gson().toJson(deviceListBeanArrayList.get(position)), "系统列表 " + deviceList.size());
            boolean isSystemConnect = false;

            for (int i = 0; i < deviceList.size(); i++) {

                LogUtil.e("---对比 ", deviceList.get(i).getAddress() + " " + deviceListBeanArrayList.get(position).getMac());

                if (deviceList.get(i).getAddress().equals(deviceListBeanArrayList.get(position).getMac())) {
                    isSystemConnect = true;
                }
            }

            // Starts an RCSP connection only when the system already has the device connected and
            // RCSP does not. A device the system has not connected only gets a toast.
            if (isSystemConnect) {
                BluetoothDevice bluetoothDevice = BluetoothUtil.getRemoteDevice(deviceListBeanArrayList.get(position).getMac());

                if (!RCSPController.getInstance().isDeviceConnected(bluetoothDevice)) {
                    Address.PID = deviceListBeanArrayList.get(position).getPid();

                    RCSPController.getInstance().connectDevice(bluetoothDevice);
                }
            } else {
                ToastUtil.showShort("系统蓝牙未连接");
            }
        }
    };

    /**
     * 1 deletes the remembered row, 2 opens location settings, 3 requests permissions and adds a
     * device, 4 opens the app market. Any other value only closes the popup.
     */
    private int popType = 1;

    PopReset.OnPopClick popClick = new PopReset.OnPopClick() {
        @Override
        public void onClick() {
            // The popup is dismissed first, because addDevice under type 3 may show this same
            // popup again with type 2.
            popReset.dismiss();
            if (popType == 1) {
                Log.e("---deviceListBeanArrayList", deviceListBeanArrayList.size() + " " + deletePosition);
                // While connected, the in-use RCSP device is disconnected when its address matches
                // the entry being deleted.
                if (Address.BLE_CONNECT) {
                    if (deviceListBeanArrayList.get(deletePosition).getMac().equals(RCSPController.getInstance().getUsingDevice().getAddress())) {
                        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
                    }
                }
                // The removal is written back to "device_list" as JSON, so the deleted device does
                // not return on the next reload.
                deviceListBeanArrayList.remove(deletePosition);
                deviceListAdapter.setList(deviceListBeanArrayList);
                new SharePreferencesUtil().putString(context, "device_list", new Gson().toJson(deviceListBeanArrayList));

                if (deviceListBeanArrayList.size() == 0) {
                    mViewBinding.noDeviceLl.setVisibility(View.VISIBLE);
                }
            } else if (popType == 2) {
                // 定位未开启 跳转定位界面
                Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(locationIntent);
            } else if (popType == 3) {
                addDevice();
            } else if (popType == 4) {
                //打开应用市场
                UpgradeUtil.openAppMarket(context, getPackageName());
            }

        }
    };


    /**
     * GPS定位是否开启
     */
    private boolean checkGPS() {
        // 当前位置服务是否开启（GPS）
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // With no LocationManager, GPS is reported as off.
        if (locationManager != null) {
            // 通过GPS卫星定位
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    /**
     * Same check as checkGPS for the network provider. addDevice accepts either provider being on.
     */
    private boolean checkNetwork() {
        // 当前位置服务是否开启（基站/网络）
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            // 通过网络定位
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return false;
    }

    /**
     * Created on first use by showPop and reused for every prompt afterwards.
     */
    private PopReset popReset;

    private void addDevice() {
        XXPermissions.with(this)
                .permission(Build.VERSION.SDK_INT >= 31 ? bluetoothPermissions : locationPermissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Requires Bluetooth to be enabled and every requested permission granted
                        // (isAll). A partial grant falls to the "Bluetooth not enabled" toast.
                        if (BluetoothAdapter.getDefaultAdapter().isEnabled() && isAll) {
                            // Either location provider is enough. For example, with GPS off and
                            // network location on, the search screen still opens.
                            if (checkGPS() || checkNetwork()) {
                                startActivity(SearchDeviceActivity.class);
                            } else {
                                popType = 2;
                                showPop("提示", "定位服务未开启", "取消", "去开启");
                            }
                        } else {
                            ToastUtil.showShort("蓝牙未开启");
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // On any denial, opens the system's permission settings for this app and
                        // asks the user to enable the permissions.
                        XXPermissions.startPermissionActivity(context);
                        ToastUtil.showShort("请开启权限");
                    }
                });
    }

    private void showPop(String title, String content, String left, String right) {
        // Created once. Each call overwrites the title, text, buttons and click listener on the
        // same popup.
        if (popReset == null) {
            popReset = new PopReset(context);
        }
        popReset.setInfo(title, content);
        popReset.setButton(left, right);
        popReset.setOnPopClick(popClick);
        popReset.showPopupWindow();
    }

    @Override
    public void postGetOtherSucc(MyUserInfoBean bean) {

    }

    @Override
    public void postProductInfoSucc(UpgradeInfoBean bean) {

    }

    @Override
    public void postProductInfoFail(String msg) {

    }

    @Override
    public void postLogoutSucc() {

    }

    @Override
    public void postCommonAppUpdateSucc(AppVersionBean bean) {
        try {
            // Compares the server's versionNum with the installed versionCode. For example, "12"
            // against 11 sets popType 4 and shows the update prompt, while an equal or lower
            // number shows nothing. A non-numeric versionNum makes parseInt throw.
            int version = getPackageManager().getPackageInfo("com.selviro.maoxin", 0).versionCode;
            if (Integer.parseInt(bean.getVersionNum()) > version) {
                popType = 4;
                showPop("APP版本更新", "新版本 V_" + bean.getVersionCode() + "已优化已知问题，升级后、有助于您获得更好的产品体验！", "稍后", "下载并安装");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for this app's own package name, and a failure is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void showContentView() {

    }

    /**
     * Called through ListenerManager after the registration in initData. Each call rereads the
     * saved list and repeats the reconnect pass.
     */
    ListenerManager.DeviceStateListener stateListener = new ListenerManager.DeviceStateListener() {
        @Override
        public void stateChange() {
            LogUtil.e("---stateChange ", "");
            getDeviceList();
        }

    };
}
