/*
 * Two upgrade helpers. One opens the app's page in a store app through a market URI. The other
 * downloads a firmware file over HTTP on a new background thread and returns nothing to the
 * caller, so only the log shows whether it worked.
 */
package com.selviro.maoxin.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.PathUtils;
import com.selviro.maoxin.base.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpgradeUtil {

    /**
     * 打开应用市场
     *
     * @param appPkg 应用包名，这里需要替换为目标应用的应用包名
     */
    public static void openAppMarket(Context context, String appPkg) {

        try {
            //通过应用市场导航
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the activity start from a context that isn't an activity, such as the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {//手机中未安装应用市场
            LogUtil.e("应用市场未安装", " ");
        }
    }

    /**
     * 下载固件
     */
    public static void downloadFile(String downloadUrl) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Makes update_1010.ufw in an ota folder under the app data path, using external
                // storage first. The download goes ahead only if this step reports success, and
                // the stream below writes to Constant.OTA_FILE_PATH.
                boolean fileCreate = FileUtil.createFile(PathUtils.getAppDataPathExternalFirst()+"/ota", "update_1010.ufw");
                LogUtil.e("---开始下载 ", fileCreate  + "");
                if (fileCreate) {
                    try {
                        URL url = new URL(downloadUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        // For an HTTP error status, getInputStream throws an IOException, which
                        // ends in the catch below.
                        conn.connect();
                        //获取真实数据
                        try (FileOutputStream fos = new FileOutputStream(new File(Constant.OTA_FILE_PATH));
                             InputStream is = conn.getInputStream()) {
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            // Copies in 1 KB chunks until read reports the end of the stream.
                            while ((len = is.read(buffer)) > 0) {
                                fos.write(buffer, 0, len);
                            }
                        } finally {
                            conn.disconnect();
                        }
                        LogUtil.e("---下载固件 ", "成功 ");
                    } catch (Exception e) {
                        // A failed download leaves no firmware file, so no update starts from a
                        // partial one.
                        new File(Constant.OTA_FILE_PATH).delete();
                        LogUtil.e("---下载固件 ", "失败 " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
