/*
 * Forwards login-screen requests to the matching ApiService endpoint with every argument
 * unchanged, and wraps each result with ApiService.io. The returned Observable therefore sends
 * nothing until subscribed, runs the HTTP call on the IO scheduler and delivers on the main
 * thread. The class keeps no state. The caller must supply the timestamp, the sign and any
 * already-prepared password.
 */
package com.selviro.maoxin.model;

import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.MyUserInfoBean;

import io.reactivex.Observable;

/**
 * 登录、注册、验证码
 */
public class LoginModel {

    /**
     * password is forwarded exactly as received; LoginPresenter hashes it before calling.
     */
    public Observable<PublicBean<MyUserInfoBean>> postLogin(String timestamp, String sign, String type, String userName, String password) {
        return ApiService.io(ApiService.API.postLogin(timestamp, sign, type, userName, password));
    }

    /**
     * @param type 1.注册 2.忘记密码 3.更换手机号
     */
    public Observable<PublicBean<Object>> postSendVerify(String timestamp, String sign, String userName, String type, String countryId) {
        return ApiService.io(ApiService.API.postSendVerify(timestamp, sign, userName, type, countryId));
    }

    public Observable<PublicBean<Object>> postRegister(String timestamp, String sign, String userName, String code, String password) {
        return ApiService.io(ApiService.API.postRegister(timestamp, sign, userName, code, password));
    }

    public Observable<PublicBean<Object>> postForgetPwd(String timestamp, String sign, String userName, String code, String password) {
        return ApiService.io(ApiService.API.postForgetPwd(timestamp, sign, userName, code, password));
    }

    /**
     * appType and the profile fields come from the external login and are forwarded as they are.
     */
    public Observable<PublicBean<MyUserInfoBean>> postLoginThird(String timestamp, String sign, String openId, String appType, String nickName, String avatar) {
        return ApiService.io(ApiService.API.postLoginThird(timestamp, sign, openId, appType, nickName, avatar));
    }

    public Observable<PublicBean<MyUserInfoBean>> postLoginGuest(String timestamp, String sign, String type, String phoneId) {
        return ApiService.io(ApiService.API.postLoginGuest(timestamp, sign, type, phoneId));
    }
}
