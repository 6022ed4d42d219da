// Stand-in for the headset SDK's HTTP helper library (com.jieli.jl_http, not served by any
// registry): runs a task on the main thread.
package com.jieli.jl_http.util;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
