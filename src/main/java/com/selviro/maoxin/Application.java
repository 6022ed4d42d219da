package com.selviro.maoxin;

import android.content.Context;

/**
 * The app's own Application: holds the app-wide instance and the context that BaseActivity
 * points at the screen that resumed last.
 */
public class Application extends android.app.Application {

    private static Application instance;

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }
}
