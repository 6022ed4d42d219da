/*
 * A bottom popup for choosing one function from a wheel. The constructor fills a NumberPicker with
 * the given names and starts it at functionPosition. The confirm button maps the wheel's index to
 * the code at the same index of keyFunctions, stores that code in the static function field and
 * passes the name to OnPopClick. functions and keyFunctions are index-aligned, and keyFunctions
 * must be at least as long as functions.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.selviro.maoxin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 按键功能选择：functions 为显示的功能名，keyFunctions 为对应的功能码，
 * 确定后选中的功能码保存在 function，功能名交给 OnPopClick
 */
public class PopHeadphontControl extends BasePopupWindow {
    //当前选中的功能码
    public static int function;
    private View groupView;
    private NumberPicker pvPickView;
    private TextView tvCancel;
    private TextView tvDetermine;
    public OnPopClick onPopClick;

    public PopHeadphontControl(Context context, String[] functions, int[] keyFunctions, int functionPosition) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_headphone_control, null);
        setContentView(groupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setPopupGravity(Gravity.BOTTOM);
        pvPickView = groupView.findViewById(R.id.pv_pick_view);
        tvCancel = groupView.findViewById(R.id.tv_cancel);
        tvDetermine = groupView.findViewById(R.id.tv_determine);

        pvPickView.setDisplayedValues(functions);
        pvPickView.setMinValue(0);
        // functions must hold at least one name, because the highest index becomes length - 1.
        pvPickView.setMaxValue(functions.length - 1);
        pvPickView.setValue(functionPosition);
        pvPickView.setWrapSelectorWheel(false);
        // Blocks focus on the picker's inner text field, so the wheel is changed by scrolling
        // rather than by typing.
        pvPickView.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = pvPickView.getValue();
                // For example, wheel index 2 stores keyFunctions[2] and reports functions[2]. The
                // field is static, so the last confirmed code is shared by every instance and
                // outlives the popup.
                function = keyFunctions[position];
                if (onPopClick != null) {
                    // Confirming does not dismiss the popup; only the cancel button does.
                    onPopClick.onClick(functions[position]);
                }
            }
        });
    }

    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    public interface OnPopClick {
        void onClick(String str);
    }
}
