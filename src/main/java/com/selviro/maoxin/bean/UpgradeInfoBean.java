/*
 * Product firmware reply: the latest firmware version and the list of download urls.
 */
package com.selviro.maoxin.bean;

import java.util.List;

/**
 * 产品信息：最新固件版本与固件下载地址
 */
public class UpgradeInfoBean {

    private String firmwareVersion;
    private List<FirmwareListBean> firmwareList;

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public List<FirmwareListBean> getFirmwareList() {
        return firmwareList;
    }

    public static class FirmwareListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
