/*
 * A 300 dp result popup with an icon, a message and one button. setInfo chooses all three from a
 * type code. Types 0, 1, 4 and 5 show fixed success texts, and every other type shows hintInfo.
 * The button only calls PopButtonListener and does not dismiss the popup.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.maoxin.R;
import com.selviro.maoxin.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 结果弹窗
 * 0 注册成功  1 密码重置成功  2 提示文字（失败原因）  4 密码修改成功  5 手机号修改成功
 */
public class PopResultHint extends BasePopupWindow {
    private View groupView;
    private ImageView ivImage;
    private TextView tvContent;
    private TextView tvButton;
    public PopButtonListener popButtonListener;

    public PopResultHint(Context context) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_result_hint, null);
        setContentView(groupView);
        setWidth(DensityUtils.dip2px(context, 300));
        ivImage = groupView.findViewById(R.id.iv_image);
        tvContent = groupView.findViewById(R.id.tv_content);
        tvButton = groupView.findViewById(R.id.tv_button);

        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popButtonListener != null) {
                    popButtonListener.clickButton();
                }
            }
        });
    }

    public void setInfo(int type, String hintInfo) {
        // Only type 2 shows the error icon. Every other value, including unlisted ones such as 3,
        // shows the success icon.
        ivImage.setImageResource(type == 2 ? R.mipmap.result_error : R.mipmap.result_succ);
        switch (type) {
            case 0:
                tvContent.setText(R.string.register_succ);
                tvButton.setText("去登录");
                break;
            case 1:
                tvContent.setText(R.string.retrieve_psw_succ);
                tvButton.setText("去登录");
                break;
            case 4:
                tvContent.setText("密码修改成功");
                tvButton.setText("确定");
                break;
            case 5:
                tvContent.setText("手机号修改成功");
                tvButton.setText("确定");
                break;
            // Type 2 and any unlisted type, such as 3, end up here and show hintInfo with a 确定
            // button. For types 0, 1, 4 and 5, hintInfo is ignored.
            default:
                tvContent.setText(hintInfo);
                tvButton.setText("确定");
                break;
        }
    }

    public void setPopButtonListener(PopButtonListener popButtonListener) {
        this.popButtonListener = popButtonListener;
    }

    public interface PopButtonListener {
        void clickButton();
    }
}
