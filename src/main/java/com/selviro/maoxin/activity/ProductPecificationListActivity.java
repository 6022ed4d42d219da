/*
 * Lists the product entries passed in the serializable "list" extra. Tapping an entry opens that
 * entry's desc as the link in H5Activity, under a fixed title. The search field's editor listener
 * only hides the soft keyboard when the search action fires. The InputMethodManager it gets is
 * reused in unRegisterSomething to hide the keyboard when the base activity tears down.
 */
package com.selviro.maoxin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selviro.maoxin.R;
import com.selviro.maoxin.adapter.ProductListAdapter;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.bean.ProductListBean;
import com.selviro.maoxin.databinding.ActivityProductPecificationListBinding;

import java.util.List;

public class ProductPecificationListActivity extends BaseActivity<BasePresenterI, ActivityProductPecificationListBinding> implements View.OnClickListener {

    /**
     * Stays null until the first search action, so unRegisterSomething hides the keyboard only
     * after a search has been pressed.
     */
    private InputMethodManager imm;  //声明 输入法管理

    @Override
    public ActivityProductPecificationListBinding getViewBinding() {
        return ActivityProductPecificationListBinding.inflate(getLayoutInflater());
    }

    private List<ProductListBean.DataBean> productBeanList;
    private ProductListAdapter productListAdapter;

    @Override
    protected void initData() {

        // Both the adapter and the item click handler read this same list, so an adapter position
        // indexes directly into it.
        productBeanList = (List<ProductListBean.DataBean>) getIntent().getSerializableExtra("list");

        productListAdapter = new ProductListAdapter(R.layout.item_product_list);
        productListAdapter.setList(productBeanList);
        productListAdapter.setOnItemClickListener(onItemClickListener);

        mViewBinding.rvProduct.setAdapter(productListAdapter);
        mViewBinding.rvProduct.setLayoutManager(new LinearLayoutManager(this));

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.etSearch.setOnEditorActionListener(editorActionListener);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //输入法搜索键：关闭输入法
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
            // Returning true consumes the search action. Every other action returns false and gets
            // the default handling.
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusView = getCurrentFocus();
                if (focusView != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0); //关闭输入法
                }
                return true;
            }
            return false;
        }
    };

    OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // Marks the tapped position in the adapter before opening the link taken from the
            // entry's desc.
            productListAdapter.setPosition(position);
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("title", "产品说明书");
            intent.putExtra("link", productBeanList.get(position).getDesc());
            startActivity(intent);
        }
    };

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        View v = getCurrentFocus();
        if (v != null) {
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //关闭输入法
            }
        }
    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void showContentView() {

    }
}
