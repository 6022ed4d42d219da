/*
 * A 300 dp wide confirmation popup with a title, a message and two buttons. setInfo and setButton
 * fill in the texts. The left button dismisses the popup, while the right one only calls
 * OnPopClick, so closing after confirmation is left to the listener.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selviro.maoxin.R;
import com.selviro.maoxin.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 确认弹窗：标题、内容，左边按钮关闭，右边按钮交给 OnPopClick
 */
public class PopReset extends BasePopupWindow {
    private View groupView;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvDetermine;
    public OnPopClick onPopClick;

    public PopReset(Context context) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_reset, null);
        setContentView(groupView);
        // The 300 dp width is converted to pixels for the screen density.
        setWidth(DensityUtils.dip2px(context, 300));
        tvTitle = groupView.findViewById(R.id.tv_title);
        tvContent = groupView.findViewById(R.id.tv_content);
        tvCancel = groupView.findViewById(R.id.tv_cancel);
        tvDetermine = groupView.findViewById(R.id.tv_determine);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick != null) {
                    // The popup stays open after this call unless the listener dismisses it.
                    onPopClick.onClick();
                }
            }
        });
    }

    //标题为空时不显示标题
    public void setInfo(String title, String content) {
        tvTitle.setText(title);
        // GONE for a null or empty title, so the title takes no space in the layout rather than
        // leaving a blank row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
    }

    /**
     * The left text goes on the dismiss button and the right text on the button that calls
     * OnPopClick.
     */
    public void setButton(String left, String right) {
        tvCancel.setText(left);
        tvDetermine.setText(right);
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void onClick();
    }
}
