/*
 * Shows a list of common questions handed over by the launching screen and opens a web page for
 * the one tapped. initData reads the serialized list from the "list" extra and passes it to the
 * adapter. The item listener later indexes that same list by position and passes the question text
 * as "title" and its page as "link" to H5Activity.
 */
package com.selviro.maoxin.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.maoxin.R;
import com.selviro.maoxin.adapter.ProblemAdapter;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.bean.QuestionListBean;
import com.selviro.maoxin.databinding.ActivityCommonProblemListBinding;

import java.util.List;

public class CommonProblemListActivity extends BaseActivity<BasePresenterI, ActivityCommonProblemListBinding> implements View.OnClickListener {
    private ProblemAdapter problemAdapter;

    private List<QuestionListBean.AllDataBean> questionListBeanAllData;

    public ActivityCommonProblemListBinding getViewBinding() {
        return ActivityCommonProblemListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

        // The cast is unchecked, so the launching screen must have put a list of AllDataBean under
        // "list" as a Serializable.
        questionListBeanAllData = (List<QuestionListBean.AllDataBean>) getIntent().getSerializableExtra("list");

        problemAdapter = new ProblemAdapter(R.layout.item_problem);
        problemAdapter.setList(questionListBeanAllData);
        problemAdapter.setOnItemClickListener(onItemClickListener);
        mViewBinding.rvProblem.setAdapter(problemAdapter);
        mViewBinding.rvProblem.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void showDataError(String msg) {

    }

    @Override
    public void showContentView() {

    }

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Intent intent = new Intent(context, H5Activity.class);
            // The position comes from the adapter but indexes this field, so both must keep
            // holding the same list in the same order.
            intent.putExtra("title", questionListBeanAllData.get(position).getQuestion());
            intent.putExtra("link", questionListBeanAllData.get(position).getQuestionPage());
            startActivity(intent);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
