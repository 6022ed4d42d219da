/*
 * Declares the view/presenter pair for the product pages. It loads the home-page ads, the product
 * list for one channel, the question list and the product videos.
 */
package com.selviro.maoxin.contract;

import com.selviro.maoxin.base.BaseViewI;
import com.selviro.maoxin.bean.AdvertisingBean;
import com.selviro.maoxin.bean.ProductListBean;
import com.selviro.maoxin.bean.QuestionListBean;
import com.selviro.maoxin.bean.VideoListBean;

public interface ProductContract {


    interface View extends BaseViewI {
        void postAdListSucc(AdvertisingBean data);

        void postProductListSucc(ProductListBean data);

        void postQuestionListSucc(QuestionListBean data);

        void postVideoListSucc(VideoListBean data);
    }

    /**
     * Each request maps to one success callback with its own bean, e.g. postProductList(channelId)
     * is answered by postProductListSucc(ProductListBean). No failure callbacks are declared.
     */
    interface Presenter {
        //首页广告
        void postAdList();

        //获取产品列表
        void postProductList(String channelId);

        //问题列表
        void postQuestionList();

        //产品视频
        void postVideoList();
    }
}
