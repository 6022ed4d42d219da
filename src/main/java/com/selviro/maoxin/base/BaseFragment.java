/*
 * Gives every MVP fragment a shared view setup. onCreateView gets the binding from the subclass,
 * captures the presenter and runs initView, and onViewCreated then runs initData with the saved
 * state. Hide/show changes are routed to the hideFragment and showFragment hooks. onDestroyView
 * calls unRegisterSomething and then unsubscribes the presenter. Helpers start activities from the
 * host activity, show toasts and read the status bar height.
 */
package com.selviro.maoxin.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.ToastUtil;

public abstract class BaseFragment<T extends BasePresenterI, E extends ViewBinding> extends Fragment  implements  BaseViewI {

    public T mPresenter;
    public E mViewBinding;


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // The inflater and container passed in are not handed to getViewBinding, so subclasses
        // inflate with their own inflater and parent choice.
        mViewBinding = getViewBinding();

        // As in BaseActivity, the base getPresenter returns the field, so only an override fills
        // mPresenter, and it is called twice here.
        if (getPresenter() != null) {
            mPresenter = getPresenter();
        }
        initView();
        LogUtil.i("basef","onCreateView");

        return mViewBinding.getRoot();
    }


    public abstract E getViewBinding();

    /**
     * @Description 初始化一些UI控件  给必要的UI控件添加点击事件 绘制UI 等
     */
    protected abstract void initView();

    /**
     * @Description 数据初始化
     */
    protected abstract void initData(Bundle savedInstanceState);



    protected void showFragment() {

    }

    protected void hideFragment() {

    }

    public T getPresenter() {

        return mPresenter;
    }

    /**
     * onHiddenChanged fires only when a show or hide transaction changes the hidden state, so
     * neither hook runs when the fragment is first added.
     */
    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideFragment();
        } else {
            showFragment();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        // view is the root returned by onCreateView. initData therefore runs after initView and
        // receives the same savedInstanceState.
        if (view != null) {
            LogUtil.i("basef","onViewCreated");
            initData(savedInstanceState);
        }

    }
    private void initFontScale() {
        Configuration configuration = this.getResources().getConfiguration();
        configuration.fontScale = (float) 1.3 ;  //1为默认正常字体大小,如果需要更改字体大小，就要把这里的系数调大或者调小
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = getActivity().getWindowManager();
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getActivity().getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }
    /**
     * 启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivity(final Class<?> target) {
        startActivity(target, null);
    }

    /**
     * 启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivityForResult(final Class<?> target,final int requestCode) {
        startActivityForResult(target,null,requestCode);
    }
    /**
     * 启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivityForResult(final Class<?> target, final Bundle bundle,final int requestCode) {
        Intent intent = new Intent();
        // The fragment must be attached so that getActivity() returns the host used as the
        // intent's context.
        intent.setClass(getActivity(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Fragment.startActivityForResult sends the result back to this fragment's
        // onActivityResult with the same requestCode.
        startActivityForResult(intent,requestCode);
    }


    /**
     * 带着bundle启动一个新的Activity
     *
     * @param target 目标Activity,必须是Class
     */
    public void startActivity(final Class<?> target, final Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public interface onRootViewListener {

        void getRootView(View root);
    }

    /**
     * 短暂显示Toast提示
     **/
    public void showShortToast(final String text) {

        ToastUtil.showShort(text);
    }

    /**
     * 短暂显示Toast提示
     *
     * @param resId
     */
    public void showShortToast(final int resId) {

        ToastUtil.showShort(resId);
    }

    /**
     * 长时间显示Toast提示
     *
     * @param resId
     */
    public void showLongToast(final int resId) {

        ToastUtil.showLong(resId);
    }

    /**
     * 长时间显示Toast提示
     *
     * @param text
     */
    public void showLongToast(final String text) {

        ToastUtil.showLong(text);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterSomething();
        // Runs on every view teardown. A fragment whose view is later recreated from the back
        // stack goes through onCreateView again and gets a new binding from getViewBinding.
        if (mPresenter != null) {
            mPresenter.unsubcrible();
        }
    }
    /**
     * 获得状态栏的高度
     */
    public float getStatusBarHeight() {

        Resources resources = getActivity().getResources();

        // Looks up the platform dimen by name. If it is absent the id is 0 and the height stays 0.
        // getDimension returns pixels, so for example a 24dp value at density 2.0 gives 48.0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        float statusHeight = 0;

        if (resourceId > 0) {

            statusHeight = getResources().getDimension(resourceId);

        }


        return statusHeight;

    }

    /***
     * 取消订阅
     */
    public void unRegisterSomething() {


    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
