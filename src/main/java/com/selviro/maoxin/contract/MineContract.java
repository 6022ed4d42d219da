/*
 * Declares the view/presenter pair for the account page. The Presenter requests logout, app update
 * info, product info that carries the OTA upgrade address, and another user's details. The View
 * receives the results.
 */
package com.selviro.maoxin.contract;

import com.selviro.maoxin.base.BaseViewI;
import com.selviro.maoxin.bean.AppVersionBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.bean.UpgradeInfoBean;

public interface MineContract {

    interface View extends BaseViewI {
        //登出成功
        void postLogoutSucc();

        //获取应用更新信息成功
        void postCommonAppUpdateSucc(AppVersionBean bean);

        //获取产品信息成功(获取OTA升级地址)
        void postProductInfoSucc(UpgradeInfoBean bean);

        //获取产品信息失败
        void postProductInfoFail(String msg);

        //他人详情
        void postGetOtherSucc(MyUserInfoBean o);
    }

    /**
     * Only postProductInfo has both a success and a failure callback in View. The other three
     * requests report back only through their success callback.
     */
    interface Presenter {
        //登出
        void postLogout();

        //获取应用更新信息
        void postCommonAppUpdate(String type);

        //获取产品信息(获取OTA升级地址)
        void postProductInfo(String productId);

        //他人详情
        void postGetOtherInfo(String userId);
    }
}
