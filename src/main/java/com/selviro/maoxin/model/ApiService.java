/*
 * Declares the server's HTTP endpoints as Retrofit methods and builds one shared client for them
 * in the API constant. Every endpoint takes a timestamp and a sign as its first two arguments. The
 * model classes pass these through unchanged and wrap each returned Observable with io, so the
 * request runs on the IO scheduler and its result arrives on the Android main thread. Most replies
 * are parsed by Gson into a PublicBean around a typed payload. The ad calls and the product-list
 * call return their bean types directly.
 */
package com.selviro.maoxin.model;

import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.AdvertisingBean;
import com.selviro.maoxin.bean.AppVersionBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.bean.ProductListBean;
import com.selviro.maoxin.bean.QuestionListBean;
import com.selviro.maoxin.bean.UpgradeInfoBean;
import com.selviro.maoxin.bean.UploadPicBean;
import com.selviro.maoxin.bean.VideoListBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 服务器接口（Address.HOST），每个请求带时间戳和签名
 */
public interface ApiService {

    /**
     * Built once, when the interface is initialised. Retrofit's builder rejects a base URL whose
     * path does not end in '/', and every relative path below resolves against Address.HOST. Gson
     * turns response bodies into the declared types, and the RxJava2 adapter lets the methods
     * return an Observable.
     */
    ApiService API = new Retrofit.Builder()
            .baseUrl(Address.HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService.class);

    /**
     * 子线程请求，主线程回调
     */
    static <T> Observable<T> io(Observable<T> observable) {
        // subscribeOn moves the network call onto the IO pool, and observeOn delivers onNext and
        // onError on the main thread, so presenters can touch views inside their consumers.
        // Nothing is sent until something subscribes.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The password arrives already transformed by the caller; LoginPresenter passes an HmacSHA1
     * hex string. On success the reply carries the user info.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<PublicBean<MyUserInfoBean>> postLogin(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("type") String type,
                                                     @Field("userName") String userName, @Field("password") String password);

    /**
     * Asks the server to send a code to userName. type selects the purpose, with the values listed
     * on LoginModel.postSendVerify, and countryId is forwarded as given.
     */
    @FormUrlEncoded
    @POST("system/sendVerify")
    Observable<PublicBean<Object>> postSendVerify(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("userName") String userName,
                                                  @Field("type") String type, @Field("countryId") String countryId);

    /**
     * Takes the account, the code obtained through postSendVerify and the password as prepared by
     * the caller.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<PublicBean<Object>> postRegister(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("userName") String userName,
                                                @Field("code") String code, @Field("password") String password);

    /**
     * Same field set as registration, so one verification code and one password format serve both.
     */
    @FormUrlEncoded
    @POST("user/forgetPwd")
    Observable<PublicBean<Object>> postForgetPwd(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("userName") String userName,
                                                 @Field("code") String code, @Field("password") String password);

    /**
     * Logs in with an identity from an external app. No password is sent; openId and appType
     * identify the account.
     */
    @FormUrlEncoded
    @POST("user/loginThird")
    Observable<PublicBean<MyUserInfoBean>> postLoginThird(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("openId") String openId,
                                                          @Field("appType") String appType, @Field("nickName") String nickName, @Field("avatar") String avatar);

    /**
     * Guest login identified only by phoneId.
     */
    @FormUrlEncoded
    @POST("user/loginGuest")
    Observable<PublicBean<MyUserInfoBean>> postLoginGuest(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("type") String type,
                                                          @Field("phoneId") String phoneId);

    /**
     * Requires the token of the current session.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<PublicBean<Object>> postLogout(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token);

    /**
     * Looks up the user given by uid, and the reply uses the same user-info type as login.
     */
    @FormUrlEncoded
    @POST("user/info")
    Observable<PublicBean<MyUserInfoBean>> postGetOtherInfo(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                                            @Field("uid") String uid);

    /**
     * Sends the new avatar URL and nickname together in one request.
     */
    @FormUrlEncoded
    @POST("user/editUserinfo")
    Observable<PublicBean<Object>> postEditUserinfo(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                                    @Field("iconUrl") String iconUrl, @Field("nickName") String nickName);

    @Multipart
    @POST("system/picUpload")
    Observable<PublicBean<UploadPicBean>> postUploadImg(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("token") String token,
                                                        @Part MultipartBody.Part image);

    /**
     * Changing the account needs a code sent to the new userName.
     */
    @FormUrlEncoded
    @POST("user/editAccount")
    Observable<PublicBean<Object>> postEditAccount(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                                   @Field("userName") String userName, @Field("code") String code);

    /**
     * Both passwords go as given, so the caller must prepare them the same way as at login.
     */
    @FormUrlEncoded
    @POST("user/editPassword")
    Observable<PublicBean<Object>> postEditPassword(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                                    @Field("oldPassword") String oldPassword, @Field("password") String password);

    /**
     * Takes only the token and no confirmation field.
     */
    @FormUrlEncoded
    @POST("user/logoff")
    Observable<PublicBean<Object>> postLogoff(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token);

    /**
     * Needs no token. The reply is an AdvertisingBean rather than a PublicBean, so status has to
     * be read from that bean itself.
     */
    @FormUrlEncoded
    @POST("system/splashAd")
    Observable<AdvertisingBean> postSplashAd(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("lang") String lang);

    /**
     * Same reply type as the splash ad, but this call also sends the token.
     */
    @FormUrlEncoded
    @POST("system/adList")
    Observable<AdvertisingBean> postAdList(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                           @Field("lang") String lang);

    /**
     * Results depend on lang as well as on the token.
     */
    @FormUrlEncoded
    @POST("product/videoList")
    Observable<PublicBean<VideoListBean>> postVideoList(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                                        @Field("lang") String lang);

    /**
     * channelId may be empty to request all products, as ProductModel documents. The reply is
     * unwrapped like the ad calls.
     */
    @FormUrlEncoded
    @POST("product/list")
    Observable<ProductListBean> postProductList(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                                @Field("lang") String lang, @Field("channelId") String channelId);

    /**
     * Same parameters as the video list, with the payload wrapped in PublicBean.
     */
    @FormUrlEncoded
    @POST("product/questionList")
    Observable<PublicBean<QuestionListBean>> postQuestionList(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("token") String token,
                                                              @Field("lang") String lang);

    /**
     * type names the platform whose latest version is asked for. No token is sent.
     */
    @FormUrlEncoded
    @POST("system/appVersion")
    Observable<PublicBean<AppVersionBean>> postCommonAppUpdate(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("type") String type);

    /**
     * Sends no token. The payload type is UpgradeInfoBean.
     */
    @FormUrlEncoded
    @POST("product/info")
    Observable<PublicBean<UpgradeInfoBean>> postProductInfo(@Field("timestamp") String timestamp, @Field("sign") String sign, @Field("productId") String productId);
}
