/*
 * Sends the requests of the personal information screen (profile edit, image upload, account
 * change, verification code, password change and logoff) and reports each outcome to the attached
 * view. Every method builds its request from a fresh timestamp and signature from
 * TimeStampSignUtil and hands the model's stream to addSubscription. Each request is then handled
 * by two consumers. A response with error code 0 goes to a view success callback, any other code
 * is shown as a toast with the text from CodeParseUtil, and a thrown error goes to showDataError.
 * Every request except the verification one also sends Address.TOKEN.
 */
package com.selviro.maoxin.presenter;

import android.content.Context;

import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BasePresenter;
import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.UploadPicBean;
import com.selviro.maoxin.contract.PersonalInformationContract;
import com.selviro.maoxin.model.LoginModel;
import com.selviro.maoxin.model.PersonalInformationModel;
import com.selviro.maoxin.util.CodeParseUtil;
import com.selviro.maoxin.util.HMACSHA1;
import com.selviro.maoxin.util.TimeStampSignUtil;
import com.selviro.maoxin.util.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInformationPresenter extends BasePresenter<PersonalInformationContract.View> implements PersonalInformationContract.Presenter {

    /**
     * Serves the profile, upload, account, password and logoff requests; the verification code
     * request goes through loginModel instead.
     */
    private final PersonalInformationModel model;
    private final LoginModel loginModel;
    private Context mContext;

    /**
     * Both models are created here, so each presenter instance has its own pair; the context is
     * only stored.
     */
    public PersonalInformationPresenter(Context context) {
        mContext = context;
        model = new PersonalInformationModel();
        loginModel = new LoginModel();
    }

    /**
     * Sends the avatar value and nickname; the success callback carries no data, so the view only
     * learns that the values it passed were accepted.
     */
    @Override
    public void postEditUserinfo(String avatar, String nickName) {
        addSubscription(model.postEditUserinfo(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, avatar, nickName)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> infoBean) throws Exception {
                        // Only code 0 counts as success; any other code leaves the view untouched
                        // and only shows the mapped message as a toast.
                        if (infoBean.getErrorCode() == 0) {
                            mView.postEditUserinfoSucc();
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(infoBean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures arrive here instead of in the first
                        // consumer; only the throwable's message reaches the view, and
                        // Throwable.getMessage can be null.
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Uploads one image file as a multipart request and hands the path from the server's response
     * to the view.
     */
    @Override
    public void postPicUpload(File imgfile) {

        // The file itself becomes the request body, so OkHttp reads its bytes when the request is
        // written, not at this line.
        RequestBody requestbody = RequestBody.create(MediaType.parse("application/form-data"), imgfile);
        // The form field is named "image", and the filename sent is the file's whole path, e.g.
        // /storage/pics/a.jpg rather than just a.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", imgfile.getPath(), requestbody);

        addSubscription(model.postUploadImg(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, part)
                .subscribe(new Consumer<PublicBean<UploadPicBean>>() {
                    @Override
                    public void accept(PublicBean<UploadPicBean> infoBean) throws Exception {
                        if (infoBean.getErrorCode() == 0) {
                            // Only the path field of the returned UploadPicBean is passed on; the
                            // rest of the response is dropped.
                            mView.postPicUploadSucc(infoBean.getData().getPath());
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(infoBean.getErrorCode()));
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
     * Sends the new account together with the given code string; as with the other edits, the view
     * hears only of success, and other codes become toasts.
     */
    @Override
    public void postEditAccount(String account, String code) {
        addSubscription(model.postEditAccount(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, account, code)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> infoBean) throws Exception {
                        if (infoBean.getErrorCode() == 0) {
                            mView.postEditAccountSucc();
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(infoBean.getErrorCode()));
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
     * Unlike the other requests, this one goes through loginModel and sends no token, only the
     * account, type and country code with the signature fields. Success and failure both reach the
     * view.
     */
    @Override
    public void postSendVerify(String account, String type, String countryCode) {
        addSubscription(loginModel.postSendVerify(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), account, type, countryCode)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> publicBean) throws Exception {
                        if (publicBean.getErrorCode() == 0) {
                            mView.postSendVerifySucc();
                        } else {
                            mView.postSendVerifyFail();

                        }
                        // Runs after either branch, so every response shows a toast: a fixed
                        // success text for code 0, otherwise the message mapped from the code.
                        ToastUtil.showShort(publicBean.getErrorCode() == 0 ? "验证码发送成功" : CodeParseUtil.getMessage(publicBean.getErrorCode()));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error calls neither postSendVerifySucc nor postSendVerifyFail,
                        // so a view that waits on those two must also react to showDataError.
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Both passwords are passed through HMACSHA1.hmacSha1 with Address.KEY, and the model receives
     * the two results rather than the strings as given.
     */
    @Override
    public void postEditPassword(String oldPassword, String newPassword) {
        addSubscription(model.postEditPassword(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN, HMACSHA1.hmacSha1(oldPassword, Address.KEY), HMACSHA1.hmacSha1(newPassword, Address.KEY))
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> infoBean) throws Exception {
                        if (infoBean.getErrorCode() == 0) {
                            mView.postEditPasswordSucc();
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(infoBean.getErrorCode()));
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
     * Sends only the token with the signature fields; success is reported through postLogoffSucc
     * with no data.
     */
    @Override
    public void postLogoff() {
        addSubscription(model.postLogoff(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN)
                .subscribe(new Consumer<PublicBean<Object>>() {
                    @Override
                    public void accept(PublicBean<Object> infoBean) throws Exception {
                        if (infoBean.getErrorCode() == 0) {
                            mView.postLogoffSucc();
                        } else {
                            ToastUtil.showShort(CodeParseUtil.getMessage(infoBean.getErrorCode()));
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showDataError(throwable.getMessage());
                    }
                }));
    }
}
