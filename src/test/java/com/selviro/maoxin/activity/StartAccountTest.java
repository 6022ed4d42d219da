/*
 * Walks the app from a cold start through the first-run privacy dialog, the splash ad and the
 * login screen's modes, against the stub server and the shadowed web view. type and click act on
 * views of the top activity by id, and logIn, register and toLogin are built from them, so each
 * test reaches the login screen before it acts. assertPage checks an H5 page and presses back,
 * which leaves the screen that opened it on top. Each test registers a different phone number.
 */
package com.selviro.maoxin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.maoxin.AppHost;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.util.SharePreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

import stubserver.StubServer;

/** Start, privacy, splash ad, login, register, reset, guest, third-party logins, agreement pages. */
public class StartAccountTest extends AppHost {

    /**
     * Writes the text straight into the view with this id and does not settle, so nothing is
     * checked until a later click submits.
     */
    private void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
    }

    /**
     * Clicks the view with this id and settles before returning, so the next assertion sees what
     * the click started.
     */
    private void click(int id) {
        top().findViewById(id).performClick();
        settle();
    }

    /** Past the splash ad (it runs out after 3 s) to the login screen. */
    private void toLogin() {
        startAgreed();
        wait(3000);
        assertEquals(LoginActivity.class, top().getClass());
    }

    private void logIn(String phone, String password) {
        type(R.id.et_number, phone);
        type(R.id.et_psw, password);
        click(R.id.tv_login);
    }

    /** Registers through the login screen's register mode (policy ticked) and returns to login. */
    private void register(String phone, String password) {
        // Ticks the policy box and switches to register mode, then requests a code and submits it
        // with the password; the policy must be ticked, because an unticked box makes the submit
        // button answer 未勾选协议.
        click(R.id.iv_policy);
        tap("立即 注册");
        type(R.id.et_number, phone);
        tap("获取验证码");
        type(R.id.et_vcode, StubServer.lastCode(phone));
        type(R.id.et_psw, password);
        click(R.id.tv_login);
        // 去登录 on the success dialog returns the screen to login mode.
        tap("去登录");
    }

    /** The H5 page on top shows this title and loads this server page, which the server serves. */
    private void assertPage(String title, String url) throws Exception {
        assertEquals(H5Activity.class, top().getClass());
        assertEquals(title, ((TextView) top().findViewById(R.id.tv_title)).getText().toString());
        // The loaded URL comes from the shadow web view, so a separate fetch through URL checks
        // that the stub server really serves the page; a failed fetch throws and fails the test.
        assertEquals(url, shadowOf((WebView) top().findViewById(R.id.wb)).getLastLoadedUrl());
        new URL(url).openStream().close();
        click(R.id.iv_back);
    }

    @Test
    public void firstRunPrivacyAdThenLoginAndLaterStartWithSession() throws Exception {
        start();
        // The dialog text carries two clickable spans: the first opens the user agreement and the
        // second the privacy policy, as the page titles checked below show.
        TextView text = find("在正式启动App前请阅读App的《用户协议》和《隐私政策》,特向你说明以下情况:");
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        settle();
        assertPage("用户协议", Constant.HTML_SERVICE_AGREE);
        links[1].onClick(text);
        settle();
        assertPage("隐私政策", Constant.HTML_PRIVACY);
        tap("不同意并退出");
        // Refusing closes the app, so no activity is left on top.
        assertNull(top());

        start();
        tap("同意");
        ImageView ad = top().findViewById(R.id.iv_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertNotNull(ad.getDrawable());
        // The skip button counts down from 3.
        assertTrue(texts().contains("跳过 3"));
        wait(3000);
        assertEquals(LoginActivity.class, top().getClass());
        // Agreeing saves SP_INSTALL; the later start passes the dialog without tapping 同意.
        assertTrue(sp.getBoolean(app, SharePreferencesUtil.SP_INSTALL, false));

        // A saved user_info with a token and a uid, followed by a new process, lets the start
        // restore the session: skipping the ad goes straight to the device list, and Address takes
        // t1 and 10009 from that JSON.
        sp.putString(app, SharePreferencesUtil.SP_USER_INFO, "{\"token\":\"t1\",\"userInfo\":{\"uid\":\"10009\"}}");
        freshProcess();
        start();
        click(R.id.ll_skip);
        assertEquals(DeviceListActivity.class, top().getClass());
        assertEquals("t1", Address.TOKEN);
        assertEquals("10009", Address.UID);
    }

    @Test
    public void logInChecksFormatThenServer() {
        toLogin();
        register("13900000002", "abc12345");
        // A ten-digit phone and an all-digit password both get the format message without reaching
        // the server, while the well-formed but wrong abc99999 gets the server's 密码错误.
        logIn("1390000000", "abc12345");
        assertTrue(texts().contains("手机号或密码格式错误"));
        tap("确定");
        logIn("13900000002", "12345678");
        assertTrue(texts().contains("手机号或密码格式错误"));
        tap("确定");
        logIn("13900000002", "abc99999");
        assertTrue(texts().contains("密码错误"));
        tap("确定");
        logIn("13900000002", "abc12345");
        assertEquals(DeviceListActivity.class, top().getClass());
        // A logged-in user sees the user icon; the guest test expects it GONE.
        assertEquals(View.VISIBLE, top().findViewById(R.id.iv_user).getVisibility());
        // The session is saved under user_info, holding the userName and the token that
        // Address.TOKEN now has.
        assertTrue(sp.getString(app, "user_info").contains("\"userName\":\"13900000002\""));
        assertTrue(sp.getString(app, "user_info").contains(Address.TOKEN));
    }

    @Test
    public void registerWithSmsCode() {
        toLogin();
        click(R.id.iv_policy);
        tap("立即 注册");
        type(R.id.et_number, "13900000003");
        tap("获取验证码");
        assertEquals("验证码发送成功", toast());
        // The code button counts down from 59s, one step per second.
        assertTrue(texts().contains("59s"));
        wait(1000);
        assertTrue(texts().contains("58s"));
        String code = StubServer.lastCode("13900000003");
        // Picks a code that cannot match the real one: 000000, or 111111 if 000000 happens to be
        // the code that was sent.
        type(R.id.et_vcode, "000000".equals(code) ? "111111" : "000000");
        type(R.id.et_psw, "abc12345");
        click(R.id.tv_login);
        assertTrue(texts().contains("验证码错误"));
        tap("确定");
        type(R.id.et_vcode, code);
        type(R.id.et_psw, "abc12345");
        click(R.id.tv_login);
        assertTrue(texts().contains("注册成功"));
        tap("去登录");
        // The submit button reads 登录 again, which shows the screen left register mode.
        assertEquals("登录", ((TextView) top().findViewById(R.id.tv_login)).getText().toString());
        logIn("13900000003", "abc12345");
        assertEquals(DeviceListActivity.class, top().getClass());
    }

    @Test
    public void resetForgottenPassword() {
        toLogin();
        register("13900000004", "abc12345");
        wait(60000); // the register countdown runs out
        tap("忘记密码？");
        type(R.id.et_number, "13900000004");
        tap("获取验证码");
        type(R.id.et_vcode, StubServer.lastCode("13900000004"));
        type(R.id.et_psw, "xyz12345");
        click(R.id.tv_login);
        assertTrue(texts().contains("密码重置成功"));
        tap("去登录");
        // The old password now gets 密码错误, and only the reset one logs in.
        logIn("13900000004", "abc12345");
        assertTrue(texts().contains("密码错误"));
        tap("确定");
        logIn("13900000004", "xyz12345");
        assertEquals(DeviceListActivity.class, top().getClass());
    }

    @Test
    public void guestLoginHidesUserEntry() {
        toLogin();
        click(R.id.iv_policy);
        tap("游客模式");
        assertEquals(DeviceListActivity.class, top().getClass());
        assertEquals(View.GONE, top().findViewById(R.id.iv_user).getVisibility());
        // Guest mode sets login_guest and still saves a session holding the token that Address
        // has.
        assertTrue(sp.getBoolean(app, "login_guest", false));
        assertTrue(sp.getString(app, "user_info").contains(Address.TOKEN));
    }

    @Test
    public void weChatAndQqNotInstalledAndPolicyUnticked() {
        toLogin();
        // Each of the four entry points is refused with the same toast while the policy is
        // unticked; the toast shadow is reset before each click, so a toast from the previous
        // round cannot satisfy the check.
        for (int id : new int[]{R.id.tv_login, R.id.tv_guest_mode, R.id.login_wechat, R.id.login_qq}) {
            ShadowToast.reset();
            click(id);
            assertEquals("未勾选协议", toast());
        }
        click(R.id.iv_policy);
        // With the policy ticked, the two third-party logins report that their clients are not
        // installed, and the login screen stays on top.
        click(R.id.login_wechat);
        assertEquals("您的设备未安装微信客户端", toast());
        click(R.id.login_qq);
        assertEquals("您的设备未安装QQ", toast());
        assertEquals(LoginActivity.class, top().getClass());
    }

    @Test
    public void agreementPagesFromLogin() throws Exception {
        toLogin();
        // The login screen's 《服务协议》 link loads HTML_SERVICE_AGREE under the title 服务协议, while the
        // privacy dialog loads the same URL under 用户协议.
        tap("《服务协议》");
        assertPage("服务协议", Constant.HTML_SERVICE_AGREE);
        tap("《隐私政策》");
        assertPage("隐私政策", Constant.HTML_PRIVACY);
        assertEquals(LoginActivity.class, top().getClass());
    }
}
