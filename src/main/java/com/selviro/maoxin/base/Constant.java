/*
 * Holds app-wide settings and lookup tables as static fields: mutable flags and values shared
 * across the app, web page addresses built from a host and a language code, and parallel
 * label/code arrays for assignable click actions. The non-final fields are plain public statics
 * with no synchronization, so any code may overwrite them at any time, and every reader sees the
 * latest value.
 */
package com.selviro.maoxin.base;

import com.blankj.utilcode.util.PathUtils;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;

import java.util.List;

public class Constant {

    public static int WORK_MODE = 1;


    public static final int STATUS_NORMAL = 0x01;

    /**
     * 声音的基准增益
     */
    public static final float EQ_BASE_VALUE = 10f;


    public static String LANGUAGE = "zh";

    /**
     * These three page addresses are built once, when the class is initialized, from the LANGUAGE
     * value at that moment, which is "zh" because LANGUAGE is declared first; assigning LANGUAGE
     * later does not rebuild them.
     */
    public static String HTML_SERVICE_AGREE = Address.HOST + "web/serviceAgree?lang=" + LANGUAGE;
    public static String HTML_PRIVACY = Address.HOST + "web/privacy?lang=" + LANGUAGE;
    public static String HTML_ABOUT = Address.HOST + "web/about?lang=" + LANGUAGE;
    public static String product_instructions = "http://product.example/index.php/home/web/instructionsPage?id=";

    public static final String DATA = "data";
    /**
     * Stays null until some code assigns it, so readers must check for null first.
     */
    public static List<ADVInfoResponse.KeySettings> keySettingsList;

    public static boolean DOUBLE_CONNECT;

    public static final int STATUS_FORCE_KILLED = -1;

    /**
     * strings and ints are parallel arrays: index i pairs a label with a code, e.g. index 2 pairs
     * the third label with code 3. Both arrays must keep the same length and order.
     */
    public static class CLICK {
        public static final String[] strings = new String[]{"无", "播放/暂停", "上一首", "下一首", "音量-", "音量+"};
        public static final int[] ints = new int[]{0, 5, 3, 4, 10, 9};
    }

    /**
     * Same parallel layout as CLICK, with three entries: index 1 pairs the second label with code
     * 12.
     */
    public static class CLICK_THREE {
        public static final String[] strings = new String[]{"无", "语音助手", "游戏模式"};
        public static final int[] ints = new int[]{0, 12, 13};
    }

    //判断是否有更新文件
    public static boolean isCanUpgrade = false;
    /**
     * The path is fixed when the class is initialized, from the external-first app data directory,
     * and does not change while the process runs.
     */
    public static final String OTA_FILE_PATH = PathUtils.getAppDataPathExternalFirst() + "/ota/update_1010.ufw";


    public static String LINK_TIANMAO = "https://m.tb.cn/h.5O260d8";

    //登录方式
    public static class LoginMode {
        public static final String WECHAT = "1";
        public static final String QQ = "2";
    }

    //耳机左右
    public static class EAR {
        public static final int LEFT = 1;
        public static final int RIGHT = 2;
    }

    public static class NoiseMode {
        public static final int ON = 1;
        public static final int OFF = 0;
        public static final int TRANSPARENCY = 2;
    }

}
