/*
 * Declares the view/presenter pair for editing a profile: uploading a picture, changing the avatar
 * and nickname, the account, or the password, sending a verification code, and deleting the
 * account.
 */
package com.selviro.maoxin.contract;

import com.selviro.maoxin.base.BaseViewI;

import java.io.File;

public interface PersonalInformationContract {

    interface View extends BaseViewI {

        void postPicUploadSucc(String path);

        void postEditUserinfoSucc();

        void postSendVerifySucc();

        void postSendVerifyFail();

        void postEditAccountSucc();

        void postLogoffSucc();

        void postEditPasswordSucc();
    }

    /**
     * Each Presenter method has a View success callback with the same stem, e.g. postLogoff with
     * postLogoffSucc. Only postSendVerify also has a failure callback.
     */
    interface Presenter {
        void postPicUpload(File file);

        void postEditUserinfo(String avatar, String nickName);

        void postSendVerify(String account, String type, String countryCode);

        void postEditAccount(String account, String verifyCode);

        void postLogoff();

        void postEditPassword(String oldPwd, String newPwd);

    }
}
