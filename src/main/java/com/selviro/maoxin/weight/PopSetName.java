/*
 * A 300 dp popup for entering a name, with a title, one text field and two buttons. setInfo sets
 * the title and hint and empties the field. Cancel dismisses the popup, while confirm passes the
 * trimmed text to OnPopClick without dismissing and without checking for empty input.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selviro.maoxin.R;
import com.selviro.maoxin.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 输入名字弹窗（昵称、设备名、自定义EQ名称），确定时把输入交给 OnPopClick
 */
public class PopSetName extends BasePopupWindow {
    private View groupView;
    private TextView tvTitle;
    private EditText etName;
    private TextView tvCancel;
    private TextView tvDetermine;
    public OnPopClick onPopClick;

    public PopSetName(Context context) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_set_name, null);
        setContentView(groupView);
        setWidth(DensityUtils.dip2px(context, 300));
        tvTitle = groupView.findViewById(R.id.tv_title);
        etName = groupView.findViewById(R.id.et_name);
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
                    // The text is trimmed, so input made only of spaces arrives as an empty
                    // string. Leading and trailing spaces never reach the listener.
                    onPopClick.onClick(etName.getText().toString().trim());
                }
            }
        });
    }

    //每次显示都清空上次的输入，hint 为提示文字
    public void setInfo(String title, String hint) {
        tvTitle.setText(title);
        etName.setText("");
        etName.setHint(hint);
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void onClick(String name);
    }
}
