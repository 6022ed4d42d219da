/*
 * Turns login-screen actions from the view into signed requests and routes each reply back to
 * mView. Every call takes a fresh timestamp and sign from TimeStampSignUtil, goes through
 * LoginModel and is handed to BasePresenter's addSubscription. Success and failure are told apart
 * only by errorCode, and the payload is passed on untouched. Consumers run on the main thread
 * because LoginModel wraps every call with ApiService.io.
 */
package com.selviro.maoxin.presenter;

import android.content.Context;

import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BasePresenter;
import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.contract.LoginContract;
import com.selviro.maoxin.model.LoginModel;
import com.selviro.maoxin.util.CodeParseUtil;
import com.selviro.maoxin.util.HMACSHA1;
import com.selviro.maoxin.util.TimeStampSignUtil;
import com.selviro.maoxin.util.ToastUtil;

import io.reactivex.functions.Consumer;

/**
 * 登录页的P层。错误码0为成功，其他错误码转成文字交给对应的失败回调（第三方和游客登录只提示）；
 * 请求异常交给 showDataError。密码和修改密码一样用 HMACSHA1 加密后发送。
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * A stateless model created once per presenter; every request below goes through it.
     */
    private final LoginModel loginModel;
    private Context mContext;

    public LoginPresenter(Context context) {
        mContext = context;
        loginModel = new LoginModel();
    }

    /**
     * Shared by every request for transport or parsing failures. Only the throwable's message
     * reaches the view, and Throwable.getMessage may return null.
     */
    private final Consumer<Throwable> onError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            mView.showDataError(throwable.getMessage());
        }
    };

    /**
     * @param type 登录方式 1.手机号密码
     */
    @Override
    public void postLogin(String type, String account, String pwd) {
        // pwd is replaced by its HmacSHA1 hex digest under Address.KEY before sending. The same
        // transform is applied in postRegister and postForgetPwd, so a password set there matches
        // what login sends.
        addSubscription(loginModel.postLogin(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), type, account, HMACSHA1.hmacSha1(pwd, Address.KEY))
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        // Example: errorCode 2002 reaches postLoginFail as the text CodeParseUtil
                        // maps it to, and an unmapped code such as 5000 arrives as "未知错误(5000)".
                        if (bean.getErrorCode() == 0) {
                            mView.postLoginSucc(bean.getData());
                        } else {
                            mView.postLoginFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, onError));
    }

    /**
     * @param type 1.注册 2.忘记密码
     */
    @Override
    public void postSendVerify(String account, String type, String countryId) {
        // No password is involved here, so account, type and countryId are forwarded without any
        // transform.
        addSubscription(loginModel.postSendVerify(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), account, type, countryId)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postSendVerifySucc(bean.getData());
                        } else {
                            mView.postSendVerifyFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, onError));
    }

    @Override
    public void postRegister(String account, String verityCode, String pwd) {
        // verityCode is the code from postSendVerify. If hmacSha1 fails it returns an empty
        // string, and that string is what gets sent.
        addSubscription(loginModel.postRegister(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), account, verityCode, HMACSHA1.hmacSha1(pwd, Address.KEY))
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postRegisterSucc(bean.getData());
                        } else {
                            mView.postRegisterFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, onError));
    }

    @Override
    public void postForgetPwd(String account, String verityCode, String pwd) {
        // Uses the same hashing as registration so the reset password can be used with postLogin.
        addSubscription(loginModel.postForgetPwd(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), account, verityCode, HMACSHA1.hmacSha1(pwd, Address.KEY))
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postForgetPwdSucc(bean.getData());
                        } else {
                            mView.postForgetPwdFail(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, onError));
    }

    /**
     * @param appType 1.微信 2.QQ
     */
    @Override
    public void postLoginThird(String openId, String appType, String nickName, String avatar) {
        // appType and the profile fields are forwarded as given, and no password is hashed.
        addSubscription(loginModel.postLoginThird(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), openId, appType, nickName, avatar)
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLoginThirdSucc(bean.getData());
                        } else {
                            // Unlike the calls above, a failed third-party login has no fail
                            // method on the view. The message is only toasted, and the view
                            // receives no call in that case.
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, onError));
    }

    /**
     * @param type    登录方式 3.游客
     * @param phoneId 设备标识
     */
    @Override
    public void postLoginGuest(String type, String phoneId) {
        // Guest login sends no password; phoneId identifies the device.
        addSubscription(loginModel.postLoginGuest(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), type, phoneId)
                .subscribe(new Consumer<PublicBean<MyUserInfoBean>>() {
                    @Override
                    public void accept(PublicBean<MyUserInfoBean> bean) throws Exception {
                        if (bean.getErrorCode() == 0) {
                            mView.postLoginGuestSucc(bean.getData());
                        } else {
                            // Failures are handled the same way as in postLoginThird: a toast and
                            // no view callback.
                            ToastUtil.showShort(CodeParseUtil.getMessage(bean.getErrorCode()));
                        }
                    }
                }, onError));
    }
}
