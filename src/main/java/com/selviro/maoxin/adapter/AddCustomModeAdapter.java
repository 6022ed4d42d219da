/*
 * Shows custom EQ names and highlights the row whose layout position equals currentPosition with
 * white, selected text; other rows use the normal text colour. setCurrentPosition redraws every
 * row, so the old highlight clears and the new one appears in one pass.
 */
package com.selviro.maoxin.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.maoxin.R;
import com.selviro.maoxin.bean.CustomModeBean;

/**
 * 自定义EQ列表，当前选中的一项高亮（-1 为都不选中）
 */
public class AddCustomModeAdapter extends BaseQuickAdapter<CustomModeBean, BaseViewHolder> {
    private int currentPosition = -1;

    public AddCustomModeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomModeBean item) {
        // Compared by layout position: with currentPosition 2 the third row is highlighted, and
        // with -1 no row matches.
        boolean selected = holder.getLayoutPosition() == currentPosition;
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(item.getName());
        tvName.setSelected(selected);
        tvName.setTextColor(selected ? Color.WHITE : getContext().getColor(R.color.color_333333));
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
