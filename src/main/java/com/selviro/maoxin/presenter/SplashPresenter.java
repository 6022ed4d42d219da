/*
 * Fetches the splash advertisement in the current language and forwards it to the view. Unlike the
 * other presenters, it sends no token and does not check the error code, so any AdvertisingBean
 * that is received goes to getAdvertisingSucc. Only a thrown error leads to getAdvertisingFail,
 * which carries no message.
 */
package com.selviro.maoxin.presenter;

import com.selviro.maoxin.base.BasePresenter;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.bean.AdvertisingBean;
import com.selviro.maoxin.contract.SplashConteact;
import com.selviro.maoxin.model.SplashModel;
import com.selviro.maoxin.util.TimeStampSignUtil;

import io.reactivex.functions.Consumer;

public class SplashPresenter extends BasePresenter<SplashConteact.View> implements SplashConteact.Presenter {

    private SplashModel splashModel;

    public SplashPresenter() {
        splashModel = new SplashModel();
    }

    @Override
    public void getAdvertising() {
        addSubscription(splashModel.postSplashAd(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Constant.LANGUAGE)
                .subscribe(new Consumer<AdvertisingBean>() {

                    @Override
                    public void accept(AdvertisingBean advertisingBean) throws Exception {
                        // The bean is passed on even when its error code is non-zero, so the view
                        // has to check that code itself.
                        mView.getAdvertisingSucc(advertisingBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.getAdvertisingFail();
                    }
                }));
    }
}
