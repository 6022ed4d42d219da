/*
 * Makes a millisecond timestamp string and signs Address.KEY plus that stamp through HMACSHA1.
 * getTimeStemp must be called before getSign, which signs the last stored stamp.
 */
package com.selviro.maoxin.util;

import com.selviro.maoxin.base.Address;

public class TimeStampSignUtil {
    private static String currentTimeStemp;
    public static String getTimeStemp(){
        currentTimeStemp =  System.currentTimeMillis() + "";
        return currentTimeStemp;
    }
    public static String getSign() {
        String signString = Address.KEY + currentTimeStemp;
        return HMACSHA1.hmacSha1(signString, Address.KEY);
    }
}
