/*
 * Shows each video tutorial's name and cover image.
 */
package com.selviro.maoxin.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.maoxin.R;
import com.selviro.maoxin.bean.VideoListBean;

/**
 * 视频教程列表：封面、名字
 */
public class VideoAdapter extends BaseQuickAdapter<VideoListBean.AllDataBean, BaseViewHolder> {

    public VideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoListBean.AllDataBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // If the cover fails to load, the same grey rounded shape that the product list uses is
        // shown instead.
        Glide.with(getContext())
                .load(item.getImage())
                .error(R.drawable.shape_d9d9d9_radius_10)
                .into((ImageView) holder.getView(R.id.iv_img));
    }
}
