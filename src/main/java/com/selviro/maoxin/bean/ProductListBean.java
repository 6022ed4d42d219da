package com.selviro.maoxin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产品列表（不经 PublicBean 包装，自带错误码）
 */
public class ProductListBean {

    private int errorCode;
    private List<DataBean> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String name;
        //产品图片，第一张为主图
        private List<String> image;
        //产品说明书页面
        private String desc;

        public String getName() {
            return name;
        }

        public List<String> getImage() {
            return image;
        }

        /** The main picture, or null (the error drawable shows) when the product has none. */
        public String getFirstImage() {
            return image == null || image.isEmpty() ? null : image.get(0);
        }

        public String getDesc() {
            return desc;
        }
    }
}
