/*
 * Shows a fixed-size consent popup whose message has two tappable, bold, coloured phrases and two
 * buttons, all routed to one listener. The constructor inflates the layout, finds each phrase in
 * the message to get its span range, attaches click, colour and bold spans over those ranges, and
 * wires the buttons. Taps on the phrases and buttons call the four OnPopClick methods. Until
 * setOnPopClick supplies a listener, every tap does nothing.
 */
package com.selviro.maoxin.weight;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selviro.maoxin.R;
import com.selviro.maoxin.util.DensityUtils;

import razerdp.basepopup.BasePopupWindow;

public class SplashPop extends BasePopupWindow {
    private String textString = "";
    private String clickString1 = "";
    private String clickString2 = "";
    /**
     * Span bounds are start-inclusive and end-exclusive; with the message below, the first phrase
     * gives 16 and 22 and the second gives 23 and 29.
     */
    private int startIndex1 = 0;
    private int endIndex1 = 0;
    private int startIndex2 = 0;
    private int endIndex2 = 0;
    private View groupView;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvDetermine;
    /**
     * Public and nullable, so each click handler checks it before calling.
     */
    public OnPopClick onPopClick;


    public SplashPop(Context context) {
        super(context);
        groupView = LayoutInflater.from(context).inflate(R.layout.pop_splash, null);
        setContentView(groupView);
        setOutSideTouchable(false);
        setWidth(DensityUtils.dip2px(context,390));
        setHeight(DensityUtils.dip2px(context,845));
        tvContent = groupView.findViewById(R.id.tv_content);
        tvCancel = groupView.findViewById(R.id.tv_no);
        tvDetermine = groupView.findViewById(R.id.tv_yes);
        textString = "在正式启动App前请阅读App的《用户协议》和《隐私政策》,特向你说明以下情况:";
        clickString1 = "《用户协议》";
        clickString2 = "《隐私政策》";
        // Each phrase must occur in textString; if an edit removes one, indexOf yields -1 and
        // setSpan rejects the negative start.
        startIndex1 = textString.indexOf(clickString1);
        endIndex1 = startIndex1 + clickString1.length();
        startIndex2 = textString.indexOf(clickString2);
        endIndex2 = startIndex2 + clickString2.length();
        SpannableStringBuilder style = new SpannableStringBuilder(textString);
        //设置文字点击事件
        style.setSpan(new TextAgreementClick(), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The differing span flags only decide whether a span widens when text is inserted at its
        // edges; the builder is not edited after these calls, so each phrase's spans keep the same
        // range.
        style.setSpan(new TextPrivacyClick(), startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置文字前景色
        style.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_5AA7EF)), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_5AA7EF)), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体样式为粗体
        style.setSpan(new StyleSpan(Typeface.BOLD), startIndex1, endIndex1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new StyleSpan(Typeface.BOLD), startIndex2, endIndex2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what forwards taps on the TextView to its ClickableSpans; without
        // it the two phrases would not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick != null) {
                    onPopClick.onClickExit();
                }
            }
        });

        tvDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPopClick != null) {
                    onPopClick.onClickYes();
                }
            }
        });
    }


    public void setOnPopClick(OnPopClick onPopClick) {
        this.onPopClick = onPopClick;
    }

    /**
     * Two callbacks answer the buttons and two answer the phrase links in the message.
     */
    public interface OnPopClick {
        void onClickYes();
        void onClickExit();
        void onClickPrivacy();
        void onClickAgree();
    }
    //实现文字点击内部类
    private class TextAgreementClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (onPopClick != null) {
                onPopClick.onClickAgree();
            }
        }
    }

    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (onPopClick != null) {
                onPopClick.onClickPrivacy();
            }
        }
    }
}
