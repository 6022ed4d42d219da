/*
 * Drives the profile-side requests. Logout and user info go through PersonalInformationModel; app
 * version and product info go through ProductModel. Each request is signed with a fresh timestamp
 * and sign, registered through addSubscription and delivered on the main thread. The calls that
 * need a token read the shared Address.TOKEN at call time. Non-zero codes pass through
 * showCodeError, except for product info, which has its own fail callback.
 */
package com.selviro.maoxin.presenter;

import android.content.Context;

import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BasePresenter;
import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.AppVersionBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.bean.UpgradeInfoBean;
import com.selviro.maoxin.contract.MineContract;
import com.selviro.maoxin.model.PersonalInformationModel;
import com.selviro.maoxin.model.ProductModel;
import com.selviro.maoxin.util.CodeParseUtil;
import com.selviro.maoxin.util.TimeStampSignUtil;
import com.selviro.maoxin.util.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * 我的、设备列表、耳机页的P层。错误码0为成功；产品信息失败走 postProductInfoFail，
 * 其他请求的错误码提示后以数字交给 showDataError（1003 为登录过期）；请求异常交给 showDataError。
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    private final PersonalInformationModel model;
    private final ProductModel productModel;
    private Context mContext;

    public MinePresenter(Context context) {
        mContext = context;
        model = new PersonalInformationModel();
        productModel = new ProductModel();
    }

    /**
     * Receives transport or parsing failures from every request and passes only the message, which
     * may be null, to the view.
     */
    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            mView.showDataError(throwable.getMessage());
        }
    };

    /**
     * Does two things for one code. It toasts the readable text, then passes the bare number as a
     * string to showDataError, so the view gets e.g. "1003" rather than the text.
     */
    private void showCodeError(int code) {
        ToastUtil.showShort(CodeParseUtil.getMessage(code));
        mView.showDataError(String.valueOf(code));
    }

    @Override
    public void postLogout() {
        // Address.TOKEN is read when the request is built, so it must hold the current session
        // token before this is called.
        addSubscription(model.postLogout(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLogoutSucc();
                        } else {
                            showCodeError(bean.getErrorCode());
                        }
                    }
                }, onError));
    }

    /**
     * @param type 1.安卓
     */
    @Override
    public void postCommonAppUpdate(String type) {
        // Sends no token, only the platform type.
        addSubscription(productModel.postCommonAppUpdate(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), type)
                .subscribe(new Consumer<PublicBean<AppVersionBean>>() {
                    @Override
                    public void accept(PublicBean<AppVersionBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postCommonAppUpdateSucc(bean.getData());
                        } else {
                            showCodeError(bean.getErrorCode());
                        }
                    }
                }, onError));
    }

    @Override
    public void postProductInfo(String productId) {
        addSubscription(productModel.postProductInfo(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), productId)
                .subscribe(new Consumer<PublicBean<UpgradeInfoBean>>() {
                    @Override
                    public void accept(PublicBean<UpgradeInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postProductInfoSucc(bean.getData());
                        } else {
                            // Here the code's text goes to postProductInfoFail and nothing is
                            // toasted, unlike showCodeError.
                            mView.postProductInfoFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, onError));
    }

    @Override
    public void postGetOtherInfo(String userId) {
        // userId is sent as the uid field, together with the caller's own token.
        addSubscription(model.postGetOtherInfo(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, userId)
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postGetOtherSucc(bean.getData());
                        } else {
                            showCodeError(bean.getErrorCode());
                        }
                    }
                }, onError));
    }
}
