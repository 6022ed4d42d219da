/*
 * Checks the products tab, reached through an open device and 发现, against the lists the stub
 * server serves: the ad and course banners, the product slots, the manual list and the questions.
 * productsTab waits two seconds for the lists, pager reaches the ViewPager inside a banner, and
 * page reads the title and URL of the H5 page on top. One test changes Constant.LANGUAGE, and
 * chinese puts it back to zh after every test, so the next test requests Chinese lists.
 */
package com.selviro.maoxin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.selviro.maoxin.LoggedInHost;
import com.selviro.maoxin.R;
import com.selviro.maoxin.activity.H5Activity;
import com.selviro.maoxin.activity.JumpLinkHintActivity;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.Constant;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

/** The products tab from the app's start, with the server's ads, videos, products and questions. */
public class ProductFragmentTest extends LoggedInHost {

    @After
    public void chinese() {
        Constant.LANGUAGE = "zh";
    }

    /** The products tab of an open device once its lists have come. */
    private Activity productsTab(String phone) {
        openDevice(phone);
        tap("发现");
        // Two seconds lets the list requests answer before settle returns the top activity.
        wait(2000);
        return settle();
    }

    private static ViewPager pager(Activity main, int banner) {
        // The banner view holds its ViewPager as its first child.
        return (ViewPager) ((ViewGroup) main.findViewById(banner)).getChildAt(0);
    }

    /** The H5 page on top: its title and the address it loads. */
    private String page() {
        assertTrue(top() instanceof H5Activity);
        // Title and URL are joined with a space, so one assertEquals checks both.
        return texts().get(0) + " " + shadowOf((WebView) top().findViewById(R.id.wb)).getLastLoadedUrl();
    }

    @Test
    public void adBannerOpensTheLinkHintThenTheBrowser() {
        Activity main = productsTab("13900000101");
        ViewPager ads = pager(main, R.id.banner_advertising);
        // The server sends two ads.
        assertEquals(2, ads.getAdapter().getCount());
        ImageView first = (ImageView) ads.getChildAt(0);
        assertNotNull(first.getDrawable());
        first.performClick();
        settle();
        // An ad first opens the hint page that shows the link; only 继续访问 starts a VIEW intent for
        // it.
        assertTrue(top() instanceof JumpLinkHintActivity);
        assertTrue(texts().contains(Address.HOST + "web/ad1"));
        tap("继续访问");
        Intent browser = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Address.HOST + "web/ad1", browser.getDataString());

        // Launched directly with mx.example/shop, a link with no scheme, the hint page answers
        // 网址错误.
        launch(new Intent(app, JumpLinkHintActivity.class).putExtra("link", "mx.example/shop"));
        tap("继续访问");
        assertEquals("网址错误", toast());
    }

    @Test
    public void courseBannerTitleFollowsThePageAndTheListPlaysACourse() {
        Activity main = productsTab("13900000102");
        assertTrue(texts().contains("MX1 配对操作视频"));
        // The title under the course banner follows the banner's current page.
        pager(main, R.id.banner_course).setCurrentItem(1);
        assertTrue(texts().contains("MX1 降噪操作视频"));
        // The course row opens the full list, and tapping an entry opens its video page.
        main.findViewById(R.id.ll_course).performClick();
        settle();
        tap("MX1 降噪");
        assertEquals("视频教程 " + Address.HOST + "web/video2", page());
    }

    @Test
    public void productSlotsAndListOpenManuals() {
        productsTab("13900000103");
        tap("MX2 运动耳机");
        assertEquals("产品说明书 " + Address.HOST + "web/manual2", page());
        top().finish();
        settle().findViewById(R.id.ll_specification).performClick();
        settle();
        assertTrue(texts().containsAll(Arrays.asList("MX1 降噪耳机", "MX2 运动耳机", "MX3 游戏耳机")));
        tap("MX3 游戏耳机");
        assertEquals("产品说明书 " + Address.HOST + "web/manual3", page());

        // Three finishes close the manual, the list and the main screen, leaving the device list
        // where MX1 is tapped.
        for (int i = 0; i < 3; i++) {
            top().finish();
            settle();
        }
        Constant.LANGUAGE = "en";
        tap("MX1");
        tap("发现");
        Activity main = wait(2000);
        // In English, MX1 ANC earbuds fills the first slot while the second and third are
        // INVISIBLE.
        assertTrue(texts().contains("MX1 ANC earbuds"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_product2).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_product3).getVisibility());

        top().finish();
        settle();
        Constant.LANGUAGE = "fr"; // no products in this language
        tap("MX1");
        tap("发现");
        main = wait(2000);
        // With no products, even the first slot is INVISIBLE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_product1).getVisibility());
    }

    @Test
    public void twoQuestionsShowTheRowOpensAllAndRowsBeforeTheirListsSayNoMore() {
        openDevice("13900000105");
        Activity main = tap("发现");
        // Before the lists arrive, each row answers 没有更多了 instead of opening anything.
        for (int row : new int[]{R.id.ll_course, R.id.ll_specification, R.id.ll_problem}) {
            main.findViewById(row).performClick();
            assertEquals("没有更多了", toast());
        }
        wait(2000);
        assertTrue(texts().contains("如何恢复出厂设置？"));
        // 如何升级固件？ is not shown on the tab, yet the full list opened from the question row has it,
        // and it opens web/question3.
        assertTrue(!texts().contains("如何升级固件？"));
        main.findViewById(R.id.ll_problem).performClick();
        settle();
        tap("如何升级固件？");
        assertEquals("如何升级固件？ " + Address.HOST + "web/question3", page());
    }
}
