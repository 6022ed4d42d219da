/*
 * Declares the splash-screen contract: the Presenter fetches advertising, and the View gets the
 * bean on success or a no-argument failure call.
 */
package com.selviro.maoxin.contract;

import com.selviro.maoxin.base.BaseViewI;
import com.selviro.maoxin.bean.AdvertisingBean;

public interface SplashConteact {
    interface View extends BaseViewI {
        void getAdvertisingSucc(AdvertisingBean data);

        void getAdvertisingFail();
    }

    interface Presenter {
        void getAdvertising();
    }
}
