package com.selviro.maoxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.bean.DeviceInfoBean;
import com.selviro.maoxin.util.LocationUtils;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.weight.AppManager;
import com.selviro.maoxin.weight.AppStatusManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer;

/**
 * The phone's part for the tests: the web-service stand-in runs, each test starts as a fresh
 * process would (the app's statics as at start), activities that the app starts are launched as the
 * phone would launch them, and the texts on screen (popups included) can be read and tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w390dp-h845dp-xhdpi")
public abstract class AppHost {

    protected Application app;
    protected final SharePreferencesUtil sp = new SharePreferencesUtil();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void freshProcess() {
        app = (Application) RuntimeEnvironment.getApplication();
        AppManager.getAppManager().finishAllActivity();
        ShadowToast.reset();
        AppStatusManager.getInstance(app).setAppStatus(-1);
        Address.TOKEN = "";
        Address.UID = "";
        Address.MAC = "";
        Address.BLE_CONNECT = false;
        Address.BLE_CONNECT_MORE = false;
        Address.IS_OTA = false;
        Address.currentSelectDevice = null;
        // A fresh process has no location helper yet (a kept one holds an earlier app's location service).
        ReflectionHelpers.setStaticField(LocationUtils.class, "instance", null);
    }

    /** Starts the app from its launcher intent, as the phone does, and follows it. */
    protected Activity start() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return launch(intent);
    }

    /** Starts the app past the privacy popup (agreed on an earlier run). */
    protected Activity startAgreed() {
        sp.putBoolean(app, SharePreferencesUtil.SP_INSTALL, true);
        return start();
    }

    /** The app's screens, bottom to top, as the phone keeps them. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * Launches an activity from its intent as the phone would (the screen below is stopped; a
     * singleTask screen already running is brought back with the new intent, the ones above it
     * closed), lets the app settle and follows what it starts.
     */
    protected Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            for (int i = 0; i < stack.size(); i++) {
                if ((mode == ActivityInfo.LAUNCH_SINGLE_TASK && stack.get(i).get().getClass() == type)
                        || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    while (stack.size() > i + 1) {
                        stack.get(stack.size() - 1).get().finish();
                        close(stack.remove(stack.size() - 1));
                    }
                    if (stack.get(i).get().getClass() == type && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0) {
                        stack.get(i).newIntent(intent).restart().resume();
                        return settle();
                    }
                }
            }
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return settle();
    }

    private static void close(ActivityController<? extends Activity> controller) {
        if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs the main thread for a while (network answers arrive from other threads), launching each
     * activity that the app starts meanwhile; returns the screen on top.
     */
    protected Activity settle() {
        for (int i = 0; i < 40; i++) {
            sleep(15);
            shadowOf(Looper.getMainLooper()).idle();
            for (int j = stack.size() - 1; j >= 0; j--) {
                if (stack.get(j).get().isFinishing()) {
                    boolean wasTop = j == stack.size() - 1;
                    close(stack.remove(j));
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                    return launch(next);
                }
                started.add(next);
            }
        }
        return top();
    }

    /** Lets this much of the app's time pass (timers, delays), then settles. */
    protected Activity wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        return settle();
    }

    /** Intents the app started for other apps (browser, settings, market ...). */
    protected final List<Intent> started = new ArrayList<>();

    protected Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Visible texts of the top screen and the popups over it, bottom to top. */
    protected List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View view : visible(v -> v instanceof TextView && ((TextView) v).length() > 0)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Taps the topmost visible view showing exactly this text (or its clickable parent). */
    protected Activity tap(String text) {
        View view = find(text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    /** Types into the topmost visible field showing this hint. */
    protected void type(String hint, String text) {
        this.<EditText>topmost(v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())), "field \"" + hint + "\"").setText(text);
    }

    /** The topmost visible text view showing exactly this text. */
    protected TextView find(String text) {
        return topmost(v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), "\"" + text + "\"");
    }

    /** The topmost visible view with this id, popups included. */
    protected <T extends View> T view(int id) {
        return topmost(v -> v.getId() == id, "view " + id);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The top screen's window and the popups over it. */
    private List<View> windows() {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> hidden = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() != top()) {
                hidden.add(controller.get().getWindow().getDecorView());
            }
        }
        List<View> roots = new ArrayList<>();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root.isShown() && !hidden.contains(root)) {
                roots.add(root);
            }
        }
        return roots;
    }

    /** The visible views of the top screen and the popups over it that match, bottom to top. */
    private List<View> visible(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            walk(root, match, found);
        }
        return found;
    }

    private static void walk(View view, Predicate<View> match, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            walk(((ViewGroup) view).getChildAt(i), match, found);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T topmost(Predicate<View> match, String what) {
        List<View> found = visible(match);
        if (found.isEmpty()) {
            throw new AssertionError("no " + what + " on screen: " + texts());
        }
        return (T) found.get(found.size() - 1);
    }

    /** A headset the phone has paired (bonded) and saved in the app's device list. */
    protected BluetoothDevice pairedHeadset(String mac, String name, int pid) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        java.util.Set<BluetoothDevice> bonded = new java.util.HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        sp.addDevice(app, new DeviceInfoBean(mac, name, pid));
        return device;
    }

    /** A finger held on the view past the long-press time, then lifted. */
    protected Activity hold(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        wait(ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(0, ViewConfiguration.getLongPressTimeout() + 100, MotionEvent.ACTION_UP, 5, 5, 0));
        return settle();
    }

    /** The top screen destroyed and created anew from its saved state, as after a configuration change. */
    protected Activity recreate() {
        stack.get(stack.size() - 1).recreate();
        return settle();
    }

    /** A finger put down and lifted at x on the view. */
    protected static void touch(View view, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** The app from its start (guest login) with this headset paired, connected and opened: the headset tab. */
    protected Activity headsetTab(String mac, String name, int pid) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 10;
        pairedHeadset(mac, name, pid);
        startAgreed();
        wait(3000).findViewById(R.id.iv_policy).performClick();
        tap("游客模式");
        return tap(name);
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
