/*
 * Shows each frequently asked question's text in a row; the answer page field is not bound here.
 */
package com.selviro.maoxin.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selviro.maoxin.R;
import com.selviro.maoxin.bean.QuestionListBean;

/**
 * 常见问题列表
 */
public class ProblemAdapter extends BaseQuickAdapter<QuestionListBean.AllDataBean, BaseViewHolder> {

    public ProblemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuestionListBean.AllDataBean item) {
        holder.setText(R.id.tv_problem, item.getQuestion());
    }
}
