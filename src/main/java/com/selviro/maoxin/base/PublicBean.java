/*
 * Generic server reply with an error code and a payload of type T; it has only getters, so values
 * come from parsing.
 */
package com.selviro.maoxin.base;

/**
 * 服务器通用返回：errorCode 为 0 表示成功，data 为返回内容
 */
public class PublicBean<T> {

    private int errorCode;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }
}
