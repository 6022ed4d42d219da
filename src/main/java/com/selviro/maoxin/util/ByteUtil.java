/*
 * Formats bytes as upper-case hexadecimal text.
 */
package com.selviro.maoxin.util;

public class ByteUtil {

    //一个字节转两位大写十六进制，如 (byte) 0xBF -> "BF"
    public static String byteToHexString(byte b) {
        // b & 0xFF widens to an int in 0–255, so negative bytes still print as two digits, e.g. -1
        // becomes "FF".
        return String.format("%02X", b & 0xFF);
    }

    //字节数组转十六进制，空格分隔，如 "AA 04 55"
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // A separator is added only before the second and later bytes, so there is no leading
            // or trailing space, and an empty array gives "".
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(byteToHexString(b));
        }
        return builder.toString();
    }

    /**
     * 两个字节按位异或，写成 "0xAB "（带空格），BLEDeviceManager 拼接六段后替换成 "AB:CD:..."
     */
    public static String hexBitwiseXOR(byte a, byte b) {
        // XOR of 0x12 and 0x34 is 0x26, returned as "0x26 ".
        return "0x" + byteToHexString((byte) (a ^ b)) + " ";
    }
}
