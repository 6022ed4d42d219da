/*
 * Shows each product's name and first picture, and colours the name of the row at the stored
 * position in a highlight colour.
 */
package com.selviro.maoxin.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.maoxin.R;
import com.selviro.maoxin.bean.ProductListBean;

/**
 * 产品说明书列表：产品图、名字，最后点击的一项名字高亮
 */
public class ProductListAdapter extends BaseQuickAdapter<ProductListBean.DataBean, BaseViewHolder> {
    private int position = -1;

    public ProductListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductListBean.DataBean item) {
        holder.setText(R.id.tv_product, item.getName());
        // The position starts at -1, so no row is highlighted until setPosition is called.
        holder.setTextColorRes(R.id.tv_product, holder.getLayoutPosition() == position ? R.color.color_5AA7EF : R.color.color_333333);
        //只显示第一张图，加载失败显示灰色底
        Glide.with(getContext())
                .load(item.getFirstImage())
                .error(R.drawable.shape_d9d9d9_radius_10)
                .into((ImageView) holder.getView(R.id.iv_product));
    }

    /**
     * Redraws every row, so both the previously highlighted row and the new one update.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
