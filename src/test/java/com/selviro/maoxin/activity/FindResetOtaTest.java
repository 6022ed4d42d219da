/*
 * Tests the find-headset, factory-reset and firmware-update screens reached from the headset tab.
 * Location comes from a shadow LocationManager fed with fix. Sound playback is observed through
 * ShadowMediaPlayer hooks, and installed map apps through the shadow package manager. The firmware
 * tests compare the file at Constant.OTA_FILE_PATH with the stub server's firmware file, and check
 * the bytes and version the SimulatedHeadset ends up with.
 */
package com.selviro.maoxin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.impl.rcsp.SimulatedHeadset;
import com.selviro.maoxin.AppHost;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.bean.DeviceInfoBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Find headset, reset and firmware update, opened from the headset tab. */
public class FindResetOtaTest extends AppHost {

    private static final String MAC = "12:34:56:78:9A:21";

    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void findHeadsetOnTheMapSoundAndNavigation() {
        // Permission, provider and position are set before headsetTab, so the connection saves
        // latitude "31.2304" for the headset.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = app.getSystemService(LocationManager.class);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).simulateLocation(fix(31.2304, 121.4737)); // where the headset connects
        headsetTab(MAC, "MX1", 1);
        DeviceInfoBean saved = sp.getDevice(app, MAC);
        assertEquals("31.2304", saved.getLatitude());
        View find = tap("查找耳机").getWindow().getDecorView();
        // 0.0045 degrees of latitude is about 500 m, which the screen shows as "499m".
        shadowOf(location).simulateLocation(fix(31.2349, 121.4737)); // the phone now 499 m north
        settle();
        assertTrue(find.findViewById(R.id.ll_device_location).isShown());
        assertEquals(TimeUtils.millis2String(saved.getLastConnectTime()), text(find, R.id.tv_time));
        assertEquals("499m", text(find, R.id.tv_distance));

        MediaPlayer[] player = new MediaPlayer[1];
        // The info provider lets any data source prepare, and the create listener captures the
        // player the screen makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        // The first touch at x = 5 only raises the volume warning and creates no player. After
        // confirming, the player plays, and a second touch takes it to END.
        touch(find.findViewById(R.id.sb_play), 5);
        settle();
        assertNull(player[0]);
        assertTrue(texts().contains("音量警告"));
        tap("确定");
        assertTrue(player[0].isPlaying());
        touch(find.findViewById(R.id.sb_play), 5);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());

        find.findViewById(R.id.rv_guide).performClick();
        settle();
        // This screen's toasts (ToastUtils) carry their text in their own view.
        assertEquals("没有可用地图", text(ShadowToast.getLatestToast().getView(), android.R.id.message));
        PackageInfo amap = new PackageInfo();
        amap.packageName = FindHeadsetActivity.GAODEMAP_PACKAGENAME;
        // Once the map package is installed, the guide button offers it. The navigation intent
        // targets that package, with the headset's saved position and not the phone's.
        shadowOf(app.getPackageManager()).installPackage(amap);
        find.findViewById(R.id.rv_guide).performClick();
        settle();
        tap("高德地图");
        Intent navigate = started.get(started.size() - 1);
        Uri uri = navigate.getData();
        assertEquals(FindHeadsetActivity.GAODEMAP_PACKAGENAME, navigate.getPackage());
        assertEquals(31.2304, Double.parseDouble(uri.getQueryParameter("lat")), 1e-9);
        assertEquals(121.4737, Double.parseDouble(uri.getQueryParameter("lon")), 1e-9);
    }

    @Test
    public void restoreDefaultsResetsAndDropsTheHeadset() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        headsetTab(MAC, "MX1", 1);
        headset.workMode = 2;
        // A non-default work mode and a custom EQ are set so the reset can be seen to return the
        // mode to 1 and clear custom_eq1.
        sp.putString(app, "custom_eq1", "[{\"name\":\"人声\"}]");
        tap("恢复出厂设置");
        tap("恢复默认设置");
        tap("确定");
        assertEquals(1, headset.workMode);
        assertEquals("", sp.getString(app, "custom_eq1"));
        assertFalse(RCSPController.getInstance().isDeviceConnected());
        assertTrue(top() instanceof DeviceListActivity);
        assertTrue(texts().contains("暂无设备，请添加设备") && !texts().contains("MX1"));
    }

    @Test
    public void newerFirmwareDownloadsAndUpdatesTheHeadset() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        headsetTab(MAC, "MX1", 1);
        assertTrue(texts().toString().contains("新版本V_0.1.1有助于您获得更好的体验"));
        File firmware = new File(Constant.OTA_FILE_PATH);
        long size = new File("stubs/server/firmware/update_0001_11.ufw").length();
        // Opening the tab already downloaded the firmware, and it is as large as the stub server's
        // file.
        assertEquals(size, firmware.length());
        tap("现在更新");
        assertTrue(top() instanceof OTAActivity && texts().contains("发现新版本"));

        headset.setBattery(0, 80, 60);
        settle();
        tap("立即升级");
        // With the first battery value 0 the upgrade is refused for not being in dual-ear mode.
        // With 50 it is refused for low battery, and 80 passes.
        assertEquals("双耳模式下才能升级", toast());
        headset.setBattery(50, 80, 60);
        settle();
        tap("立即升级");
        assertEquals("耳机电量低", toast());
        headset.setBattery(80, 80, 60);
        settle();
        AudioManager audio = app.getSystemService(AudioManager.class);
        shadowOf(audio).setIsMusicActive(true);
        tap("立即升级");
        assertEquals("请停止耳机所有的操作", toast());
        shadowOf(audio).setIsMusicActive(false);
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // The toast text is the same as the one before, so resetting makes sure the one read comes
        // from this tap.
        ShadowToast.reset();
        tap("立即升级");
        assertEquals("请停止耳机所有的操作", toast());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);

        File away = new File(firmware.getPath() + ".away");
        // With the file moved away, the upgrade fails and shows the failure reasons without
        // sending a byte. Restoring the file lets the retry send it all.
        assertTrue(firmware.renameTo(away));
        tap("立即升级");
        wait(500);
        assertTrue(texts().contains("有可能失败的原因") && headset.firmwareReceived == 0);
        assertTrue(away.renameTo(firmware));
        tap("重新升级");
        wait(500);
        assertTrue(texts().contains("升级成功，快去体验吧"));
        assertEquals(size, headset.firmwareReceived);
        tap("我知道了");
        assertTrue(top() instanceof DeviceListActivity);
        // The headset now reports the new version, so reopening it no longer offers the update.
        assertEquals("V_0.1.1", headset.versionName);
        tap("MX1");
        assertFalse(texts().contains("现在更新"));
    }

    @Test
    public void upgradeStartsOnceAndNotAfterLeaving() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        headsetTab(MAC, "MX1", 1);
        headset.setBattery(80, 80, 60);
        tap("现在更新");
        tap("立即升级");
        top().findViewById(R.id.iv_back).performClick();
        wait(1000);
        // Leaving the screen right after tapping cancels the upgrade before anything is sent.
        assertFalse(Address.IS_OTA);
        assertEquals(0, headset.firmwareReceived);

        tap("我的");
        View upgrade = tap("固件升级").findViewById(R.id.rl_upgrade);
        upgrade.performClick();
        // A second click while the upgrade runs does not start another one, so the bytes received
        // equal one copy of the file.
        upgrade.performClick();
        wait(1000);
        assertTrue(texts().contains("升级成功，快去体验吧"));
        assertEquals(new File(Constant.OTA_FILE_PATH).length(), headset.firmwareReceived);
    }

    @Test
    public void olderFirmwareWithATwoDigitPartIsOffered() {
        // Versions compare part by part as numbers: in 0.0.12 against 0.1.1 the second part, 0, is
        // below 1, so the update is offered even though 12 is more than 1.
        SimulatedHeadset.get(MAC).versionName = "V_0.0.12";
        headsetTab(MAC, "MX1", 1);
        assertTrue(texts().contains("现在更新"));
        tap("稍后");
        tap("我的");
        assertTrue(texts().contains("V_0.0.12（发现新版本V_0.1.1）"));
    }

    @Test
    public void sameFirmwareIsLatest() {
        // An equal version gives no prompt, and the update screen shows "已是最新版本" with no upgrade
        // button.
        SimulatedHeadset.get(MAC).versionName = "V_0.1.1";
        headsetTab(MAC, "MX1", 1);
        assertFalse(texts().contains("现在更新"));
        tap("我的");
        tap("固件升级");
        assertTrue(top() instanceof OTAActivity && texts().contains("已是最新版本") && !texts().contains("立即升级"));
    }
}
