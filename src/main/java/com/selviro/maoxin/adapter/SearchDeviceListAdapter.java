/*
 * Shows each found device with the picture ProductPictureUtil chooses for its product id, plus its
 * name; only pid and name are read from the bean.
 */
package com.selviro.maoxin.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.maoxin.R;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.weight.ProductPictureUtil;

/**
 * 搜索到的设备：产品图、名字
 */
public class SearchDeviceListAdapter extends BaseQuickAdapter<DeviceInfoBean, BaseViewHolder> {

    public SearchDeviceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceInfoBean item) {
        holder.setImageResource(R.id.iv_device, ProductPictureUtil.getProductPictureUtil().getProductPicture(item.getPid()));
        holder.setText(R.id.tv_name, item.getName());
    }
}
