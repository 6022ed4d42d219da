/*
 * Computes an HmacSHA1 digest of a string under a key, both encoded as UTF-8, and returns it as
 * hex text.
 */
package com.selviro.maoxin.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {

    /**
     * HmacSHA1 of data under key, as lower-case hex.
     */
    public static String hmacSha1(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            StringBuilder builder = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so the 20-byte digest becomes 40 characters.
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtil.e("---HMACSHA1 ", e.getMessage());
            // On any failure the caller gets an empty string instead of an exception, so that
            // string is the only sign that something went wrong.
            return "";
        }
    }
}
