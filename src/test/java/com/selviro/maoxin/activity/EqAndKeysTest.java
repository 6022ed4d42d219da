/*
 * Tests the EQ and key-function screens of a connected headset. Each test takes the
 * SimulatedHeadset for MAC and then opens the headset tab. Each change is checked on the headset
 * object (eq mode and values, keySettings) and in sp (eq_mode1, custom_eq1). addCustomEq opens the
 * naming dialog with iv_add_mode, types into the field whose hint is "自定义一" and confirms.
 */
package com.selviro.maoxin.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.SimulatedHeadset;
import com.selviro.maoxin.AppHost;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.bean.DeviceInfoBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** EQ and key functions, opened from the headset tab. */
public class EqAndKeysTest extends AppHost {

    private static final String MAC = "12:34:56:78:9A:11";

    private void addCustomEq(Activity eq, String name) {
        eq.findViewById(R.id.iv_add_mode).performClick();
        settle();
        type("自定义一", name);
        tap("确定");
    }

    @Test
    public void presetsAndCustomEq() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        headsetTab(MAC, "MX1", 1);
        Activity eq = tap("EQ设置");
        tap("摇滚");
        // Preset mode numbers start at 0, so the second preset stores 1 both on the headset and in
        // eq_mode1. On reopening, that is why tv_preset_mode2 is the one selected.
        assertEquals(1, headset.eq.getMode());
        assertEquals(1, sp.getInt(app, "eq_mode1"));
        eq.findViewById(R.id.iv_back).performClick();
        settle();
        eq = tap("EQ设置");
        assertTrue(eq.findViewById(R.id.tv_preset_mode2).isSelected());

        addCustomEq(eq, "人声");
        tap("人声");
        // The first custom entry is stored as mode 13, the second as 14. Selecting one sends the
        // headset the values of its first eqPresets entry.
        assertEquals(13, sp.getInt(app, "eq_mode1"));
        assertArrayEquals(headset.eqPresets.get(0).getValue(), headset.eq.getValue());
        SeekBar band3 = eq.findViewById(R.id.seekbar_3);
        // A touch at 90% of the bar's width raises band 3. The headset then switches to mode 6,
        // and custom_eq1 keeps the new gain as the third number of the saved array.
        touch(band3, band3.getWidth() * 0.9f);
        settle();
        byte gain = headset.eq.getValue()[2];
        assertTrue(gain > 0 && headset.eq.getMode() == 6);
        assertTrue(sp.getString(app, "custom_eq1").contains("[0,0," + gain + ",0"));

        addCustomEq(eq, "低音");
        // With two custom entries the add button is hidden. Deleting one shows it again.
        assertFalse(eq.findViewById(R.id.iv_add_mode).isShown());
        ((RecyclerView) eq.findViewById(R.id.rv_add_mode)).getChildAt(0).performLongClick();
        settle();
        assertTrue(texts().contains("确认删除改音效？"));
        tap("确定");
        assertFalse(texts().contains("人声") || sp.getString(app, "custom_eq1").contains("人声"));
        assertTrue(texts().contains("低音") && eq.findViewById(R.id.iv_add_mode).isShown());
        // The deleted entry was the selected one, so the selection falls back to mode 0.
        assertEquals(0, sp.getInt(app, "eq_mode1"));
    }

    @Test
    public void deletingCustomEqAboveSelectedKeepsSelection() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        headsetTab(MAC, "MX1", 1);
        Activity eq = tap("EQ设置");
        addCustomEq(eq, "人声");
        addCustomEq(eq, "低音");
        tap("低音");
        assertEquals(14, sp.getInt(app, "eq_mode1"));
        hold(((RecyclerView) eq.findViewById(R.id.rv_add_mode)).getChildAt(0));
        tap("确定");
        // Deleting the entry above the selected one moves the selected entry from 14 to 13. It
        // stays selected, and later band changes are saved under its name.
        assertEquals(13, sp.getInt(app, "eq_mode1"));
        TextView remaining = find("低音");
        assertTrue(remaining.isSelected());
        SeekBar band3 = eq.findViewById(R.id.seekbar_3);
        touch(band3, band3.getWidth() * 0.9f);
        settle();
        byte gain = headset.eq.getValue()[2];
        assertTrue(gain > 0 && headset.eq.getMode() == 6);
        assertTrue(sp.getString(app, "custom_eq1").contains("低音") && sp.getString(app, "custom_eq1").contains("[0,0," + gain + ",0"));
    }

    @Test
    public void customEqNamedBeforeTheHeadsetAnswersWaitsForIt() {
        startAgreed();
        wait(3000).findViewById(R.id.iv_policy).performClick();
        tap("游客模式");
        Address.currentSelectDevice = new DeviceInfoBean(MAC, "MX1", 1); // chosen, not connected: no presets
        Activity eq = launch(new Intent(app, EQSettingActivity.class));
        addCustomEq(eq, "人声");
        assertTrue(texts().contains("自定义EQ名称"));
        // With no presets from the headset, the naming dialog stays open and nothing is written to
        // custom_eq1.
        assertEquals("", sp.getString(app, "custom_eq1"));
    }

    private List<String> keyLabels(Activity keys) {
        return Arrays.asList(((TextView) keys.findViewById(R.id.tv_click)).getText().toString(),
                ((TextView) keys.findViewById(R.id.tv_double_click)).getText().toString(),
                ((TextView) keys.findViewById(R.id.tv_three_click)).getText().toString(),
                ((TextView) keys.findViewById(R.id.tv_long_press)).getText().toString());
    }

    @Test
    public void keyFunctionsPerEarAndAction() {
        SimulatedHeadset headset = SimulatedHeadset.get(MAC);
        headsetTab(MAC, "MX1", 1);
        Activity keys = tap("按键设置");
        assertEquals(Arrays.asList("播放/暂停", "上一首", "语音助手", "音量-"), keyLabels(keys));
        tap("右耳");
        assertEquals(Arrays.asList("播放/暂停", "下一首", "游戏模式", "音量+"), keyLabels(keys));
        tap("长按");
        ((NumberPicker) view(R.id.pv_pick_view)).setValue(2);
        tap("确定");
        assertEquals("上一首", keyLabels(keys).get(3));
        // 8 entries: each of the two ears has four actions.
        assertEquals(8, headset.keySettings.size());
        for (ADVInfoResponse.KeySettings key : headset.keySettings) {
            if (key.getKeyNum() == 2 && key.getAction() == 4) {
                assertEquals(3, key.getFunction());
            }
        }
    }
}
