package com.selviro.maoxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selviro.maoxin.activity.LoginActivity;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.PublicBean;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.model.ApiService;
import com.selviro.maoxin.util.HMACSHA1;
import com.selviro.maoxin.util.TimeStampSignUtil;

import org.junit.Before;

import stubserver.StubServer;

/**
 * The start of the tests that need an account: a phone account registered on the server, logged
 * in on the login screen and a saved device opened from the device list. The app is as new as the server's version unless
 * a test says otherwise.
 */
public abstract class LoggedInHost extends AppHost {

    protected static final String PASSWORD = "abc12345";

    @Before
    public void currentVersion() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 10;
    }

    /** Registers the phone through the server's API, as the register screen does. */
    protected void register(String phone) {
        ApiService.API.postSendVerify(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), phone, "1", "1").blockingFirst();
        ApiService.API.postRegister(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), phone, StubServer.lastCode(phone),
                HMACSHA1.hmacSha1(PASSWORD, Address.KEY)).blockingFirst();
    }

    /** Logs in on the login screen (from the app's start unless it shows) and returns what follows. */
    protected Activity logIn(String phone, String password) {
        if (!(top() instanceof LoginActivity)) {
            startAgreed();
            wait(3000);
        }
        type("请输入手机号", phone);
        type("请输入密码", password);
        if (!top().findViewById(R.id.iv_policy).isSelected()) {
            top().findViewById(R.id.iv_policy).performClick();
        }
        return tap("登录");
    }

    /** Registered, logged in, the saved device tapped in the device list: the main screen. */
    protected Activity openDevice(String phone) {
        register(phone);
        sp.addDevice(app, new DeviceInfoBean("00:11:22:33:44:55", "MX1", 1));
        logIn(phone, PASSWORD);
        return tap("MX1");
    }

    /** The server's answer to the user-info request with this token. */
    protected static PublicBean<MyUserInfoBean> serverInfo(String token, String uid) {
        return ApiService.API.postGetOtherInfo(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), token, uid).blockingFirst();
    }
}
