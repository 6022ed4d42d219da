/*
 * Image upload reply holding the path of the stored image.
 */
package com.selviro.maoxin.bean;

/**
 * 图片上传返回的图片地址
 */
public class UploadPicBean {

    private String path;

    public String getPath() {
        return path;
    }
}
