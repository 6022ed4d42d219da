/*
 * Fetches the launch-screen ad for a language through ApiService, running on the IO scheduler and
 * delivering on the main thread.
 */
package com.selviro.maoxin.model;

import com.selviro.maoxin.bean.AdvertisingBean;

import io.reactivex.Observable;

/**
 * 启动页广告
 */
public class SplashModel {

    public Observable<AdvertisingBean> postSplashAd(String timestamp, String sign, String lang) {
        return ApiService.io(ApiService.API.postSplashAd(timestamp, sign, lang));
    }
}
