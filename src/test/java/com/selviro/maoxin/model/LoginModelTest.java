/*
 * Sends a verification-code request through LoginModel with a fresh timestamp but the sign 0123 to
 * the stub server started for the class, then checks that the server answers with error code 1001
 * and records no code for the number.
 */
package com.selviro.maoxin.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.util.TimeStampSignUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A request whose sign doesn't match its timestamp is refused by the running stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void badSignIsRefused() throws Exception {
        List<PublicBean<Object>> answers = new ArrayList<>();
        new LoginModel().postSendVerify(TimeStampSignUtil.getTimeStemp(), "0123", "13800000003", "1", "1").subscribe(answers::add);
        // Idles the main looper every 10 ms for up to 500 rounds, about 5 s, until an answer
        // arrives; if none arrives, get(0) fails the test.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1001, answers.get(0).getErrorCode());
        // No code was recorded for this number, so lastCode gives null.
        assertNull(StubServer.lastCode("13800000003"));
    }
}
