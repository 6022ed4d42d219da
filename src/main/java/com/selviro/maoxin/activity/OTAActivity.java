/*
 * Drives a firmware upgrade of a connected pair of earbuds from a local firmware file. initData
 * shows the upgrade panel only when Constant.isCanUpgrade is set, and creates the OTAManager only
 * then. A tap on the panel runs a chain of checks: connection, both earbuds present, battery, and
 * no music or call. It then switches the page to its warning state and starts the upgrade half a
 * second later. The type field is the screen's state, moved by checkType and the upgrade
 * callbacks. Address.IS_OTA is a shared flag set when the upgrade starts and cleared on cancel, on
 * leaving after success and on teardown.
 */
package com.selviro.maoxin.activity;

import android.view.View;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.tool.DeviceStatusManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_http.util.HandlerUtil;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.databinding.ActivityOtaactivityBinding;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.MyUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.weight.OTAManager;

public class OTAActivity extends BaseActivity<BasePresenterI, ActivityOtaactivityBinding>
        implements View.OnClickListener {

    private OTAManager mOTAManager;
    /**
     * checkType is the only code that sets 1, and only from 0 or 3. onError sets 3 and onStopOTA
     * sets 4.
     */
    private int type = 0;       //0 正常状态 1 准备升级 3 失败 4 成功

    @Override
    public ActivityOtaactivityBinding getViewBinding() {
        return ActivityOtaactivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void childOnResume() {
        super.childOnResume();
        // clickStartUpdate reads battery levels from this device, so without one the screen opens
        // the device list and closes.
        if (Address.currentSelectDevice == null) {
            LogUtil.e("---连接设备为空 ", getLocalClassName());
            startActivity(DeviceListActivity.class);
            finish();
        }
    }

    @Override
    protected void initData() {
        mViewBinding.rlUpgrade.setVisibility(Constant.isCanUpgrade ? View.VISIBLE : View.GONE);
        mViewBinding.tvUpgradeHint.setVisibility(Constant.isCanUpgrade ? View.VISIBLE : View.GONE);
        mViewBinding.tvUpgradeContent.setVisibility(Constant.isCanUpgrade ? View.VISIBLE : View.GONE);
        mViewBinding.tvUpgradeTitle.setText(Constant.isCanUpgrade ? "发现新版本" : "已是最新版本");
        // The manager is created only when an upgrade is offered. Otherwise the upgrade panel is
        // hidden and mOTAManager stays null.
        if (Constant.isCanUpgrade) {
            initOtaFile();
        }

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.rlUpgrade.setOnClickListener(this);
    }

    private void initOtaFile() {
        mOTAManager = new OTAManager(context);
        mOTAManager.getBluetoothOption().setFirmwareFilePath(Constant.OTA_FILE_PATH);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_upgrade:
                clickStartUpdate();
                break;
            case R.id.iv_back:
                finish();
                // After a successful upgrade, going back also clears IS_OTA and reopens the device
                // list, the same as tapping the panel in state 4.
                if (type == 4){
                    Address.IS_OTA = false;
                    startActivity(DeviceListActivity.class);
                }
                break;
        }
    }

    private void clickStartUpdate() {
        // State 4 is set by onStopOTA. From then on the panel acts as a confirm button that ends
        // the flow.
        if (type == 4){
            Address.IS_OTA = false;
            finish();
            startActivity(DeviceListActivity.class);
            return;
        }
        // Type 1: an upgrade is already starting or running.
        if (type == 1) {
            return;
        }
        if (!RCSPController.getInstance().isDeviceConnected()) {
            ToastUtil.showShort("设备未连接");
            return;
        }
        ADVInfoResponse advInfoResponse = DeviceStatusManager.getInstance().getAdvInfo(RCSPController.getInstance().getUsingDevice());
        // Both sides must report a positive quantity, so a null response or a missing earbud stops
        // here.
        if (advInfoResponse == null || advInfoResponse.getLeftDeviceQuantity() <= 0 || advInfoResponse.getRightDeviceQuantity() <= 0) {
            ToastUtil.showShort("双耳模式下才能升级");
            return;
        }
        LogUtil.e("---电量 ", "检测电量 "
                + Address.currentSelectDevice.getLeftBattery()
                + " " + Address.currentSelectDevice.getRightBattery()
        );

        // Each side needs at least 60. Left 75 with right 59 is refused; 60 and 60 passes.
        if (Address.currentSelectDevice.getLeftBattery() < 60 || Address.currentSelectDevice.getRightBattery() < 60) {
            ToastUtil.showShort("耳机电量低");
            return;
        }

        if (MyUtil.checkMusicPlay(context) || MyUtil.checkIsCall(context)) {
            ToastUtil.showShort("请停止耳机所有的操作");
            return;
        }
        // checkType moves state 0 or 3 to 1 before the delay, so further taps return early at the
        // type 1 check while the start is pending.
        checkType();

        // IS_OTA is set only when startOTA actually runs, 500 ms after the checks pass, and only
        // if this screen has not been left meanwhile.
        HandlerUtil.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            Address.IS_OTA = true;
            mOTAManager.startOTA(mIUpgradeCallback);
        }, 500);
    }

    private final IUpgradeCallback mIUpgradeCallback = new IUpgradeCallback() {
        @Override
        public void onStartOTA() {
            LogUtil.e("---升级 ", "onStartOTA");
            mViewBinding.tvUpgrade.setText("开始升级");
        }

        @Override
        public void onNeedReconnect(String bluetoothAddress, boolean isNeedReconnect) {
            LogUtil.d("---升级 ", "需要重连 " + bluetoothAddress + " " + isNeedReconnect);
        }


        @Override
        public void onProgress(int type, float progress) {
            LogUtil.e("---升级 ", "onProgress " + type + " " + progress);
            // Only non-zero progress types move the bar. Values are floored and capped, so 42.9
            // shows 42% and 100.3 shows 100%.
            if (type != 0) {
                int value = (int) Math.floor(progress);
                if (value > 100) {
                    value = 100;
                }

                mViewBinding.pbUpgrade.setProgress(value);
                mViewBinding.tvUpgrade.setText("正在下载" + value + "%");
                // The panel stays unclickable from the first progress report until onStopOTA or
                // onError makes it clickable again.
                mViewBinding.rlUpgrade.setClickable(false);
            }
        }

        @Override
        public void onStopOTA() {
            LogUtil.e("---升级 ", "onStopOTA：complete");
            mViewBinding.pbUpgrade.setProgress(100);
            mViewBinding.tvUpgrade.setText("我知道了");
            mViewBinding.tvUpgradeTitle.setText("升级成功，快去体验吧");
            mViewBinding.tvUpgradeHint.setVisibility(View.GONE);
            mViewBinding.rlUpgrade.setClickable(true);
            // State 4 makes the next tap on the panel or the back button leave for the device
            // list.
            type = 4;
        }

        @Override
        public void onCancelOTA() {
            LogUtil.e("---升级 ", "onCancelOTA");
            // type is not reset here, so after a cancel it stays 1 and further panel taps return
            // early.
            Address.IS_OTA = false;
            mViewBinding.tvUpgrade.setText("取消升级");
            mViewBinding.pbUpgrade.setProgress(100);

        }

        @Override
        public void onError(BaseError error) {
            LogUtil.e("---升级 ", "onError," + error.toString());
            mViewBinding.tvUpgrade.setText("重新升级");
            mViewBinding.tvUpgradeTitle.setText("有可能失败的原因");
            mViewBinding.tvUpgradeHint.setText("1.无网络，请检查网络设置\n" +
                    "2.耳机已断开连接，请将双耳放回盒内并重新连接\n");
            mViewBinding.pbUpgrade.setProgress(100);
            // State 3 lets checkType accept a retry, so the next tap runs all the checks again.
            type = 3;
            mViewBinding.rlUpgrade.setClickable(true);

        }
    };

    private void checkType() {
        // Only states 0 and 3 move to 1 and get the warning text. clickStartUpdate returns before
        // reaching this for states 1 and 4.
        if (type == 0 || type == 3) {
            type = 1;
            mViewBinding.tvUpgradeTitle.setText("请注意");
            mViewBinding.tvUpgradeHint.setText("1.请不要退出设备升级页面\n" +
                    "2.请不要息屏或者将APP退至后台\n" +
                    "3.请保持耳机(双耳)与手机的连接\n" +
                    "4.请不要使用耳机接打电话或听音乐\n" +
                    "5.请在电池剩余电量达到60%或以上时启动更新\n" +
                    "6.升级时，请断开双设备中另台设备的连接，如果同时连接了两台设备可能导致升级失败");
            mViewBinding.tvUpgradeContent.setVisibility(View.INVISIBLE);
            mViewBinding.tvUpgrade.setText("正在下载");
        }

    }
    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }


    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // IS_OTA is cleared in every case. A running upgrade is cancelled before the manager is
        // released, and the null check covers screens where no upgrade was offered.
        Address.IS_OTA = false;
        if (mOTAManager != null) {
            if (mOTAManager.isOTA()) {
                mOTAManager.cancelOTA();
            }
            mOTAManager.release();
        }
    }

}
