/*
 * Base presenter that keeps a reference to its view and collects the RxJava subscriptions of its
 * requests in one CompositeDisposable, so unsubcrible can drop them all together. attachView has
 * to run before anything uses mView. checkNetWork reports whether an active network is available.
 */
package com.selviro.maoxin.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * P层基类：持有V层，统一管理网络请求的订阅
 */
public class BasePresenter<V extends BaseViewI> implements BasePresenterI {

    public V mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 绑定V层
     */
    public void attachView(V view, Context context) {
        // Only the view is stored; the context argument is not kept.
        mView = view;
    }

    /**
     * 加入订阅，页面销毁时统一取消
     */
    protected void addSubscription(Disposable disposable) {
        // Every request subscription should be added here, so that unsubcrible disposes it with
        // the rest.
        mCompositeDisposable.add(disposable);
    }

    @Override
    public boolean checkNetWork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return info != null && info.isAvailable();
    }

    @Override
    public void unsubcrible() {
        // clear disposes every held subscription but leaves the container usable, so later
        // requests can still be added.
        mCompositeDisposable.clear();
    }
}
