/*
 * Login reply holding a token and the user's details; the same shape is saved as JSON and parsed
 * again at launch.
 */
package com.selviro.maoxin.bean;

/**
 * 登录返回的token与用户信息，也是用户详情的返回
 */
public class MyUserInfoBean {

    private String token;
    private UserInfoBean userInfo;

    public String getToken() {
        return token;
    }

    /**
     * SplashActivity reads the uid through this, so the saved login JSON needs a userInfo object.
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String uid;
        //手机号
        private String userName;
        private String nickName;
        //头像地址
        private String iconUrl;

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
