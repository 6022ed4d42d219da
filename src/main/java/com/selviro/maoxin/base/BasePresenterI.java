package com.selviro.maoxin.base;

import android.content.Context;

/**
 * P层基类接口，所有P层都要实现这个接口
 */

public interface BasePresenterI {

    /**
     * 检查网络状态
     */
    boolean checkNetWork(Context context);

    /**
     * 对应 P 生命周期 onDestroy()
     */
    void unsubcrible();

}
