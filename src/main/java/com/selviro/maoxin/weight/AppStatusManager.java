/*
 * Holds one in-memory status value in a lazily created singleton. The value starts as
 * Constant.STATUS_FORCE_KILLED and changes only through setAppStatus.
 */
package com.selviro.maoxin.weight;

import android.app.Application;

import com.selviro.maoxin.base.Constant;

/**
 * APP运行状态：只存在内存中，进程被回收后重新为 STATUS_FORCE_KILLED，直到启动页设为 STATUS_NORMAL
 */
public class AppStatusManager {

    private static AppStatusManager instance;

    private int appStatus = Constant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    /**
     * Synchronized, so two threads making the first call at the same time cannot create two
     * instances.
     */
    public static synchronized AppStatusManager getInstance(Application application) {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
