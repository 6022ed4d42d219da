package com.selviro.maoxin.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.contract.LoginContract;
import com.selviro.maoxin.model.LoginModel;
import com.selviro.maoxin.util.TimeStampSignUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** LoginPresenter against the running stubs/server, as the login screen uses it. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final View view = new View();
    private final LoginPresenter login = new LoginPresenter(context);

    {
        login.attachView(view, context);
    }

    /** Waits for the next callback that reaches the view, running the main looper meanwhile. */
    private String next() throws InterruptedException {
        for (int i = 0; i < 500 && view.heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.heard.remove(0);
    }

    @Test
    public void badSignIsRefused() throws Exception {
        List<PublicBean<Object>> answers = new ArrayList<>();
        new LoginModel().postSendVerify(TimeStampSignUtil.getTimeStemp(), "0123", "13800000003", "1", "1").subscribe(answers::add);
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1001, answers.get(0).getErrorCode());
        assertNull(StubServer.lastCode("13800000003"));
    }

    static class View implements LoginContract.View {
        final List<String> heard = new ArrayList<>();

        public void showContentView() { }
        public void showDataError(String msg) { heard.add("showDataError " + msg); }
        public void postLoginSucc(MyUserInfoBean o) { heard.add("loginSucc"); }
        public void postLoginFail(String msg) { heard.add("loginFail " + msg); }
        public void postSendVerifyFail(String msg) { heard.add("sendVerifyFail " + msg); }
        public void postSendVerifySucc(Object o) { heard.add("sendVerifySucc"); }
        public void postRegisterFail(String msg) { heard.add("registerFail " + msg); }
        public void postRegisterSucc(Object o) { heard.add("registerSucc"); }
        public void postForgetPwdSucc(Object o) { heard.add("forgetPwdSucc"); }
        public void postForgetPwdFail(String msg) { heard.add("forgetPwdFail " + msg); }
        public void postLoginThirdSucc(MyUserInfoBean o) { heard.add("loginThirdSucc"); }
        public void postLoginGuestSucc(MyUserInfoBean o) { heard.add("loginGuestSucc"); }
    }
}
