/*
 * Forwards account requests for a logged-in user to ApiService and wraps each with ApiService.io,
 * so the call runs on the IO scheduler and the reply comes back on the main thread. Every method
 * takes the session token right after the timestamp and sign and passes all arguments through
 * unchanged. The class holds no state, and a request is only sent once the returned Observable is
 * subscribed.
 */
package com.selviro.maoxin.model;

import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.bean.UploadPicBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;

/**
 * 账号信息：需要登录的请求都带 token
 */
public class PersonalInformationModel {

    public Observable<PublicBean<Object>> postLogout(String timestamp, String sign, String token) {
        return ApiService.io(ApiService.API.postLogout(timestamp, sign, token));
    }

    public Observable<PublicBean<MyUserInfoBean>> postGetOtherInfo(String timestamp, String sign, String token, String uid) {
        return ApiService.io(ApiService.API.postGetOtherInfo(timestamp, sign, token, uid));
    }

    public Observable<PublicBean<Object>> postEditUserinfo(String timestamp, String sign, String token, String iconUrl, String nickName) {
        return ApiService.io(ApiService.API.postEditUserinfo(timestamp, sign, token, iconUrl, nickName));
    }

    /**
     * image is built by the caller. The timestamp, sign and token end up in the URL query, not in
     * the multipart body.
     */
    public Observable<PublicBean<UploadPicBean>> postUploadImg(String timestamp, String sign, String token, MultipartBody.Part image) {
        return ApiService.io(ApiService.API.postUploadImg(timestamp, sign, token, image));
    }

    public Observable<PublicBean<Object>> postEditAccount(String timestamp, String sign, String token, String userName, String code) {
        return ApiService.io(ApiService.API.postEditAccount(timestamp, sign, token, userName, code));
    }

    /**
     * Both passwords are passed through untouched, so any hashing must already have been done by
     * the caller.
     */
    public Observable<PublicBean<Object>> postEditPassword(String timestamp, String sign, String token, String oldPassword, String password) {
        return ApiService.io(ApiService.API.postEditPassword(timestamp, sign, token, oldPassword, password));
    }

    public Observable<PublicBean<Object>> postLogoff(String timestamp, String sign, String token) {
        return ApiService.io(ApiService.API.postLogoff(timestamp, sign, token));
    }
}
