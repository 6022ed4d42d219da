/*
 * Forwards content and version requests to ApiService unchanged and wraps each with ApiService.io,
 * so the work runs on the IO scheduler and results arrive on the main thread. The list calls send
 * the session token and a language. The version check and the product-info call send neither. No
 * state is kept.
 */
package com.selviro.maoxin.model;

import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.AdvertisingBean;
import com.selviro.maoxin.bean.AppVersionBean;
import com.selviro.maoxin.bean.ProductListBean;
import com.selviro.maoxin.bean.QuestionListBean;
import com.selviro.maoxin.bean.UpgradeInfoBean;
import com.selviro.maoxin.bean.VideoListBean;

import io.reactivex.Observable;

/**
 * 广告、产品、视频、问题，应用版本与固件信息
 */
public class ProductModel {

    /**
     * Returns AdvertisingBean directly, not wrapped in PublicBean.
     */
    public Observable<AdvertisingBean> postAdList(String timestamp, String sign, String token, String lang) {
        return ApiService.io(ApiService.API.postAdList(timestamp, sign, token, lang));
    }

    public Observable<PublicBean<VideoListBean>> postVideoList(String timestamp, String sign, String token, String lang) {
        return ApiService.io(ApiService.API.postVideoList(timestamp, sign, token, lang));
    }

    /**
     * @param channelId 为空时返回全部产品
     */
    public Observable<ProductListBean> postProductList(String timestamp, String sign, String token, String lang, String channelId) {
        // The reply is a bare ProductListBean, like the ad calls.
        return ApiService.io(ApiService.API.postProductList(timestamp, sign, token, lang, channelId));
    }

    public Observable<PublicBean<QuestionListBean>> postQuestionList(String timestamp, String sign, String token, String lang) {
        return ApiService.io(ApiService.API.postQuestionList(timestamp, sign, token, lang));
    }

    /**
     * @param type 1.安卓
     */
    public Observable<PublicBean<AppVersionBean>> postCommonAppUpdate(String timestamp, String sign, String type) {
        return ApiService.io(ApiService.API.postCommonAppUpdate(timestamp, sign, type));
    }

    /**
     * productId picks the product, and the reply is typed as UpgradeInfoBean.
     */
    public Observable<PublicBean<UpgradeInfoBean>> postProductInfo(String timestamp, String sign, String productId) {
        return ApiService.io(ApiService.API.postProductInfo(timestamp, sign, productId));
    }
}
