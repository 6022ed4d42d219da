/*
 * Static helpers that share no state: turning float lists into 10-byte arrays and back, checking
 * location providers, music playback and call state, formatting distances, drawing a View into a
 * Bitmap, and comparing dotted version strings by number. The location check gets its context from
 * Application, while the audio and call checks use the Context the caller passes in.
 */
package com.selviro.maoxin.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.media.AudioManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.selviro.maoxin.Application;

import java.util.ArrayList;
import java.util.List;

public class MyUtil
{
    /**
     * Always returns exactly 10 bytes. Entries past the tenth are dropped and missing ones stay 0.
     * Each float is cut toward zero and then keeps only its low 8 bits, so 3.9f gives 3 and 300f
     * gives 44. A null list gives ten zeros.
     */
    public static byte[] float2ByteArray(List<Float> floatList) {
        if (floatList == null) {
            floatList = new ArrayList<>();
        }
        byte[] byteArray = new byte[10];

        for (int i = 0; i < floatList.size(); i++) {
            if (i < 10) {
                byteArray[i] = (byte) floatList.get(i).intValue();
            }
        }
        return byteArray;
    }

    /**
     * Reverses float2ByteArray for at most the first 10 bytes. Bytes are read as signed, so 0xFF
     * becomes -1.0f. buf must not be null.
     */
    public static List<Float> byte2FloatList(byte[] buf) {
        List<Float> floatList = new ArrayList<>(buf.length);

        for (int i = 0; i < buf.length; i++) {
            if (i < 10) {
                floatList.add((float) buf[i]);
            }
        }
        return floatList;
    }


    /**
     * 定位功能是否开启
     *
     * @return true表示开启
     */
    public static boolean isOpenLocationInfo()
    {
        LocationManager locationManager
                = (LocationManager) Application.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        // Enabled means the provider is switched on in settings, not that a position fix is
        // available; it is enough for either provider to be on.
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsProvider || networkProvider)
        {
            return true;
        }
        return false;
    }


    public static String formatDistance(double distance )
    {
        String formatDistance = " " ;
        // Rounds to whole metres first, so 999.6 becomes 1000 and goes to the km branch. Only a
        // value that rounds to -1, such as -0.6, gives an empty string; other values at or below
        // zero give 0m.
        long roundDistance = Math.round(distance);
        if (roundDistance == -1)
        {
            return "" ;
        }
        else if (roundDistance <= 0)
        {
            formatDistance = "0m" ;
        }
        else if (roundDistance < 1000)
        {
            formatDistance = roundDistance + "m" ;
        }
        else
        {
            // Integer division cuts off the rest, so 1999 m shows as 1km.
            long dis = roundDistance / 1000;
            formatDistance = dis + "km" ;
        }
        return formatDistance;
    }

    /**
     * @param view
     * 将view生成图片
     */

    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        // Both cache flags are saved here and put back at the end, so the view keeps its own
        // settings.
        boolean drawingCacheEnabled = view.isDrawingCacheEnabled();
        boolean willNotCacheDrawing = view.willNotCacheDrawing();

        view.setDrawingCacheEnabled(true);
        view.setWillNotCacheDrawing(false);
        Bitmap bitmap = view.getDrawingCache();
        if (null != bitmap && !bitmap.isRecycled()) {
            // The cached bitmap is copied because the view owns it, and it can be destroyed when
            // the original cache setting is put back below.
            bitmap = Bitmap.createBitmap(bitmap);
        } else {
            // With no usable cache, the view is measured with UNSPECIFIED specs so it reports the
            // size it wants, then laid out at the origin with that size; this replaces the view's
            // current bounds.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            //第二个参数和第一个参数一样
            view.measure(widthSpec, heightSpec);
            //设置控件的位置，四个参数分别代表左上右下，位置均为0 ，在 measure后调用此方法
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap = Bitmap.createBitmap(bitmap);
            } else {
                // Last fallback: draws straight onto a new RGB_565 bitmap, which has no alpha, so
                // transparent areas come out black. A measured width or height of 0 makes
                // createBitmap throw.
                bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
        }
        view.setWillNotCacheDrawing(willNotCacheDrawing);
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        return bitmap;
    }
    /**
     * 检查是否在播放音乐
     */

    public static boolean checkMusicPlay(Context context)
    {
        // Reports music playing through the audio system from any app, not only this one.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.isMusicActive();
    }

    /**
     * 检查是否在打电话
     */
    public static boolean checkIsCall(Context context)
    {
        // Checks two sources in turn: first the TelephonyManager call state, then
        // TelecomManager.isInCall only if the first found no call. An exception from either source
        // is logged and counts as no call from that source.
        boolean iscall = false;
        try
        {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int callState = manager.getCallState();
            if (callState != TelephonyManager.CALL_STATE_IDLE)
            {
                iscall = true;
            } else
            {
                iscall = false;
            }
        } catch (Exception e)
        {
            e.printStackTrace();

        }
        if (!iscall)
        {
            try
            {
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                if (telecomManager != null)
                {
                    // isInCall needs READ_PHONE_STATE. Without it the answer is false, which
                    // matches the first check because this branch only runs when that check found
                    // no call.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                    {
                        return false;
                    }
                    iscall = telecomManager.isInCall();

                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return iscall;
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.10" is newer than "1.2"; a missing
     * part counts as 0. Returns a positive number when version is newer than other.
     */
    public static int compareVersion(String version, String other)
    {
        String[] parts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++)
        {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart)
            {
                return Integer.compare(part, otherPart);
            }
        }
        return 0;
    }
}
