/*
 * Shows the selected headset's last stored position on an AMap view, with its last-connect time,
 * address and distance from the phone, and lets the user play a tone on it or open the spot in an
 * installed map app. initData loads the stored record for Address.currentSelectDevice by MAC and
 * passes it to showDeviceMapOverlay, which places markers and calls selectDeviceShow to fill the
 * info panel and centre the camera. Distances come from one-shot LocationUtils fixes, each stopped
 * inside its own callback. The play switch does nothing unless the headset is connected over RCSP,
 * and switching it on needs a confirmation dialog first. The map view receives the activity's
 * lifecycle calls.
 */
package com.selviro.maoxin.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.databinding.ActivityFindHeadsetBinding;
import com.selviro.maoxin.databinding.ViewMapMarkerBinding;
import com.selviro.maoxin.util.LocationUtils;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.MyUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.weight.MediaPlayUtils;
import com.selviro.maoxin.weight.PopBottom;
import com.selviro.maoxin.weight.PopReset;
import com.selviro.maoxin.weight.ProductPictureUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 描述:查找耳机
 */
public class FindHeadsetActivity extends BaseActivity<BasePresenterI, ActivityFindHeadsetBinding> implements View.OnClickListener {
    /**
     * Lets only the first phone fix move the camera; once cleared, later fixes leave the map where
     * it is.
     */
    private boolean isFirstLocation = true;
    /**
     * Device shown in the info panel; null until selectDeviceShow runs, and read by the map-app
     * callbacks and the distance listener.
     */
    private DeviceInfoBean currentShowDevice;
    /**
     * Kept as a field so the popClick callbacks can dismiss the chooser; checkMap replaces it on
     * each tap.
     */
    private PopBottom popBottom;

    @Override
    public ActivityFindHeadsetBinding getViewBinding() {
        return ActivityFindHeadsetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void childOnResume() {
        super.childOnResume();
        //当前选中设备为空时，返回设备列表页
        if (Address.currentSelectDevice == null) {
            LogUtil.e("---连接设备为空 ", getLocalClassName());
            startActivity(DeviceListActivity.class);
            finish();
        }
    }

    @Override
    protected void initData() {
        // Without a selected device there is nothing to show; childOnResume sends the user to
        // the device list.
        if (Address.currentSelectDevice == null) {
            return;
        }
        // Style for the phone's own location dot; the stroke and fill are transparent, so no
        // accuracy circle is drawn around it.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        mViewBinding.amap.getMap().setMyLocationStyle(myLocationStyle);
        mViewBinding.amap.getMap().setMyLocationEnabled(true);

        // initLocation asks for permission first, so the phone fix may arrive after the device
        // marker below has been placed.
        initLocation();

        // Loads the persisted record by the selected device's MAC and wraps it in a one-element
        // list, because showDeviceMapOverlay takes a list.
        DeviceInfoBean deviceInfoBean = new SharePreferencesUtil().getDevice2(context, Address.currentSelectDevice.getMac());
        List<DeviceInfoBean> deviceInfoBeanList = Arrays.asList(deviceInfoBean);
        showDeviceMapOverlay(deviceInfoBeanList);//添加连接设备在地图上

        // Reads the same record a second time only to log it as JSON.
        LogUtil.e("---显示设备 ", new Gson().toJson(new SharePreferencesUtil().getDevice2(context, Address.currentSelectDevice.getMac())));

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.rvGuide.setOnClickListener(this);
        // Every touch is consumed, so the switch never toggles itself; its checked state changes
        // only through the code below.
        mViewBinding.sbPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the headset is disconnected, each touch event shows a toast and is
                // swallowed, so the switch cannot change.
                if (!RCSPController.getInstance().isDeviceConnected(BluetoothUtil.getRemoteDevice(Address.currentSelectDevice.getMac()))) {
                    ToastUtils.showShort("蓝牙未连接");
                    return true;
                }
                int action = event.getAction();
                // Only lifting the finger acts; down and move events are consumed with no effect.
                if (action == MotionEvent.ACTION_UP) {
                    // isChecked is the state before this tap, so false means the user is turning
                    // playback on.
                    boolean isChecked = mViewBinding.sbPlay.isChecked();
                    if (!isChecked) {
                        // Turning on needs confirmation: the switch, the icon and playback change
                        // only in the dialog's confirm callback, so cancelling leaves all three
                        // unchanged.
                        PopReset popReset = new PopReset(context);
                        popReset.setInfo("音量警告", "耳机将以最大音量播放提示音，请勿在佩戴时使用该功能,以免损伤听力");
                        popReset.setButton("取消", "确定");
                        popReset.showPopupWindow();
                        popReset.setOnPopClick(new PopReset.OnPopClick() {
                            @Override
                            public void onClick() {
                                mViewBinding.sbPlay.setChecked(!isChecked);
                                mViewBinding.ivPlay.setSelected(!isChecked);
                                MediaPlayUtils.getInstance().play();
                                popReset.dismiss();
                            }

                        });
                    } else {
                        // Turning off needs no confirmation: the switch and icon flip and playback
                        // stops at once.
                        mViewBinding.sbPlay.setChecked(!isChecked);
                        mViewBinding.ivPlay.setSelected(!isChecked);
                        MediaPlayUtils.getInstance().stop();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Fills the info panel for one device and centres the map on it. If a device with a different
     * MAC was shown before, the play switch is reset to off; the same device keeps its state. The
     * latitude and longitude strings go through Double.valueOf, so they must hold numbers.
     */
    private void selectDeviceShow(DeviceInfoBean deviceInfoBean) {
        if (currentShowDevice != null && !currentShowDevice.getMac().equals(deviceInfoBean.getMac())) {
            mViewBinding.sbPlay.setChecked(false);
        }
        this.currentShowDevice = deviceInfoBean;
        // getLastConnectTime is treated as epoch milliseconds and formatted with TimeUtils'
        // default pattern.
        mViewBinding.tvTime.setText(TimeUtils.millis2String(currentShowDevice.getLastConnectTime()));
        mViewBinding.tvLocation.setText(currentShowDevice.getLocation());
        // Starts a one-shot fix; the distance text changes later, when the fix arrives.
        updateCurrentShowDeviceDistance();
        mViewBinding.llDeviceLocation.setVisibility(View.VISIBLE);
        moveMapCenter(Double.valueOf(currentShowDevice.getLatitude()), Double.valueOf(currentShowDevice.getLongitude()));
    }

    /**
     * Package names used both for AppUtils.isAppInstalled checks and for intent.setPackage, so
     * each URI opens in exactly that app.
     */
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String GAODEMAP_PACKAGENAME = "com.autonavi.minimap";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_guide:
                checkMap();
                break;
        }
    }

    /**
     * The chooser opens if at least one of the three map apps is installed; each choice then
     * checks its own app again before opening it.
     */
    private void checkMap() {
        if (!AppUtils.isAppInstalled(GAODEMAP_PACKAGENAME)
                && !AppUtils.isAppInstalled(BAIDUMAP_PACKAGENAME)
                && !AppUtils.isAppInstalled(QQMAP_PACKAGENAME)) {
            ToastUtils.showShort("没有可用地图");
        } else {
            popBottom = new PopBottom(context);
            popBottom.setOnPopClick(popClick);
            popBottom.showInfo();
            popBottom.showPopupWindow();
        }
    }

    /**
     * Each callback opens currentShowDevice's address and coordinates in the app named by its
     * trailing comment, so selectDeviceShow must have set currentShowDevice before the guide
     * button is used.
     */
    PopBottom.OnPopClick popClick = new PopBottom.OnPopClick() {

        @Override
        public void clickPhotograph() {//高德地图
            popBottom.dismiss();
            if (AppUtils.isAppInstalled(GAODEMAP_PACKAGENAME)) {
                openMapApp("高德地图", currentShowDevice.getLocation(), currentShowDevice.getLatitude(), currentShowDevice.getLongitude());
            } else {
                ToastUtil.showShort("地图不存在");
            }
        }

        @Override
        public void clickAlbum() {//百度地图
            popBottom.dismiss();
            if (AppUtils.isAppInstalled(BAIDUMAP_PACKAGENAME)) {
                openMapApp("百度地图", currentShowDevice.getLocation(), currentShowDevice.getLatitude(), currentShowDevice.getLongitude());
            } else {
                ToastUtil.showShort("地图不存在");
            }
        }

        @Override
        public void clickCancel() {//腾讯地图
            if (AppUtils.isAppInstalled(QQMAP_PACKAGENAME)) {
                openMapApp("腾讯地图", currentShowDevice.getLocation(), currentShowDevice.getLatitude(), currentShowDevice.getLongitude());
            } else {
                ToastUtil.showShort("地图不存在");
            }
        }
    };

    /**
     * Builds a view URI for the given point, pins the intent to the chosen app's package and
     * starts it in a new task. mapName picks the branch by substring; a name matching no branch
     * leaves both the URI and the package empty. lat and lng are the decimal strings stored on the
     * device.
     */
    private void openMapApp(String mapName, String endName, String lat, String lng) {
        String uri = "";
        String packageName = "";
        LogUtil.d("openMapApp", endName + " " + lat + " " + lng);
        StringBuffer stringBuffer = new StringBuffer();
        // The stored location is in the map's own (GCJ-02) coordinates, as plotted on this screen.
        if (mapName.contains("高德")) {//高德地图
            // Parsing into LatLng writes the coordinates back as doubles, so a stored "30.50" is
            // appended as 30.5.
            LatLng point = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            packageName = GAODEMAP_PACKAGENAME;
            // Opens the point in the app's reverse-geocode view, with this app's package as the
            // source.
            stringBuffer.append("androidamap://viewReGeo?sourceApplication=");
            stringBuffer.append(AppUtils.getAppPackageName());
            stringBuffer.append("&lat=").append(point.latitude);
            stringBuffer.append("&lon=").append(point.longitude);
            stringBuffer.append("&dev=0");
        } else if (mapName.contains("百度")) {//百度地图
            packageName = BAIDUMAP_PACKAGENAME;
            // The raw strings go in unparsed as "lat,lng", and coord_type=gcj02 tells the app
            // which coordinate system they use.
            stringBuffer.append("baidumap://map/geocoder?location=");
            stringBuffer.append(lat + "," + lng);
            stringBuffer.append("&coord_type=gcj02&src=");
            stringBuffer.append(AppUtils.getAppPackageName());
        } else if (mapName.contains("腾讯")) {//腾讯地图
            LatLng point = new LatLng(Double.valueOf(lat), Double.valueOf(lng));
            packageName = QQMAP_PACKAGENAME;
            // Asks for a driving route from the phone's current location to the device point,
            // labelled with endName.
            stringBuffer.append("qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&to=");
            stringBuffer.append(endName);
            stringBuffer.append("&tocoord=").append(point.latitude + "," + point.longitude);
            stringBuffer.append("&referer=YOUR_QQMAP_KEY");
        }

        uri = stringBuffer.toString();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(packageName);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    // 百度坐标转换为高德/腾讯地图使用的坐标
    private static LatLng bgps_gps(double lat, double lng) {
        double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        lng = z * Math.cos(theta);
        lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    /**
     * Requests fine location; the phone fix starts only when permission is granted and
     * MyUtil.isOpenLocationInfo() returns true. A denial only shows a toast.
     */
    private void initLocation() {
        XXPermissions.with(this).permission(Manifest.permission.ACCESS_FINE_LOCATION).request(new OnPermission() {

            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                if (MyUtil.isOpenLocationInfo()) {
                    startMyLocation();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                ToastUtil.showShort("请开启权限");
            }
        });
    }

    /**
     * Takes one phone fix: on the first callback it may centre the map on the phone, then it
     * refreshes the distance and stops LocationUtils.
     */
    private void startMyLocation() {
        LocationUtils.getInstance().startLocation(new LocationUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(AMapLocation aMapLocation) {
                super.onReceiveLocation(aMapLocation);

                if (isFirstLocation) {
                    isFirstLocation = false;
                    // The camera moves to the phone only while the address text is empty, so a
                    // device address already shown in the panel keeps the camera on the device.
                    if (TextUtils.isEmpty(mViewBinding.tvLocation.getText().toString())) {
                        moveMapCenter(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    }
                }

                updateCurrentShowDeviceDistance();

                LocationUtils.getInstance().stopLocation();//停止定位
            }

            @Override
            public void onDirectChange(float angle) {
                super.onDirectChange(angle);
            }
        });
    }

    /**
     * 显示设备标识
     *
     * @param deviceInfoBeanList 设备列表
     */
    private void showDeviceMapOverlay(List<DeviceInfoBean> deviceInfoBeanList) {
        ArrayList<MarkerOptions> options = new ArrayList<>();
        DeviceInfoBean recentlyConnected = null;//最近一个连接的设备
        // Entries with an empty latitude get no marker and are never chosen. Among the rest the
        // largest getLastConnectTime wins, and >= lets a later entry win a tie: times 100, 200,
        // 200 pick the third.
        for (int i = 0; i < deviceInfoBeanList.size(); i++) {
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(i);
            if (TextUtils.isEmpty(deviceInfoBean.getLatitude())) {//过滤无地址的设备
                continue;
            } else {
                if (recentlyConnected == null) {
                    recentlyConnected = deviceInfoBean;
                } else if (deviceInfoBean.getLastConnectTime() >= recentlyConnected.getLastConnectTime()) {
                    recentlyConnected = deviceInfoBean;
                }
                ViewMapMarkerBinding viewMapMarkerBinding = ViewMapMarkerBinding.inflate(getLayoutInflater());
                // Every marker uses the picture for Address.currentSelectDevice's PID, with the
                // entry's own name below it.
                viewMapMarkerBinding.ivImage.setImageResource(ProductPictureUtil.getProductPictureUtil().getProductPicture(Address.currentSelectDevice.getPid()));
                viewMapMarkerBinding.tvName.setText(deviceInfoBean.getName());

                View view = viewMapMarkerBinding.getRoot();
                // The inflated marker layout is drawn into a bitmap that becomes the marker icon.
                Bitmap bitmapIcon = MyUtil.view2Bitmap(view);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmapIcon);

                Bundle bundle = new Bundle();
                bundle.putString("data", deviceInfoBean.getMac());
                // Flat, non-draggable marker at the parsed point; only the latitude was checked
                // for emptiness, so the longitude string must also parse.
                MarkerOptions option = new MarkerOptions().position(new LatLng(Double.valueOf(deviceInfoBean.getLatitude()), Double.valueOf(deviceInfoBean.getLongitude()))).draggable(false).setFlat(true).icon(descriptor);
                options.add(option);
            }
        }

        // false keeps the camera still while the markers are added; selectDeviceShow centres it
        // afterwards.
        mViewBinding.amap.getMap().addMarkers(options, false);
        Collections.reverse(options);

        if (recentlyConnected != null) {//显示最近连接的设备信息
            selectDeviceShow(recentlyConnected);
        } else {
            // With no device that has a location, the info panel is hidden and the camera is not
            // moved here.
            mViewBinding.llDeviceLocation.setVisibility(View.GONE);
        }
    }

    /**
     * 地图中心 移动到
     *
     * @param lat 纬度
     * @param lon 经度
     */
    public void moveMapCenter(double lat, double lon) {
        // The pair (0, 0) counts as no position and leaves the camera alone; any other pair moves
        // it, even if one coordinate is zero.
        if (lat == 0 && lon == 0) return;

        LatLng latLng = new LatLng(lat, lon);
        // Zoom 18 with no tilt or bearing, applied at once without animation.
        mViewBinding.amap.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 0)));
    }

    /**
     * 更新 当前显示设备 的距离
     */
    private void updateCurrentShowDeviceDistance() {
        // Takes one fix and writes the straight-line distance from the phone to currentShowDevice
        // into tvDistance. Location stops only after a distance has been written; each early
        // return leaves it running until a later callback.
        LocationUtils.getInstance().startLocation(new LocationUtils.ILocationListener() {
            @Override
            public void onReceiveLocation(AMapLocation aMapLocation) {
                super.onReceiveLocation(aMapLocation);
                if (aMapLocation == null) return;

                if (currentShowDevice == null) return;
                if (currentShowDevice.getLatitude() == null) return;
                if (currentShowDevice.getLongitude() == null) return;

                // calculateLineDistance returns metres, which MyUtil.formatDistance turns into
                // display text.
                double distance = AMapUtils.calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        new LatLng(Double.valueOf(currentShowDevice.getLatitude()), Double.valueOf(currentShowDevice.getLongitude())));

                mViewBinding.tvDistance.setText(MyUtil.formatDistance(distance));
                LocationUtils.getInstance().stopLocation();//停止定位
            }

            @Override
            public void onDirectChange(float angle) {
                super.onDirectChange(angle);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mViewBinding is used right after super.onCreate, so it must already be bound by then;
        // the map view gets the same saved state.
        mViewBinding.amap.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewBinding.amap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewBinding.amap.onPause();
    }

    // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewBinding.amap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any tone still playing so it does not outlast the screen, then releases the map
        // view.
        MediaPlayUtils.getInstance().stop();
        mViewBinding.amap.onDestroy();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String error) {

    }
}
