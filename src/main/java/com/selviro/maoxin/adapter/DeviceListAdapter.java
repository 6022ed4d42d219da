/*
 * Binds saved devices to rows with their product picture, name and a status label. On each bind it
 * asks the headset SDK's RCSPController whether the device with that address is connected.
 */
package com.selviro.maoxin.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.utils.BluetoothUtil;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.R;
import com.selviro.maoxin.weight.ProductPictureUtil;

/**
 * 设备列表：产品图、名字、连接状态（未连接时为连接按钮）
 */
public class DeviceListAdapter extends BaseQuickAdapter<DeviceInfoBean, BaseViewHolder> {

    public DeviceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceInfoBean item) {
        // Connection state is queried live while binding and is not kept in the bean, so a row
        // changes only when the adapter binds it again.
        boolean connected = RCSPController.getInstance().isDeviceConnected(BluetoothUtil.getRemoteDevice(item.getMac()));
        holder.setImageResource(R.id.iv_device, ProductPictureUtil.getProductPictureUtil().getProductPicture(item.getPid()));
        holder.setText(R.id.tv_name, item.getName());
        // A connected row shows the connected string in dark text with the label selected;
        // otherwise it shows "连接" in white with the label unselected.
        holder.setText(R.id.tv_connect_state, connected ? getContext().getString(R.string.connected) : "连接");
        holder.setTextColorRes(R.id.tv_connect_state, connected ? R.color.color_3F3E3F : R.color.white);
        holder.getView(R.id.tv_connect_state).setSelected(connected);
    }
}
