package com.selviro.maoxin.base;

/***
 * MVP模式中的V层接口
 */

public interface BaseViewI {


    
    /**
     * 显示内容布局
     */
    void showContentView();

    /**
     * 显示数据错误布局
     */
    void showDataError(String msg);
}
