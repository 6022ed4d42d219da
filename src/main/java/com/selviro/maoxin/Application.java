package com.selviro.maoxin;

import android.content.Context;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

/**
 * The app's own Application: holds the app-wide instance and the context that BaseActivity
 * points at the screen that resumed last, and sets up the headset SDK.
 */
public class Application extends android.app.Application {

    private static Application instance;

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        //初始化杰理蓝牙SDK
        RCSPController.init(this);
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
