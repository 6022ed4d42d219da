/*
 * Gives every MVP screen a shared startup and Bluetooth wiring. onCreate sets the status bar,
 * restarts the app when the status manager reports it was killed, adds the screen to AppManager,
 * sets the subclass's view binding as content, captures the presenter, subscribes a Bluetooth
 * event callback and finally calls initView and initData. The callback copies device events
 * (connection, battery, work mode, voice mode, volume, EQ, double connection) into the static
 * fields of Address and Constant and passes them on through ListenerManager. On a connection
 * change it also stores the phone's location for the device and opens DeviceListActivity.
 * onDestroy unsubscribes the presenter, removes the callback and hands the screen back to
 * AppManager.
 */
package com.selviro.maoxin.base;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.tws.NotifyAdvInfoCmd;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.device.eq.EqPresetInfo;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.parameter.NotifyAdvInfoParam;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.selviro.maoxin.Application;
import com.selviro.maoxin.activity.DeviceListActivity;
import com.selviro.maoxin.activity.SplashActivity;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.util.LocationUtils;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.weight.AppManager;
import com.selviro.maoxin.weight.AppStatusManager;
import com.selviro.maoxin.weight.ListenerManager;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * T is the presenter type and E the view binding type. Subclasses must supply getViewBinding and
 * initData; mPresenter is only filled when getPresenter is overridden, because the base
 * getPresenter returns mPresenter itself.
 */
public abstract class BaseActivity<T extends BasePresenterI, E extends ViewBinding>  extends AppCompatActivity  implements BaseViewI {
    public T mPresenter;

    /**
     * Set to this in onCreate after setContentView, so it is non-null by the time initView,
     * initData and the Bluetooth callback use it.
     */
    public Context context;
    public int localUserId;
    public E mViewBinding;
    protected ProgressDialog mDialog;

    /**
     * Fetched again on every checkNetworkState call; it holds no state between calls.
     */
    private ConnectivityManager manager;

    private View normalView;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        // Runs before super.onCreate, so a subclass that overrides it changes the status bar style
        // for its own screen.
        setStatusBarFullTransparent();
        super.onCreate(savedInstanceState);

        LogUtil.e("---onCreate当前 ",getLocalClassName());

        // The splash screen skips this check. Any other screen created while the status is
        // STATUS_FORCE_KILLED is taken to mean the app was reclaimed; status is set to
        // STATUS_NORMAL first so the restarted launch does not restart again. onCreate still runs
        // to the end after the restart is started.
        if (!SplashActivity.class.getName().contains(getLocalClassName())){
            int appStatus = AppStatusManager.getInstance(com.selviro.maoxin.Application.getInstance()).getAppStatus();
            LogUtil.e("---当前状态 ",appStatus + " 连接状态"+Address.BLE_CONNECT + " 当前设备");

            if (appStatus == Constant.STATUS_FORCE_KILLED) {
                //APP被回收
                AppStatusManager.getInstance(com.selviro.maoxin.Application.getInstance()).setAppStatus(Constant.STATUS_NORMAL);
                LogUtil.e("---当前被回收 ",AppStatusManager.getInstance(com.selviro.maoxin.Application.getInstance()).getAppStatus()+"");
                clearAndRestartApp();
            }

        }

        // Registers the screen with AppManager before the layout is built; the callback
        // registration below checks AppManager's current screen.
        doBeforeSetcontentView();

        // getViewBinding is called once per creation and must return a non-null binding, because
        // its root becomes the whole content view.
        mViewBinding = getViewBinding();
        setContentView(mViewBinding.getRoot());

        // With the base getPresenter this test is always false, since it returns the still-null
        // field. An override is invoked twice here, once for the test and once for the assignment.
        if (getPresenter() != null) {
            mPresenter = getPresenter();
        }
        context = this;

        if (RCSPController.getInstance().getUsingDevice()!=null){
            LogUtil.e("---当前连接设备",RCSPController.getInstance().getUsingDevice().toString()+" 总连接设备"+RCSPController.getInstance().getConnectedDeviceList().size());
        }

        // Each screen instance registers its own callback, so every registered live screen
        // receives each device event; only the top screen acts on a connection change. Here the
        // top screen is this one, and onDestroy removes the callback on the same condition.
        if ( AppManager.getAppManager().currentActivity() != null&&!AppManager.getAppManager().currentActivity().getLocalClassName().contains("SplashActivity")){
            LogUtil.e("---onCreate创建 ","btRcspEventCallback监听");
            RCSPController.getInstance().addBTRcspEventCallback(btRcspEventCallback);
        }

        // initView runs before initData, and both run only after the binding, presenter, context
        // and callback are in place.
        initView();
        initData();


    }

    public void clearAndRestartApp() {
        // The launch intent for this package starts the app from its launcher entry.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        // NEW_TASK together with CLEAR_TASK removes every screen of the current task before the
        // launch screen starts, so the stack is rebuilt from scratch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        LogUtil.d("---当前 ","重新启动app，打印包名="+getApplication().getPackageName());
    }



    /**
     * One callback instance exists per screen. Apart from onConnection, no method checks which
     * screen is on top, so while several screens are registered each such event reaches
     * ListenerManager once per registered screen.
     */
    BTRcspEventCallback btRcspEventCallback = new BTRcspEventCallback(){
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            super.onConnection(device, status);
            if (AppManager.getAppManager().currentActivity() != BaseActivity.this) {
                return;
            }
            switch (status){
                // Statuses 1 and 4 take the same path. It marks BLE_CONNECT, refreshes the stored
                // record, stores the location, opens the device list unless an OTA is running, and
                // then notifies listeners.
                case 1:
                case 4:
                    Address.BLE_CONNECT = true;

                    //查找当前连接设备
                    DeviceInfoBean deviceInfoBean = new SharePreferencesUtil().getDevice(Application.getAppContext(), device.getAddress());
                    if (deviceInfoBean!=null){
                        deviceInfoBean.setName(device.getName());
                        Address.currentSelectDevice = deviceInfoBean;
                        new SharePreferencesUtil().addDevice(context,Address.currentSelectDevice);

                        LogUtil.e("---连接成功11 ",device.getAddress()+" "+device.getName()+" "+Address.currentSelectDevice.getPid());
                    }

                    LogUtil.e("---连接成功22 ",device.getAddress()+" "+device.getName());

                    // The location arrives asynchronously. saveLocationToDevice then writes it
                    // into this address's record together with a new lastConnectTime.
                    LocationUtils.getInstance().startLocation(new LocationUtils.ILocationListener() {
                        @Override
                        public void onReceiveLocation(AMapLocation aMapLocation) {
                            super.onReceiveLocation(aMapLocation);
                            saveLocationToDevice(device.getAddress(),aMapLocation);
                        }

                        @Override
                        public void onDirectChange(float mDirection) {
                            super.onDirectChange(mDirection);
                        }
                    });

                    // While Address.IS_OTA is set, the current screen stays in front instead of
                    // being replaced by the device list.
                    if (!Address.IS_OTA){
                        startActivity(DeviceListActivity.class);
                    }

                    // Listeners are notified only after BLE_CONNECT and currentSelectDevice have
                    // been updated, so they read the new state.
                    ListenerManager.getInstance().setStateChange();
                    break;

                case 0:
                    LogUtil.e("---连接断开 ",device.getAddress()+" "+device.getName());

                    // Dropping one device clears the shared state only when the SDK reports no
                    // connected device left. For example, with two devices connected, losing one
                    // keeps BLE_CONNECT true and keeps the current selection; losing the second
                    // clears both.
                    if (RCSPController.getInstance().getConnectedDeviceList() == null || RCSPController.getInstance().getConnectedDeviceList().size() == 0) {

                        LogUtil.e("---连接全部断开 ",device.getAddress()+" "+device.getName());

                        Address.BLE_CONNECT = false;
                        Address.currentSelectDevice = null;
                    }

                    // The location is also stored on a disconnect, so the record's position and
                    // lastConnectTime are refreshed at that moment.
                    LocationUtils.getInstance().startLocation(new LocationUtils.ILocationListener() {
                        @Override
                        public void onReceiveLocation(AMapLocation aMapLocation) {
                            super.onReceiveLocation(aMapLocation);
                            saveLocationToDevice(device.getAddress(),aMapLocation);
                        }

                        @Override
                        public void onDirectChange(float mDirection) {
                            super.onDirectChange(mDirection);
                        }
                    });
                    if (!Address.IS_OTA){

                        // The top screen, which here is this one, is finished unless it is the
                        // device list. The device list is started in either case.
                        if (AppManager.getAppManager().currentActivity()!=null && ! AppManager.getAppManager().currentActivity().getLocalClassName().contains("DeviceListActivity")) {
                            AppManager.getAppManager().finishActivity(AppManager.getAppManager().currentActivity());

                        }
                        startActivity(DeviceListActivity.class);
                    }

                    ListenerManager.getInstance().setStateChange();
                    break;

                // Status 2 is only logged, and any other status reaches only the log line after
                // the switch.
                case 2:
                    LogUtil.e("---连接失败 ",status+" ");
                    break;
            }
            LogUtil.e("---连接状态 ",status+" ");
        }

        @Override
        public void onDeviceSettingsInfo(BluetoothDevice device, int code, ADVInfoResponse advInfoResponse) {
            super.onDeviceSettingsInfo(device, code, advInfoResponse);

            // When more than one device is connected, settings from a device other than the one in
            // use are dropped. With a single connection, every report is accepted.
            if (RCSPController.getInstance().getConnectedDeviceList().size()>1&&!RCSPController.getInstance().isUsingDevice(device)){
                LogUtil.e("---设备不同 onDeviceSettingsInfo","return");
                return;
            }

            LogUtil.e("---设备信息111 ",advInfoResponse.toString());
            ListenerManager.getInstance().setSeviceInfoChange(advInfoResponse);
            // The work mode and key settings are cached in Constant for screens created later,
            // after listeners have received the full response.
            Constant.WORK_MODE = advInfoResponse.getWorkModel();
            Constant.keySettingsList = advInfoResponse.getKeySettingsList();

            ListenerManager.getInstance().setWorkModel(advInfoResponse.getWorkModel());
        }

        @Override
        public void onDeviceCommand(BluetoothDevice device, CommandBase command) {
            super.onDeviceCommand(device, command);
            LogUtil.e("---设备 onDeviceCommand"," cmdID " + command.getId());
            // Command id 194 is handled as a NotifyAdvInfoCmd. It is subject to the same
            // in-use-device filter as onDeviceSettingsInfo.
            if(command.getId() == 194){
                LogUtil.e("---连接设备数量 ",RCSPController.getInstance().getConnectedDeviceList().size() +" 当前数据设备"+device.getAddress());

                if (RCSPController.getInstance().getConnectedDeviceList().size()>1&&!RCSPController.getInstance().isUsingDevice(device)){
                    LogUtil.e("---设备不同","return");
                    return;
                }

                NotifyAdvInfoCmd notifyAdvInfoCmd = (NotifyAdvInfoCmd) command;
                final NotifyAdvInfoParam notifyAdvInfoParam = notifyAdvInfoCmd.getParam();

                // Only battery levels and charging flags are copied into a new ADVInfoResponse.
                // Listeners therefore get a partial response whose other fields are not set here.
                ADVInfoResponse advInfoResponse = new ADVInfoResponse();
                LogUtil.e("---设备信息222 ",advInfoResponse.toString());
                advInfoResponse.setLeftDeviceQuantity(notifyAdvInfoParam.getLeftDeviceQuantity());
                advInfoResponse.setRightDeviceQuantity(notifyAdvInfoParam.getRightDeviceQuantity());
                advInfoResponse.setChargingBinQuantity(notifyAdvInfoParam.getChargingBinQuantity());

                advInfoResponse.setLeftCharging(notifyAdvInfoParam.isLeftCharging());
                advInfoResponse.setRightCharging(notifyAdvInfoParam.isRightCharging());
                ListenerManager.getInstance().setSeviceInfoChange(advInfoResponse);


                // The battery levels are also kept on the shared current device, but only when one
                // is selected.
                if (Address.currentSelectDevice!=null){

                    LogUtil.e("---电量 ","设置电量 "+notifyAdvInfoParam.getLeftDeviceQuantity()+" "+notifyAdvInfoParam.getRightDeviceQuantity());
                    Address.currentSelectDevice.setLeftBattery(notifyAdvInfoParam.getLeftDeviceQuantity());
                    Address.currentSelectDevice.setRightBattery(notifyAdvInfoParam.getRightDeviceQuantity());
                }

            }else if (command.getId()== 196){
                // Command id 196 triggers a new settings request for the device in use, which is
                // not necessarily the sender. Only the work mode from the reply is forwarded, and
                // an error reply is ignored.
                RCSPController.getInstance().getDeviceSettingsInfo(RCSPController.getInstance().getUsingDevice(), -1, new OnRcspActionCallback<ADVInfoResponse>() {
                    @Override
                    public void onSuccess(BluetoothDevice device, ADVInfoResponse advInfoResponse) {
                        LogUtil.e("---设备模式 ",advInfoResponse.getWorkModel()+"");
                        ListenerManager.getInstance().setWorkModel(advInfoResponse.getWorkModel());
                    }

                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {

                    }
                });


            }
        }

        // This event and the ones below are passed straight to ListenerManager without the
        // top-screen or in-use-device checks used above.
        @Override
        public void onVoiceModeList(BluetoothDevice device, List<VoiceMode> voiceModes) {
            super.onVoiceModeList(device, voiceModes);
            LogUtil.e("---设备所有声音模式 ",voiceModes.toString());
            ListenerManager.getInstance().setAllVoiceMode(voiceModes);
        }

        @Override
        public void onCurrentVoiceMode(BluetoothDevice device, VoiceMode voiceMode) {
            super.onCurrentVoiceMode(device, voiceMode);
            LogUtil.e("---设备声音模式 ",voiceMode.toString());
            ListenerManager.getInstance().setVoiceMode(voiceMode.getMode());

        }

        @Override
        public void onVolumeChange(BluetoothDevice device, VolumeInfo volume) {
            super.onVolumeChange(device, volume);
            LogUtil.e("---设备音量 ",volume.toString());
            ListenerManager.getInstance().setVolumeChange(volume);
        }

        @Override
        public void onEqPresetChange(BluetoothDevice device, EqPresetInfo presetInfo) {
            super.onEqPresetChange(device, presetInfo);
            LogUtil.e("---均衡器预设值 ",device.toString()+" "+new Gson().toJson(presetInfo));

            ListenerManager.getInstance().setEqPresetChange(presetInfo);
        }

        @Override
        public void onEqChange(BluetoothDevice device, EqInfo eqInfo) {
            super.onEqChange(device, eqInfo);
            LogUtil.e("---均衡器效果信息 ",device.toString()+" "+eqInfo.toString());
            ListenerManager.getInstance().setEqInfoChange(eqInfo);

        }

        @Override
        public void onDoubleConnectionChange(BluetoothDevice device, DoubleConnectionState doubleConnectionState) {
            super.onDoubleConnectionChange(device, doubleConnectionState);
            LogUtil.e("---设备双连信息 ",doubleConnectionState.toString());

            // The on/off state is cached in Constant before it is broadcast, so listeners and
            // later screens see the same value.
            Constant.DOUBLE_CONNECT = doubleConnectionState.isOn();
            ListenerManager.getInstance().setDoubleState(doubleConnectionState.isOn());
        }
    };


    //保存当前位置
    private void saveLocationToDevice(String uuid,AMapLocation location){
        // Only updates a device already saved under this address, and an unknown address is
        // ignored. The address, coordinates as strings and the current time as lastConnectTime are
        // written back through SharePreferencesUtil.
        DeviceInfoBean deviceInfoBean = new SharePreferencesUtil().getDevice(Application.getAppContext(), uuid);
        if (deviceInfoBean!=null){
            deviceInfoBean.setLocation(location.getAddress());
            deviceInfoBean.setLongitude(String.valueOf(location.getLongitude()));
            deviceInfoBean.setLatitude(String.valueOf(location.getLatitude()));
            deviceInfoBean.setLastConnectTime(System.currentTimeMillis());
            new SharePreferencesUtil().addDevice(com.selviro.maoxin.Application.getAppContext(),deviceInfoBean);
        }

    }

    /**
     * 校验 字符串
     * @param content
     * @param regx  正则表达式
     * @return
     */
    public boolean checkEdit(String content, String regx){
        // Null or empty content fails before the regex runs. matches() needs the whole string to
        // fit, so "12a" against "\\d+" returns false while "12" returns true. The pattern is
        // compiled again on every call.
        if(TextUtils.isEmpty(content)){
            return false;
        }else {
            return Pattern.compile(regx).matcher(content).matches();
        }
    }


    //change language by config
    private void checkLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                new DisplayMetrics());
    }

    /**
     * 设置状态栏，需要的Activity重写当前方法
     */
    public void setStatusBarNormal() {
    }

    /**
     * 设置白色状态栏，状态栏图标为深色
     */
    public void setStatusBarFullTransparent() {
        Window window = getWindow();
        // LIGHT_STATUS_BAR draws dark status bar icons so they stay visible on the white bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set on
        // the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
    }

    /**
     * 半透明
     */
    public void setHalfTransparent() {
        // Lets the layout extend under a translucent status bar, so content starts at the top edge
        // of the screen unless the views leave room themselves.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    private void initFontScale() {
        Configuration configuration = this.getResources().getConfiguration();
        configuration.fontScale = (float) 1.3 ;  //1为默认正常字体大小,如果需要更改字体大小，就要把这里的系数调大或者调小
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        this.getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    //before setcontentView
    private void doBeforeSetcontentView() {

        AppManager.getAppManager().addActivity(this);
    }


    /**
     * 启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivity(Class<?> target) {

        // Starts the screen without extras.
        startActivity(target, null);
    }

    /**
     * 启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivityForResult(Class<?> target, int requestCode) {
        startActivityForResult(target, null, requestCode);
    }

    /**
     * 启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivityForResult(Class<?> target, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        // Extras are attached only when a bundle is given; the result comes back to this screen's
        // onActivityResult with requestCode.
        intent.setClass(this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * 带着bundle启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivity(Class<?> target, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        // A null bundle starts the target with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 短暂显示Toast提示
     **/
    public void showShortToast(String text) {
        ToastUtil.showShort(text);
    }

    /**
     * 短暂显示Toast提示
     *
     * @param resId
     */
    public void showShortToast(int resId) {
        ToastUtil.showShort(resId);
    }

    /**
     * 长时间显示Toast提示
     *
     * @param resId
     */
    public void showLongToast(int resId) {
        ToastUtil.showLong(resId);
    }

    /**
     * 长时间显示Toast提示
     *
     * @param text
     */
    public void showLongToast(String text) {
        ToastUtil.showLong(text);
    }

    /**
     * 检查网络状态
     */
    public boolean checkNetworkState() {
        boolean flag;
        manager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is read twice. No active network yields false; otherwise the result
        // is that network's isAvailable.
        if (manager.getActiveNetworkInfo() != null) {
            flag = manager.getActiveNetworkInfo().isAvailable();
        } else {
            flag = false;
        }

        return flag;

    }

    public boolean checkRotation(){
        // Reads the system auto-rotate switch. A missing setting falls back to 0, so only an
        // explicit 1 returns true.
        int Flag = Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        if ( Flag == 1){
            return true;
        }else {
            return false;
        }
    }


    /**
     * Subclasses override this to build their presenter. The base version returns the field, which
     * stays null unless something sets it.
     */
    public T getPresenter() {

        return mPresenter;
    }


    /**
     * 显示数据错误布局
     */
    @Override
    public abstract void showDataError(String message);


    @Override
    protected void onResume() {
        super.onResume();
        // childOnResume runs after super.onResume, so subclasses can add resume work without
        // overriding onResume.
        childOnResume();
        // Application.mContext is pointed at whichever screen resumed most recently.
        Application.mContext = this;
        LogUtil.e("---onResume sdk初始化？",RCSPController.isInit()+"");


    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public void childOnResume() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtil.e("---onDestroy ",getLocalClassName());

        // The presenter releases its subscriptions before the screen drops its Bluetooth callback
        // and its own registrations.
        if (mPresenter != null) {
            mPresenter.unsubcrible();
        }

        if (!getLocalClassName().contains("SplashActivity")){
            LogUtil.e("---onDestroy销毁 ","btRcspEventCallback监听");
            RCSPController.getInstance().removeBTRcspEventCallback(btRcspEventCallback);
        }

        // Subclass cleanup in unRegisterSomething runs before AppManager.finishActivity receives
        // the screen.
        unRegisterSomething();
        AppManager.getAppManager().finishActivity(this);

    }

    /**
     * 按下键盘上返回按钮
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back first runs onBackPressedEvent, then finishes this screen, and only then passes the
        // key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedEvent();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Called once in onCreate. It must inflate this screen's binding, whose root becomes the
     * content view.
     */
    public abstract E getViewBinding();


    /**
     * Empty hook run on the back key just before finish().
     */
    public void onBackPressedEvent() {

    }

    /**
     * @Description 初始化一些UI控件  给必要的UI控件添加点击事件 绘制UI 等
     */
    protected void initView() {

    }

    /**
     * @Description 初始化数据
     */
    protected abstract void initData();

    /***
     * 取消订阅
     */
    public void unRegisterSomething() {

    }

}
