/*
 * Exercises the headset tab of the main screen against the simulated headset that
 * SimulatedHeadset.get returns for MAC: tests set values on the simulated headset and read the
 * views, or use the views and read the headset's fields. headsetTab opens the tab for this address
 * under the name MX1, and reopenOffline turns Bluetooth off and drops the connection so that the
 * same tab can be checked without a headset.
 */
package com.selviro.maoxin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.impl.rcsp.SimulatedHeadset;
import com.selviro.maoxin.AppHost;
import com.selviro.maoxin.R;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import java.util.Arrays;

/** The headset tab: battery, noise modes, switches and rename, against the simulated headset. */
public class HeadsetFragmentTest extends AppHost {

    /**
     * The address the tab is opened for and the simulated headset is looked up by.
     */
    private static final String MAC = "12:34:56:78:9A:01";

    /** Bluetooth goes off, the headset drops, the app falls back to the list and the user opens it again. */
    private Activity reopenOffline() {
        // Turns the adapter off and disconnects the controller's device in use; after settling,
        // tapping MX1 in the device list reopens the main screen with no connection.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        RCSPController.getInstance().disconnectDevice(RCSPController.getInstance().getUsingDevice());
        settle();
        return tap("MX1");
    }

    @Test
    public void batteryLevelsShowHideAndClear() {
        Activity main = headsetTab(MAC, "MX1", 1);
        // The simulated headset's starting levels appear: labels for both buds and the case, with
        // 80% and 60% among the texts.
        assertTrue(texts().containsAll(Arrays.asList("左耳", "80%", "右耳", "充电盒", "60%")));
        // setBattery(50, 0, 0) puts the left bud at 50 and the other two at 0, and the right bud
        // and case labels then disappear rather than showing 0%.
        SimulatedHeadset.get(MAC).setBattery(50, 0, 0);
        settle();
        assertEquals(50, ((ProgressBar) main.findViewById(R.id.pb_battery_left)).getProgress());
        assertTrue(texts().contains("50%"));
        assertFalse(texts().contains("右耳") || texts().contains("充电盒"));
        reopenOffline();
        // Offline, the labels remain but the earlier 50% is no longer shown.
        assertTrue(texts().contains("左耳") && !texts().contains("50%"));
    }

    @Test
    public void noiseModesAndAncDepth() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        Activity main = headsetTab(MAC, "MX1", 1);
        // Noise control starts with the off button selected.
        assertTrue(main.findViewById(R.id.rl_anc).isShown() && main.findViewById(R.id.iv_close).isSelected());
        main.findViewById(R.id.iv_dnoise).performClick();
        settle();
        SeekBar depth = main.findViewById(R.id.noise_seekbar);
        // The noise reduction button sets the headset's voiceMode to 1, and the transparent button
        // further down sets it to 2.
        assertEquals(1, headset.voiceMode);
        assertTrue(main.findViewById(R.id.iv_dnoise).isSelected() && depth.isShown());
        // The depth bar starts at 5; a touch at 80% of its width raises it, and the headset's left
        // current value for mode 1 must equal the bar.
        assertEquals(5, depth.getProgress());
        touch(depth, depth.getWidth() * 0.8f);
        settle();
        assertEquals(depth.getProgress(), headset.voiceModes.get(1).getLeftCurVal());
        assertTrue(depth.getProgress() > 5);
        main.findViewById(R.id.iv_transparent).performClick();
        settle();
        assertEquals(2, headset.voiceMode);
        // The depth bar is hidden once transparent mode is selected.
        assertTrue(main.findViewById(R.id.iv_transparent).isSelected() && !depth.isShown());
    }

    @Test
    public void switchesSetTheHeadsetAndWantAConnection() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        // Set before the tab opens, so the checked health switch shows the tab read the value from
        // the headset.
        headset.healthReminder = true;
        Activity main = headsetTab(MAC, "MX1", 1);
        SwitchButton play = main.findViewById(R.id.sb_play_mode);
        SwitchButton dual = main.findViewById(R.id.sb_double_device);
        SwitchButton health = main.findViewById(R.id.sb_health_remind);
        assertTrue(health.isChecked() && !play.isChecked());
        // A touch at x = 5 toggles each switch; the 400 ms wait lets the changes reach the headset
        // before the checks.
        touch(play, 5);
        touch(dual, 5);
        touch(health, 5);
        wait(400);
        assertTrue(play.isChecked() && dual.isChecked() && !health.isChecked());
        // Play mode switched on sets workMode 2, and switched off sets it back to 1.
        assertTrue(headset.workMode == 2 && headset.doubleConnection && !headset.healthReminder);
        touch(play, 5);
        touch(health, 5);
        wait(400);
        assertTrue(headset.workMode == 1 && !play.isChecked() && headset.healthReminder);

        play = reopenOffline().findViewById(R.id.sb_play_mode);
        touch(play, 5);
        wait(400);
        // Offline, the switch asks the user to connect Bluetooth and stays off.
        assertTrue(texts().contains("使用前请连接上手机蓝牙。进入手机蓝牙设置界面。"));
        assertFalse(play.isChecked());
    }

    @Test
    public void renameGoesToHeadsetLabelsAndSavedDevice() {
        Activity main = headsetTab(MAC, "MX1", 1);
        tap("设备名称");
        type("请输入设备名", "我的耳机");
        tap("确定");
        // A rename reaches the headset, both name labels and the device entry saved in
        // preferences.
        assertEquals("我的耳机", SimulatedHeadset.get(MAC).name);
        assertEquals("我的耳机", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("我的耳机", ((TextView) main.findViewById(R.id.tv_rename_name)).getText().toString());
        assertEquals("我的耳机", sp.getDevice(app, MAC).getName());
    }
}
