/*
 * Loads the product screen's content: advertisements, videos, products for a channel and a
 * question list. Each request carries the language from Constant.LANGUAGE, a fresh timestamp and
 * signature, and Address.TOKEN. Every method hands the model's stream to addSubscription and
 * handles the result in the same way. Error code 0 passes data to a matching view callback, any
 * other code shows CodeParseUtil's message as a toast without calling the view, and a thrown error
 * goes to showDataError. The ad and product results reach the view as whole beans, while the video
 * and question results are first unwrapped from PublicBean.
 */
package com.selviro.maoxin.presenter;

import android.content.Context;

import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BasePresenter;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.AdvertisingBean;
import com.selviro.maoxin.bean.ProductListBean;
import com.selviro.maoxin.bean.QuestionListBean;
import com.selviro.maoxin.bean.VideoListBean;
import com.selviro.maoxin.contract.ProductContract;
import com.selviro.maoxin.model.ProductModel;
import com.selviro.maoxin.util.CodeParseUtil;
import com.selviro.maoxin.util.TimeStampSignUtil;
import com.selviro.maoxin.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class ProductPresenter extends BasePresenter<ProductContract.View> implements ProductContract.Presenter {

    /**
     * A single model instance serves all four requests.
     */
    private final ProductModel productModel;
    private Context mContext;

    public ProductPresenter(Context context) {
        mContext = context;
        productModel = new ProductModel();
    }

    /**
     * The whole AdvertisingBean goes to the view, so the view receives the error code field along
     * with the advertisement data.
     */
    @Override
    public void postAdList() {
        addSubscription(productModel.postAdList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE)
                .subscribe(new Consumer<AdvertisingBean>() {
                    @Override
                    public void accept(AdvertisingBean advertisingBean) throws Exception {
                        if (advertisingBean.getErrorCode() == 0) {
                            mView.postAdListSucc(advertisingBean);

                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(advertisingBean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Videos arrive wrapped in PublicBean; only the VideoListBean from getData() reaches the view.
     */
    @Override
    public void postVideoList() {
        addSubscription(productModel.postVideoList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE)
                .subscribe(new Consumer<PublicBean<VideoListBean>>() {
                    @Override
                    public void accept(PublicBean<VideoListBean> videoList) throws Exception {
                        if (videoList.getErrorCode() == 0) {
                            mView.postVideoListSucc(videoList.getData());

                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(videoList.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    /**
     * channelId is the only value supplied by the caller; it is passed through unchanged after the
     * language.
     */
    @Override
    public void postProductList(String channelId) {
        addSubscription(productModel.postProductList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE, channelId)
                .subscribe(new Consumer<ProductListBean>() {
                    @Override
                    public void accept(ProductListBean productListBean) throws Exception {
                        if (productListBean.getErrorCode() == 0) {
                            mView.postProductListSucc(productListBean);

                        } else {
                            // On a non-zero code the view gets no call at all, only the toast, so
                            // nothing in the view is updated by this response.
                            ToastUtil.showShort(CodeParseUtil.getMessage(productListBean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Works like postVideoList: the PublicBean is unwrapped, and only the QuestionListBean is
     * handed on.
     */
    @Override
    public void postQuestionList() {
        addSubscription(productModel.postQuestionList(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, Constant.LANGUAGE)
                .subscribe(new Consumer<PublicBean<QuestionListBean>>() {
                    @Override
                    public void accept(PublicBean<QuestionListBean> questionListBean) throws Exception {
                        if (questionListBean.getErrorCode() == 0) {
                            mView.postQuestionListSucc(questionListBean.getData());

                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(questionListBean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport and parsing errors end up here; only the message text reaches
                        // the view, and it can be null.
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }
}
