/*
 * Shows and controls one selected headset. When both connection flags are true, initView registers
 * deviceInfoListener, queries the device's settings, voice modes, double-connection state and
 * health-reminder state, and asks the presenter for product info so postProductInfoSucc can offer
 * a firmware update. Device replies arrive through the listener callbacks, which update the
 * battery views and the noise-mode icons and seekbar. Work mode and double connection reach their
 * switches through 200 ms timers. Taps and switch touches act only while connected; otherwise they
 * open a popup that leads to the Bluetooth settings. That popup instance is shared with the rename
 * notice and the update prompt.
 */
package com.selviro.maoxin.fragment;

import static com.selviro.maoxin.base.Address.BLE_CONNECT;
import static com.selviro.maoxin.base.Address.BLE_CONNECT_MORE;
import static com.selviro.maoxin.base.Address.currentSelectDevice;
import static com.selviro.maoxin.base.Constant.DOUBLE_CONNECT;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.jieli.bluetooth.bean.base.BaseError;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.bean.base.VoiceMode;
import com.jieli.bluetooth.bean.command.custom.CustomCmd;
import com.jieli.bluetooth.bean.device.double_connect.DoubleConnectionState;
import com.jieli.bluetooth.bean.device.voice.VolumeInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.bean.response.CustomResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.bluetooth.RcspCommandCallback;
import com.jieli.bluetooth.interfaces.rcsp.callback.OnRcspActionCallback;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.selviro.maoxin.R;
import com.selviro.maoxin.activity.DeviceListActivity;
import com.selviro.maoxin.activity.EQSettingActivity;
import com.selviro.maoxin.activity.FindHeadsetActivity;
import com.selviro.maoxin.activity.HeadphoneControlActivity;
import com.selviro.maoxin.activity.OTAActivity;
import com.selviro.maoxin.activity.ResetActivity;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseFragment;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.bean.AppVersionBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.bean.UpgradeInfoBean;
import com.selviro.maoxin.contract.MineContract;
import com.selviro.maoxin.databinding.FragmentHeadsetBinding;
import com.selviro.maoxin.presenter.MinePresenter;
import com.selviro.maoxin.util.ByteUtil;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.MyUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.util.UpgradeUtil;
import com.selviro.maoxin.weight.ListenerManager;
import com.selviro.maoxin.weight.PopReset;
import com.selviro.maoxin.weight.PopSetName;
import com.selviro.maoxin.weight.ProductPictureUtil;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * @ClassName : HeadsetFragment
 * @Description : 设备界面
 */
@SuppressLint("NonConstantResourceId")
public class HeadsetFragment extends BaseFragment<MinePresenter, FragmentHeadsetBinding> implements View.OnClickListener, MineContract.View {

    /**
     * Created only in the connected branch of initView, so getPresenter returns null until that
     * branch has run.
     */
    private MinePresenter minePresenter;
    /**
     * Filled by allVoiceMode and replaced in checkMode from the device info. currentVoiceMode
     * searches it for the ON mode's current depth and does nothing with the seekbar while it is
     * null.
     */
    private List<VoiceMode> voiceModeList;

    @Override
    public MinePresenter getPresenter() {
        return minePresenter;
    }

    @Override
    public FragmentHeadsetBinding getViewBinding() {
        return FragmentHeadsetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen with no device selected opens the
        // device list again.
        if (Address.currentSelectDevice == null) {
            LogUtil.e("---连接设备为空 ", getActivity().getLocalClassName());
            startActivity(DeviceListActivity.class);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Without a selected device there is nothing to show; onResume sends the user to the
        // device list.
        if (Address.currentSelectDevice == null) {
            return;
        }
        LogUtil.e("---连接状态 ", BLE_CONNECT + " " + BLE_CONNECT_MORE);
        // All device queries need both flags. Without them only the plain view setup below runs,
        // and the switches and batteries keep their defaults.
        if (BLE_CONNECT && BLE_CONNECT_MORE) {
            // The queries below pass null callbacks, so their results reach this screen through
            // deviceInfoListener. That is why it is registered before they are sent.
            ListenerManager.getInstance().setDeviceInfoListener(deviceInfoListener);
            rcspController = RCSPController.getInstance();
            rcspController.getDeviceSettingsInfo(rcspController.getUsingDevice(), -1, null);
            Log.e("---支持 anc ", "" + rcspController.getDeviceInfo().isSupportAnc() + " ");
            // Voice modes are queried only for pid 1, which matches the noise-control row being
            // shown only for pid 1 further down.
            if (Address.currentSelectDevice.getPid() == 1) {
                rcspController.getAllVoiceModes(rcspController.getUsingDevice(), null);
                rcspController.getCurrentVoiceMode(rcspController.getUsingDevice(), null);
            }
            // The double-connection row is shown, and its state queried, only when the device
            // supports it.
            boolean supportDoubleConnect = RCSPController.getInstance().isSupportDoubleConnection(RCSPController.getInstance().getUsingDevice());
            mViewBinding.llDouble.setVisibility(supportDoubleConnect ? View.VISIBLE : View.GONE);
            mViewBinding.viewDoubleDevice.setVisibility(supportDoubleConnect ? View.VISIBLE : View.GONE);
            if (supportDoubleConnect) {
                RCSPController.getInstance().queryDoubleConnectionState(RCSPController.getInstance().getUsingDevice(), null);
            }
            minePresenter = new MinePresenter(getContext());
            minePresenter.attachView(this, getContext());
            // The product id is "000" followed by the pid with no fixed width, so pid 1 gives
            // "0001" and pid 12 gives "00012". The reply comes back in postProductInfoSucc.
            minePresenter.postProductInfo("000" + Address.currentSelectDevice.getPid());
            // Saved for postProductInfoSucc, which compares it with the server firmware version.
            currentVersionName = RCSPController.getInstance().getDeviceInfo().getVersionName();
            CommandBase cmd = CommandBuilder.buildCustomCmd(bytesQuery);
            RCSPController.getInstance().sendRcspCommand(RCSPController.getInstance().getUsingDevice(), cmd, new RcspCommandCallback() {
                @Override
                public void onCommandResponse(BluetoothDevice device, CommandBase command) {
                    // 0 表示设备回复成功
                    if (command.getStatus() == 0) {
                        final CustomCmd customCmd = (CustomCmd) command;
                        // Only reply types 2 and 3 are read. Any other type leaves the health
                        // switch as it is.
                        if (customCmd.getType() == 2 || customCmd.getType() == 3) {
                            CustomResponse response = customCmd.getResponse();
                            if (response != null) {
                                byte[] bytes = response.getData();
                                if (bytes != null && bytes.length != 0) {
                                    Log.e("---健康 回码 ", ByteUtil.bytesToHexString(bytes));
                                    // A first byte of 1 checks the switch and any other value
                                    // unchecks it. A null or empty payload changes nothing.
                                    mViewBinding.sbHealthRemind.setChecked(bytes[0] == 1);
                                }
                            }
                        }
                    }
                }

                // Errors are ignored, so the health switch keeps its default state.
                @Override
                public void onErrCode(BluetoothDevice device, BaseError error) {

                }
            });
        }

        // Clears the left and right battery text and bars when the second flag is false. The box
        // battery views are not reset here.
        if (!BLE_CONNECT_MORE) {
            mViewBinding.tvLeftBattery.setText("");
            mViewBinding.tvRightBattery.setText("");
            mViewBinding.pbBatteryLeft.setProgress(0);
            mViewBinding.pbBatteryRight.setProgress(0);
        }
        // Set at once from DOUBLE_CONNECT, then set again by doubleConnectTimer 200 ms later. This
        // picks up a value that changed in the meantime.
        mViewBinding.sbDoubleDevice.setChecked(DOUBLE_CONNECT);

        doubleConnectTimer.start();

        mViewBinding.tvRenameName.setText(Address.currentSelectDevice.getName());
        LogUtil.e("---pid判断 ", Address.currentSelectDevice.getPid() + "");
        mViewBinding.rlAnc.setVisibility(Address.currentSelectDevice.getPid() == 1 ? View.VISIBLE : View.GONE);
        ProductPictureUtil productPictureUtil = ProductPictureUtil.getProductPictureUtil();
        mViewBinding.ivDevice.setImageResource(productPictureUtil.getProductPicture(Address.currentSelectDevice.getPid()));
        mViewBinding.tvName.setText(Address.currentSelectDevice.getName());
        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.ivDnoise.setOnClickListener(this);
        mViewBinding.ivClose.setOnClickListener(this);
        mViewBinding.ivTransparent.setOnClickListener(this);
        mViewBinding.noiseSeekbar.setOnSeekBarChangeListener(seekBarChangeListener);
        mViewBinding.llEqMode.setOnClickListener(this);
        mViewBinding.llHeadphoneControl.setOnClickListener(this);
        mViewBinding.llFindHeadset.setOnClickListener(this);
        mViewBinding.llRename.setOnClickListener(this);
        mViewBinding.llReset.setOnClickListener(this);
        // Commands are sent from touch events, not from checked-change events. So the setChecked
        // calls made by the timers and by the query reply send nothing back to the device.
        mViewBinding.sbPlayMode.setOnTouchListener(touchListener);
        mViewBinding.sbDoubleDevice.setOnTouchListener(touchListener);
        mViewBinding.sbHealthRemind.setOnTouchListener(touchListener);
    }

    /**
     * Acts only on ACTION_UP. At that point isChecked still holds the state before the tap,
     * because the switch toggles itself only after this listener returns false, so !isChecked is
     * the value being set. When disconnected, returning true consumes the event, the switch does
     * not toggle, and the connect popup is shown.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (BLE_CONNECT && BLE_CONNECT_MORE) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    switch (v.getId()) {
                        case R.id.sb_play_mode:
                            LogUtil.e("---", "设备模式 设置 " + !mViewBinding.sbPlayMode.isChecked());
                            // 2 means the switch is turning on and 1 means off. workModeTimer
                            // maps 2 back to checked.
                            Constant.WORK_MODE = !mViewBinding.sbPlayMode.isChecked() ? 2 : 1;
                            RCSPController.getInstance().modifyDeviceSettingsInfo(RCSPController.getInstance().getUsingDevice(), 5, new byte[]{(byte) Constant.WORK_MODE}, null);
                            break;
                        case R.id.sb_double_device:
                            LogUtil.e("---", "设备双联 设置 " + !mViewBinding.sbDoubleDevice.isChecked());
                            // Takes the device's current double-connection state object, flips
                            // only its on flag and sends it back.
                            DoubleConnectionState doubleConnectionState = RCSPController.getInstance().getDeviceInfo(RCSPController.getInstance().getUsingDevice()).getDoubleConnectionState();
                            doubleConnectionState.setOn(!mViewBinding.sbDoubleDevice.isChecked());
                            RCSPController.getInstance().setDoubleConnectionState(RCSPController.getInstance().getUsingDevice(), doubleConnectionState, null);
                            break;
                        case R.id.sb_health_remind:
                            LogUtil.e("---", "健康提醒 设置 " + !mViewBinding.sbHealthRemind.isChecked());
                            // Sends bytesOpen when the switch is turning on and bytesClose when it
                            // is turning off. No reply is read, so the switch shows its own toggle
                            // whatever the device does.
                            CommandBase mCommandBase = CommandBuilder.buildCustomCmd(!mViewBinding.sbHealthRemind.isChecked() ? bytesOpen : bytesClose);
                            RCSPController.getInstance().sendRcspCommand(RCSPController.getInstance().getUsingDevice(), mCommandBase, null);
                            break;
                    }
                }
                return false;
            } else {
                showConnectPop();
                return true;
            }
        }
    };

    /**
     * Custom command payloads passed as they are to buildCustomCmd. bytesQuery is sent once from
     * initView, and the other two are sent from the health switch.
     */
    private static final byte[] bytesOpen = {(byte) 0xAA, (byte) 0x02, (byte) 0x55};
    private static final byte[] bytesClose = {(byte) 0xAA, (byte) 0x03, (byte) 0x55};
    private static final byte[] bytesQuery = {(byte) 0xAA, (byte) 0x04, (byte) 0x55};

    /**
     * 监听杰理回调，修改UI界面
     */
    ListenerManager.DeviceInfoListener deviceInfoListener = new ListenerManager.DeviceInfoListener() {
        @Override
        public void deviceInfoChange(ADVInfoResponse advInfoResponse) {
            // Every advertising update redraws all three battery rows.
            changeDeviceInfo(advInfoResponse);
        }

        /**
         * 对应 降噪模式
         * @param vmMode 关闭0 降噪1 通透2
         */
        @Override
        public void currentVoiceMode(int vmMode) {
            LogUtil.e("---当前降噪模式 ", vmMode + "");
            mViewBinding.ivDnoise.setSelected(vmMode == Constant.NoiseMode.ON);
            mViewBinding.ivClose.setSelected(vmMode == Constant.NoiseMode.OFF);
            mViewBinding.ivTransparent.setSelected(vmMode == Constant.NoiseMode.TRANSPARENCY);
            if (voiceModeList != null) {
                if (vmMode == Constant.NoiseMode.ON) {
                    for (VoiceMode voiceMode1 : voiceModeList) {
                        if (voiceMode1.getMode() == vmMode) {
                            voiceMode = voiceMode1;
                            mViewBinding.noiseSeekbar.setProgress(voiceMode.getLeftCurVal());
                            LogUtil.e("---当前深度 ", voiceMode.getLeftCurVal()+" "+mViewBinding.noiseSeekbar.getMax());
                            break;
                        }
                    }
                }
            }
        }

        /**
         * 模式
         * @param voiceModes
         */
        @Override
        public void allVoiceMode(List<VoiceMode> voiceModes) {
            voiceModeList = voiceModes;
            for (int i = 0; i < voiceModes.size(); i++) {
                int leftMax = voiceModes.get(i).getLeftMax();
                if (leftMax != 0) {
                    voiceModeMax = leftMax;
                }
            }
            mViewBinding.noiseSeekbar.setMax(voiceModeMax);
        }

        @Override
        public void volumeChange(VolumeInfo volumeInfo) {

        }

        @Override
        public void doubleState(boolean isOn) {
            Log.e("---设备双联 初始化", String.valueOf(isOn));
        }

        @Override
        public void workModel(int workModel) {
            Log.e("---模式双联 初始化", String.valueOf(workModel));
            // Cancelling before starting restarts the 200 ms wait. Several reports close together
            // therefore end in one setChecked that uses the latest WORK_MODE.
            Constant.WORK_MODE = workModel;
            workModeTimer.cancel();
            workModeTimer.start();
        }
    };

    /**
     * A single 200 ms delay: the tick interval equals the duration, so onTick does nothing. On
     * finish, WORK_MODE 2 checks the play-mode switch and any other value unchecks it.
     */
    CountDownTimer workModeTimer = new CountDownTimer(200, 200) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mViewBinding.sbPlayMode.setChecked(Constant.WORK_MODE == 2);
        }
    };

    /**
     * Started once per initView. The doubleState callback only logs, so this timer and the
     * setChecked just before its start are the only places the switch shows DOUBLE_CONNECT.
     */
    CountDownTimer doubleConnectTimer = new CountDownTimer(200, 200) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            mViewBinding.sbDoubleDevice.setChecked(Constant.DOUBLE_CONNECT);
        }
    };


    /**
     * 修改信息
     *
     * @param advInfoResponse
     */
    private void changeDeviceInfo(ADVInfoResponse advInfoResponse) {
        LogUtil.e("---数据改变 ", advInfoResponse.toString());
        mViewBinding.tvLeftBattery.setText(advInfoResponse.getLeftDeviceQuantity() + "%");
        mViewBinding.tvRightBattery.setText(advInfoResponse.getRightDeviceQuantity() + "%");
        mViewBinding.tvBoxBattery.setText(advInfoResponse.getChargingBinQuantity() + "%");
        mViewBinding.llBoxBattery.setVisibility(advInfoResponse.getChargingBinQuantity() == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.pbBatteryLeft.setProgress(advInfoResponse.getLeftDeviceQuantity());
        mViewBinding.pbBatteryRight.setProgress(advInfoResponse.getRightDeviceQuantity());
        mViewBinding.pbBatteryBox.setProgress(advInfoResponse.getChargingBinQuantity());
        mViewBinding.llLeftBattery.setVisibility(advInfoResponse.getLeftDeviceQuantity() == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.llRightBattery.setVisibility(advInfoResponse.getRightDeviceQuantity() == 0 ? View.GONE : View.VISIBLE);
    }


    private PopReset popReset;

    /**
     * popReset is shared with the rename notice and the update prompt. So the text, buttons and
     * click handler are set again each time it is shown here, and the confirm button opens the
     * system Bluetooth settings.
     */
    private void showConnectPop() {
        if (popReset == null) {
            popReset = new PopReset(getContext());
        }
        popReset.setOnPopClick(new PopReset.OnPopClick() {
            @Override
            public void onClick() {
                popReset.dismiss();
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });
        popReset.setInfo("", "使用前请连接上手机蓝牙。进入手机蓝牙设置界面。");
        popReset.setButton("取消", "去连接");
        popReset.showPopupWindow();
    }

    /**
     * Created on the first rename tap and reused afterwards, keeping the same click handler.
     */
    private PopSetName popSetName;

    @Override
    public void onClick(View v) {
        // && binds tighter than ||. Back and find-headset therefore work while disconnected, and
        // every other tap needs both flags or shows the connect popup.
        if (BLE_CONNECT && BLE_CONNECT_MORE || v.getId() == R.id.iv_back || v.getId() == R.id.ll_find_headset) {
            switch (v.getId()) {
                case R.id.ll_headphone_control:
                    startActivity(HeadphoneControlActivity.class);
                    break;
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                case R.id.iv_close:
                    checkMode(Constant.NoiseMode.OFF);
                    break;
                case R.id.iv_dnoise:
                    checkMode(Constant.NoiseMode.ON);
                    break;
                case R.id.iv_transparent:
                    checkMode(Constant.NoiseMode.TRANSPARENCY);
                    break;
                case R.id.ll_rename:
                    if (popSetName == null) {
                        popSetName = new PopSetName(getContext());
                        popSetName.setOnPopClick(onPopClick);
                    }
                    popSetName.showPopupWindow();
                    popSetName.setInfo("修改设备名", "请输入设备名");
                    break;
                case R.id.ll_reset:
                    startActivity(ResetActivity.class);
                    break;
                case R.id.ll_eq_mode:
                    startActivity(EQSettingActivity.class);
                    break;
                case R.id.ll_find_headset:
                    startActivity(FindHeadsetActivity.class);
                    break;
                default:
                    break;
            }
        } else {
            showConnectPop();
        }
    }

    /**
     * The icons, hint and seekbar change before the device is asked, and the seekbar and hint are
     * shown only for ON. The field voiceMode is cleared and then set to the device's mode matching
     * vmMode. With no match the method returns without sending, and the icons still show the
     * tapped mode.
     */
    private void checkMode(int vmMode) {
        mViewBinding.progressHint.setVisibility(vmMode == Constant.NoiseMode.ON ? View.VISIBLE : View.GONE);
        mViewBinding.noiseSeekbar.setVisibility(vmMode == Constant.NoiseMode.ON ? View.VISIBLE : View.GONE);
        mViewBinding.ivDnoise.setSelected(vmMode == Constant.NoiseMode.ON);
        mViewBinding.ivClose.setSelected(vmMode == Constant.NoiseMode.OFF);
        mViewBinding.ivTransparent.setSelected(vmMode == Constant.NoiseMode.TRANSPARENCY);
        // This is reached only through the connected branch of onClick. The list is re-read from
        // the device each time.
        voiceModeList = rcspController.getDeviceInfo().getVoiceModeList();
        voiceMode = null;
        if (voiceModeList != null) {
            for (VoiceMode voiceMode : voiceModeList) {
                LogUtil.e("---对比", vmMode + " " + voiceMode.toString());
                // voiceMode is set only on a match. The early return below fires when the device
                // has no such mode.
                if (voiceMode.getMode() == vmMode) {
                    // The loop variable hides the field, so the outer reference is needed to store
                    // the match.
                    HeadsetFragment.this.voiceMode = voiceMode;
                    break;
                }
            }
        }
        if (voiceMode == null) {
            return;
        }
        // The result is only logged. A failure leaves the icons showing the new mode.
        rcspController.setCurrentVoiceMode(rcspController.getUsingDevice(), voiceMode, new OnRcspActionCallback<Boolean>() {
            @Override
            public void onSuccess(BluetoothDevice device, Boolean message) {
                LogUtil.e("---切换成功 ", "");
            }

            @Override
            public void onError(BluetoothDevice device, BaseError error) {
                LogUtil.e("---切换失败 ", error.toString());
            }
        });

    }

    /**
     * The mode that seekbar releases write to. It is set by checkMode and by currentVoiceMode for
     * ON, and it is null when no mode matched.
     */
    private VoiceMode voiceMode = null;

    /**
     * Largest nonzero leftMax found by allVoiceMode, used as the seekbar maximum.
     */
    private int voiceModeMax;

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // Sends only when the drag ends, not while it moves. The same depth goes to the left and
        // right values of the current mode, and nothing is sent while voiceMode is null.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (voiceMode != null) {
                LogUtil.e("---修改降噪深度 ", mViewBinding.noiseSeekbar.getProgress() + "");
                voiceMode.setLeftCurVal(mViewBinding.noiseSeekbar.getProgress());
                voiceMode.setRightCurVal(mViewBinding.noiseSeekbar.getProgress());
                rcspController.setCurrentVoiceMode(rcspController.getUsingDevice(), voiceMode, null);
            }
        }
    };

    /**
     * Set when the fragment is constructed, so checkMode, the seekbar and the rename flow can use
     * it even without the connected branch of initView.
     */
    private RCSPController rcspController = RCSPController.getInstance();
    /**
     * The server firmware version with dots removed and parsed, for example "1.2.3" gives 123. Any
     * character other than digits and dots makes parseInt throw. It is only stored here.
     */
    private int otaVersion;

    /**
     * Closes the name popup and shows the re-pair notice before sending the new name as UTF-8
     * bytes. On success both labels, the selected device and its saved entry take the new name. On
     * error a toast shows the message and the labels stay unchanged.
     */
    PopSetName.OnPopClick onPopClick = new PopSetName.OnPopClick() {
        @Override
        public void onClick(String content) {
            popSetName.dismiss();
            if (popReset == null) {
                popReset = new PopReset(getContext());
            }
            popReset.setInfo("温馨提示", "请前往手机蓝牙列表，删除当前配对记录，并重启产品进入配对模式，重新搜索蓝牙并连接，即可完成产品名称修改");
            popReset.setButton("取消", "确定");
            popReset.setOnPopClick(new PopReset.OnPopClick() {
                @Override
                public void onClick() {
                    popReset.dismiss();
                }
            });
            popReset.showPopupWindow();
            try {
                rcspController.modifyDeviceSettingsInfo(rcspController.getUsingDevice(), 1, content.getBytes("UTF-8"), new OnRcspActionCallback<Integer>() {
                    @Override
                    public void onError(BluetoothDevice device, BaseError error) {
                        ToastUtil.showShort(error.getMessage());
                    }

                    @Override
                    public void onSuccess(BluetoothDevice device, Integer message) {
                        mViewBinding.tvName.setText(content);
                        mViewBinding.tvRenameName.setText(content);
                        currentSelectDevice.setName(content);
                        new SharePreferencesUtil().addDevice(getContext(), currentSelectDevice);
                    }
                });
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * Stays empty unless initView reached its connected branch.
     */
    private String currentVersionName = "";

    @Override
    public void postProductInfoSucc(UpgradeInfoBean upgradeInfoBean) {
        String firmwareVersion = upgradeInfoBean.getFirmwareVersion();
        String version = firmwareVersion.replace(".", "");
        otaVersion = Integer.parseInt(version);
        LogUtil.e("---转换后版本 ", version+" "+otaVersion);
        // Drops the "V_0." prefix before comparing. For example, device "V_0.1.5" becomes "1.5",
        // and a server version of "1.6" giving a positive compareVersion result leads to the
        // prompt.
        String nowVersion = currentVersionName.replace("V_0.", "");
        if (MyUtil.compareVersion(firmwareVersion, nowVersion) > 0) {
            // Set to true when an update is offered and never reset in this class.
            Constant.isCanUpgrade = true;
            if (popReset == null) {
                popReset = new PopReset(getContext());
            }
            popReset.setOnPopClick(new PopReset.OnPopClick() {
                @Override
                public void onClick() {
                    popReset.dismiss();
                    startActivity(OTAActivity.class);
                }
            });
            popReset.setInfo("固件更新", "新版本V_0." + firmwareVersion + "有助于您获得更好的体验，" +
                    "升级期间，请保持双耳机开机状态，电量60%以上。\n\n请注意：升级后如果无法正常连接，请在APP设备列表中删除该设备，重新连接。");
            popReset.setButton("稍后", "现在更新");
            popReset.showPopupWindow();
            // The download of the first listed firmware starts as soon as the prompt appears,
            // whichever button is later pressed. A null or empty list starts no download.
            if (upgradeInfoBean.getFirmwareList() != null && !upgradeInfoBean.getFirmwareList().isEmpty()) {
                String url = upgradeInfoBean.getFirmwareList().get(0).getUrl();
                UpgradeUtil.downloadFile(url);
            }
        }
    }

    @Override
    public void postLogoutSucc() {

    }

    /**
     * A failed product-info request does nothing, so no update prompt appears and isCanUpgrade is
     * left unchanged.
     */
    @Override
    public void postProductInfoFail(String meg) {

    }

    @Override
    public void postCommonAppUpdateSucc(AppVersionBean bean) {

    }

    @Override
    public void postGetOtherSucc(MyUserInfoBean bean) {

    }

    @Override
    public void showDataError(String errMsg) {

    }

    @Override
    public void showContentView() {

    }
}
