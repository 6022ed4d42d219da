/*
 * A full-width bottom popup with three text buttons, inflated from one layout. The first two
 * buttons only forward clicks to OnPopClick and leave the popup open; the third also dismisses it.
 * showInfo relabels the buttons but keeps their handlers, so callers read clickPhotograph,
 * clickAlbum and clickCancel as the new labels.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviro.maoxin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部弹窗：默认 拍照 / 相册 / 取消；showInfo 后为 高德地图 / 百度地图 / 腾讯地图
 */
public class PopBottom extends BasePopupWindow {
    private View groupView;
    private TextView tvPhotograph;
    private TextView tvAlbum;
    private TextView tvCancel;
    /**
     * Public and also set by setOnPopClick. Each handler reads it at click time, so it can be set
     * after construction.
     */
    public OnPopClick onPopClick;

    public PopBottom(Context context) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_bottom, null);
        setContentView(groupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setPopupGravity(Gravity.BOTTOM);
        tvPhotograph = groupView.findViewById(R.id.tv_photograph);
        tvAlbum = groupView.findViewById(R.id.tv_album);
        tvCancel = groupView.findViewById(R.id.tv_cancel);

        tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick != null) {
                    onPopClick.clickPhotograph();
                }
            }
        });

        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick != null) {
                    onPopClick.clickAlbum();
                }
            }
        });

        //第三个按钮先关闭弹窗
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback, so it closes whether or not a
                // listener is set.
                dismiss();
                if (onPopClick != null) {
                    onPopClick.clickCancel();
                }
            }
        });
    }

    //导航：三个按钮依次为 高德地图、百度地图、腾讯地图
    public void showInfo() {
        // Only the text changes. The third button still dismisses the popup before it calls
        // clickCancel.
        tvPhotograph.setText("高德地图");
        tvAlbum.setText("百度地图");
        tvCancel.setText("腾讯地图");
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void clickPhotograph();
        void clickAlbum();
        void clickCancel();
    }
}
