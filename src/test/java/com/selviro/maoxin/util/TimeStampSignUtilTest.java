/*
 * Checks that TimeStampSignUtil.getSign() returns the lowercase hex HmacSHA1 of Address.KEY
 * followed by the timestamp from getTimeStemp(), keyed with Address.KEY itself.
 */
package com.selviro.maoxin.util;

import static org.junit.Assert.assertEquals;

import com.selviro.maoxin.base.Address;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TimeStampSignUtilTest {

    // The server checks sign == hex(HmacSHA1(KEY + timestamp, key KEY)) for the timestamp sent with it.
    @Test
    public void signIsHmacSha1OfKeyAndTheSentTimestamp() throws Exception {
        String timestamp = TimeStampSignUtil.getTimeStemp();
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(Address.KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder expected = new StringBuilder();
        for (byte b : mac.doFinal((Address.KEY + timestamp).getBytes(StandardCharsets.UTF_8))) {
            // %02x gives each byte as two lowercase hex digits, with negative bytes taken as
            // unsigned (-1 becomes ff), so the 20-byte digest turns into 40 characters.
            expected.append(String.format("%02x", b));
        }
        // This passes only if getSign() signs the same timestamp that getTimeStemp() returned just
        // above.
        assertEquals(expected.toString(), TimeStampSignUtil.getSign());
    }
}
