/*
 * Maps server error codes to user-facing Chinese text; the presenters call it for every non-zero
 * errorCode.
 */
package com.selviro.maoxin.util;

/**
 * 服务器错误码解析
 */
public class CodeParseUtil {

    public static String getMessage(int code) {
        switch (code) {
            case 0:
                return "成功";
            case 1001:
                return "签名错误";
            case 1002:
                return "未登录";
            case 1003:
                return "登录已过期，请重新登录";
            case 1004:
                return "参数错误";
            case 2001:
                return "账号不存在";
            case 2002:
                return "密码错误";
            case 2003:
                return "该手机号已注册";
            case 2004:
                return "验证码错误";
            // Unlisted codes still yield a message that carries the number, e.g. 5000 gives
            // "未知错误(5000)", so the result is never null.
            default:
                return "未知错误(" + code + ")";
        }
    }
}
