/*
 * Offers two actions for the selected Bluetooth device, restore defaults and clear the pairing
 * record, each confirmed through a shared PopReset. Restore defaults sends a custom RCSP command
 * built from bytesRestore and clears the stored custom EQ for the device's pid. Both actions then
 * remove the device from the JSON device_list in preferences, matched by MAC, and disconnect the
 * device in use. childOnResume sends the user to DeviceListActivity whenever no device is
 * selected.
 */
package com.selviro.maoxin.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jieli.bluetooth.bean.base.CommandBase;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.CommandBuilder;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.databinding.ActivityResetBinding;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.weight.PopReset;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ResetActivity extends BaseActivity<BasePresenterI, ActivityResetBinding> implements View.OnClickListener{


    /**
     * 0 means restore defaults and 1 means clear record. It is set when a row is tapped and read
     * when the dialog is confirmed.
     */
    private int type = 0;

    @Override
    public ActivityResetBinding getViewBinding() {
        return ActivityResetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void childOnResume() {
        super.childOnResume();
        // Checked on every resume, so this screen closes before either action can read a null
        // Address.currentSelectDevice.
        if (Address.currentSelectDevice == null) {
            LogUtil.e("---连接设备为空 ", getLocalClassName());
            //设备连接状态改变，跳转到连接设备列表
            startActivity(DeviceListActivity.class);
            finish();
        }
    }

    @Override
    protected void initData() {

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llRestoreDefaultSettings.setOnClickListener(this);
        mViewBinding.llClearRecord.setOnClickListener(this);

    }


    public PopReset popReset;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_restore_default_settings://恢复默认设置
                type = 0;
                // The dialog and its listener are created once and reused; only the text changes
                // for each action.
                if (popReset == null) {
                    popReset = new PopReset(this);
                    popReset.setOnPopClick(onPopClick);
                }
                popReset.setInfo("恢复默认设置", "是否要恢复默认设置？");
                popReset.showPopupWindow();

                break;

            case R.id.ll_clear_record://清除配对记录
                type = 1;
                if (popReset == null) {
                    popReset = new PopReset(this);
                    popReset.setOnPopClick(onPopClick);
                }
                popReset.setInfo("清除配对记录", "是否要清除配对记录？");
                popReset.showPopupWindow();
                break;

        }
    }

    PopReset.OnPopClick onPopClick = new PopReset.OnPopClick() {
        @Override
        public void onClick() {
            popReset.dismiss();
            if (type == 0) {
                RCSPController instance = RCSPController.getInstance();
                // Payload for the custom command comes from bytesRestore; no response callback is
                // passed.
                CommandBase cmd_initialization = CommandBuilder.buildCustomCmd(bytesRestore);
                instance.sendRcspCommand(instance.getUsingDevice(), cmd_initialization, null);

                //清除自定义均衡的数据
                new SharePreferencesUtil().putString(context, "custom_eq" + Address.currentSelectDevice.getPid(), "");
            }

            // Both actions reach this point. For example, with a stored list [A, B] and B
            // selected, the loop removes index 1 and writes back [A]. The list is rewritten only
            // when a match is found, and an empty preference skips the step.
            String device_list = new SharePreferencesUtil().getString(context, "device_list", "");
            if (!TextUtils.isEmpty(device_list)) {
                Type type = new TypeToken<ArrayList<DeviceInfoBean>>() {
                }.getType();
                ArrayList<DeviceInfoBean> devices = new Gson().fromJson(device_list, type);
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).getMac().equals(Address.currentSelectDevice.getMac())) {
                        devices.remove(i);
                        new SharePreferencesUtil().putString(context, "device_list", new Gson().toJson(devices));
                        break;
                    }
                }
            }
            //断开设备
            RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());

        }
    };

    /**
     * Passed to CommandBuilder.buildCustomCmd as the payload of the restore-defaults command.
     */
    private static final byte[] bytesRestore = {(byte) 0xaa, (byte) 0x01, (byte) 0x55};


    @Override
    public void showDataError(String error) {

    }

    @Override
    public void showContentView() {

    }
}
