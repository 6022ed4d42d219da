/*
 * Lists headsets found by a BLE scan. When the user taps one, it stops the scan, saves the device
 * to preferences, writes its product id to Address.PID and opens MainActivity with the device
 * looked up by its address. initData registers the listener on the shared BLEDeviceManager before
 * it starts the search. Each search callback replaces the adapter's whole list.
 * unRegisterSomething stops the scan when the screen is torn down.
 */
package com.selviro.maoxin.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.selviro.maoxin.R;
import com.selviro.maoxin.adapter.SearchDeviceListAdapter;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.databinding.ActivitySearchDeviceBinding;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.weight.BLEDeviceManager;

import java.util.List;

/**
 * 搜索附近的耳机：BLE 广播里解析出 pid 和蓝牙地址，点击后保存设备并连接
 */
public class SearchDeviceActivity extends BaseActivity<BasePresenterI, ActivitySearchDeviceBinding> implements View.OnClickListener {

    /**
     * Created in initData and used by both the search callback and the item-click listener, so
     * both callbacks depend on initData having run first.
     */
    private SearchDeviceListAdapter searchDeviceListAdapter;

    @Override
    public ActivitySearchDeviceBinding getViewBinding() {
        return ActivitySearchDeviceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        searchDeviceListAdapter = new SearchDeviceListAdapter(R.layout.item_search_device_list);
        searchDeviceListAdapter.setOnItemClickListener(onItemClickListener);
        mViewBinding.rvDeviceList.setAdapter(searchDeviceListAdapter);
        mViewBinding.rvDeviceList.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.ivBack.setOnClickListener(this);

        //监听要在搜索之前设置
        BLEDeviceManager.getInstance().setOnBLEListener(onBLEListener);
        BLEDeviceManager.getInstance().search();
    }

    /**
     * Only search updates this screen; connect success and failure are ignored here.
     */
    BLEDeviceManager.onBLEListener onBLEListener = new BLEDeviceManager.onBLEListener() {
        @Override
        public void connectSucc(BleGattProfile data) {

        }

        @Override
        public void connectFail() {

        }

        @Override
        public void search(List<DeviceInfoBean> list) {
            LogUtil.e("---搜索到设备 ", list.size() + "");
            // setList replaces the rows rather than appending, so the screen always shows just the
            // latest list passed in; an empty list clears it.
            searchDeviceListAdapter.setList(list);
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            DeviceInfoBean deviceInfoBean = searchDeviceListAdapter.getItem(position);
            // Stop scanning before leaving, so no further search results reach this adapter.
            BLEDeviceManager.getInstance().stopSearch();
            new SharePreferencesUtil().addDevice(context, deviceInfoBean);
            // Set before MainActivity.startThis, so the product id is already in place when the
            // next screen starts.
            Address.PID = deviceInfoBean.getPid();
            MainActivity.startThis(BLEDeviceManager.getInstance().getDevice(deviceInfoBean.getMac()));
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void unRegisterSomething() {
        // Teardown hook from BaseActivity; the scan also stops when the user leaves with the back
        // button.
        BLEDeviceManager.getInstance().stopSearch();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }
}
