/*
 * Tests the mine tab of a logged-in user against the stub server: the user row, guest mode, the
 * version check, customer service, log-out, an expired token and the web pages. mineTab reaches
 * the tab through an open device. assertPage taps a row, checks the H5 page's title, address and
 * served content, then finishes the page so the next row is tapped from the same screen.
 */
package com.selviro.maoxin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.selviro.maoxin.LoggedInHost;
import com.selviro.maoxin.R;
import com.selviro.maoxin.activity.H5Activity;
import com.selviro.maoxin.activity.LoginActivity;
import com.selviro.maoxin.activity.MainActivity;
import com.selviro.maoxin.activity.PersonalInformationActivity;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.model.ApiService;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.TimeStampSignUtil;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

/** The mine tab and its pages from the app's start. */
public class MineFragmentTest extends LoggedInHost {

    private Activity mineTab(String phone) {
        openDevice(phone);
        return tap("我的");
    }

    @Test
    public void userInfoFromTheServerOpensPersonalInformation() {
        mineTab("13900000201");
        // The row is labelled 用户 plus the last four digits of 13900000201.
        tap("用户0201");
        assertTrue(top() instanceof PersonalInformationActivity);
        assertTrue(texts().containsAll(Arrays.asList("用户0201", "13900000201")));
    }

    @Test
    public void aGuestGetsNoPersonalInformation() {
        // A saved device lets the guest open MX1 from the list; waiting three seconds passes the
        // splash ad before the policy box is ticked.
        sp.addDevice(app, new DeviceInfoBean("00:11:22:33:44:55", "MX1", 1));
        startAgreed();
        wait(3000).findViewById(R.id.iv_policy).performClick();
        tap("游客模式");
        tap("MX1");
        tap("我的");
        // The guest label is not fixed by the test, so the first text starting with 游客 is used;
        // tapping it leaves MainActivity on top instead of opening personal information.
        String guest = texts().stream().filter(t -> t.startsWith("游客")).findFirst().get();
        assertTrue(tap(guest) instanceof MainActivity);
    }

    @Test
    public void appUpgradeOffersTheMarketOnlyForANewerVersion() {
        mineTab("13900000202");
        tap("App升级");
        assertTrue(texts().contains("当前为最新版本"));
        tap("确定");
        top().finish();
        settle();
        // With the installed versionCode set to 9, the upgrade row offers V_1.9.3, and 去更新 starts
        // the market page for this package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 9;
        tap("MX1");
        tap("我的");
        tap("V_1.9.2(发现新版本 V_1.9.3)");
        tap("去更新");
        assertEquals("market://details?id=com.selviro.maoxin", started.get(started.size() - 1).getDataString());
    }

    @Test
    public void customerServiceIsNotSupportedHere() {
        mineTab("13900000203");
        tap("联系客服");
        assertEquals("当前版本不支持", toast());
    }

    @Test
    public void logOutEndsTheSession() {
        mineTab("13900000204");
        // Keeps the token before logging out, so the server can be asked about it afterwards: it
        // answers 1003, and the saved user info is empty.
        String token = Address.TOKEN;
        tap("退出登录");
        assertTrue(texts().contains("是否退出当前账户？"));
        assertTrue(tap("是") instanceof LoginActivity);
        assertEquals("", sp.getString(app, SharePreferencesUtil.SP_USER_INFO, ""));
        assertEquals(1003, serverInfo(token, Address.UID).getErrorCode());
    }

    @Test
    public void staleTokenGoesBackToLogin() {
        openDevice("13900000205");
        // Logging out through the API, outside the app, leaves the app holding a token the server
        // has dropped; opening the mine tab then goes to login with an expiry toast and clears
        // user_info.
        ApiService.API.postLogout(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN).blockingFirst();
        assertTrue(tap("我的") instanceof LoginActivity);
        assertEquals("登录已过期，请重新登录", toast());
        assertEquals("", sp.getString(app, SharePreferencesUtil.SP_USER_INFO, ""));
    }

    @Test
    public void aboutPrivacyAndAgreementsOpenTheServerPages() throws Exception {
        mineTab("13900000206");
        // The mine tab's rows load web/about, web/privacy and web/serviceAgree; on personal
        // information, 服务协议 loads the same serviceAgree page.
        assertPage("关于我们", "关于我们", "about");
        assertPage("隐私政策", "隐私政策", "privacy");
        assertPage("用户协议", "用户协议", "serviceAgree");
        tap("用户0206");
        assertPage("服务协议", "服务协议", "serviceAgree");
        assertPage("隐私政策", "隐私政策", "privacy");
    }

    /** Taps the row: the H5 page shows the title and loads the server's page, which the server serves. */
    private void assertPage(String row, String title, String page) throws Exception {
        tap(row);
        assertTrue(top() instanceof H5Activity);
        // The first text on the H5 page is taken as its title.
        assertEquals(title, texts().get(0));
        String url = shadowOf((WebView) top().findViewById(R.id.wb)).getLastLoadedUrl();
        // Each page URL is HOST + web/ + the page + ?lang=zh, for example HOST +
        // web/about?lang=zh.
        assertEquals(Address.HOST + "web/" + page + "?lang=zh", url);
        try (InputStream in = new URL(url).openStream()) {
            // The served body must contain an <h2> heading.
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("<h2>"));
        }
        // Finishing the page returns to the screen that opened it for the next row.
        top().finish();
        settle();
    }
}
