/*
 * Shows toasts through one shared Toast made from the application context. Each call reuses it and
 * only replaces the text and duration, so repeated messages update a single toast instead of
 * making a new one each time.
 */
package com.selviro.maoxin.util;

import android.content.Context;
import android.widget.Toast;

import com.selviro.maoxin.Application;

/**
 * dest : Toast工具类
 */
public class ToastUtil {

    private static Toast toast;
    private static Toast toast2;

    /**
     * Made on first use. Toast.makeText needs a thread with a Looper, such as the main thread.
     */
    private static Toast initToast(CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(Application.getAppContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }

    public static void showShort(CharSequence text) {
        initToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        CharSequence text = Application.getAppContext().getResources().getText(resId);
        initToast(text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        initToast(text, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        CharSequence text = Application.getAppContext().getResources().getText(resId);
        initToast(text, Toast.LENGTH_LONG).show();
    }

    public static void show(CharSequence text, int duration) {
        initToast(text, duration).show();
    }

    /**
     * Reads its text from the given context's resources, but the toast itself still uses the
     * application context.
     */
    public static void show(Context context, int resId, int duration) {
        CharSequence text = context.getResources().getText(resId);
        initToast(text, duration).show();
    }
}
