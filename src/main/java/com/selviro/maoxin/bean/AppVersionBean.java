/*
 * Latest app version reply, holding the version number and the version string.
 */
package com.selviro.maoxin.bean;

/**
 * 应用最新版本：versionNum 对应 versionCode，versionCode 为显示的版本名
 */
public class AppVersionBean {

    private String versionNum;
    private String versionCode;

    public String getVersionNum() {
        return versionNum;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
