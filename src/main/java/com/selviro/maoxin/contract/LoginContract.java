/*
 * Declares the view/presenter pair for signing in. The Presenter starts login, verification-code,
 * registration, third-party, guest and password-reset requests. The View receives one callback per
 * outcome, and each successful login path hands back a MyUserInfoBean.
 */
package com.selviro.maoxin.contract;

import com.selviro.maoxin.base.BaseViewI;
import com.selviro.maoxin.bean.MyUserInfoBean;

public interface LoginContract {

    /**
     * Login, verification, registration and password reset each have a success and a failure
     * callback. Third-party and guest login declare only a success callback here.
     */
    interface View extends BaseViewI {
        void postLoginSucc(MyUserInfoBean o);

        void postLoginFail(String msg);

        void postSendVerifyFail(String msg);

        void postSendVerifySucc(Object o);

        void postRegisterFail(String msg);

        void postRegisterSucc(Object o);

        void postForgetPwdSucc(Object o);

        void postForgetPwdFail(String msg);

        void postLoginThirdSucc(MyUserInfoBean o);

        void postLoginGuestSucc(MyUserInfoBean o);
    }

    /**
     * The appType codes documented for postLoginThird, "1" and "2", are the same strings held in
     * Constant.LoginMode.WECHAT and Constant.LoginMode.QQ.
     */
    interface Presenter {
        /**
         * 登录
         */
        void postLogin(String type, String account, String pwd);

        /**
         * 发送验证码
         */
        void postSendVerify(String account, String type, String countryId);

        /**
         * 注册
         */
        void postRegister(String acount, String verityCode, String pwd);

        /**
         * 第三方登录
         *
         * @param appType  |1.微信 2.QQ,
         */
        void postLoginThird(String openId, String appType, String nickName, String avatar);

        /**
         * 游客登录
         */
        void postLoginGuest(String type, String phoneId);

        /**
         * 忘记密码
         */
        void postForgetPwd(String acount, String verityCode, String pwd);
    }


}
