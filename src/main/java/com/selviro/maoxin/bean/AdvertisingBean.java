/*
 * Ad list reply that carries its own error code; each entry holds an image and a link.
 */
package com.selviro.maoxin.bean;

import java.util.List;

/**
 * 启动页广告与首页广告（不经 PublicBean 包装，自带错误码）
 */
public class AdvertisingBean {

    private int errorCode;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Can be null when the reply has no data, which SplashActivity treats the same as an empty
     * list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        //广告图片
        private String image;
        //点击跳转的链接
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
