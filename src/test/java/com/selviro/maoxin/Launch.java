/*
 * Starts the stub server, resolves the app's launcher activity from its package manager and runs
 * it through Robolectric's create-to-resume setup, then pumps the main looper for about two
 * seconds. It then draws every window root from WindowManagerGlobal onto one bitmap sized to the
 * first root, each offset by its own layout position. It prints the visible texts of each window
 * and writes the bitmap as a PNG. The server is stopped in a finally block, so it stops whether or
 * not the run fails.
 */
package com.selviro.maoxin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The start (mvn -q test -Dtest=Launch): the host's part only. Starts the web-service stand-in,
 * starts the app from its launcher intent, lets it settle, prints the texts on the top screen and
 * saves it as target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h845dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        // The start comes before the try, so the finally block only runs stop once the server has
        // started.
        StubServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // getLaunchIntentForPackage returns null when no launcher activity is declared, and
            // then this line fails with a NullPointerException.
            Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Robolectric.buildActivity(launcher, intent).setup();
            // Each of the 100 rounds sleeps 20 ms of real time, about 2 s in all, so work on other
            // threads (such as replies from the stub server) can post back. The idle call then
            // runs whatever reached the main looper.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Every window on screen, bottom to top: the activity, then any popup over it.
            WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
            // The first root sets the bitmap size, so a popup that reaches past the activity
            // window is cut off at its edge.
            View bottom = windows.getRootView(windows.getViewRootNames()[0]);
            Bitmap bitmap = Bitmap.createBitmap(bottom.getWidth(), bottom.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (String name : windows.getViewRootNames()) {
                View root = windows.getRootView(name);
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                canvas.save();
                // Translating by the window's x and y puts a popup at its offset. save and restore
                // keep that offset from carrying into the next window.
                canvas.translate(lp.x, lp.y);
                root.draw(canvas);
                canvas.restore();
                printTexts(root);
            }
            // The path is relative to the working directory, and FileOutputStream throws if the
            // target folder does not exist.
            File out = new File("target/launch.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("saved " + out.getPath());
        } finally {
            StubServer.stop();
        }
    }

    /**
     * Walks the tree depth first. isShown is false when the view or any ancestor is not visible,
     * so a whole hidden subtree is skipped. Any TextView subclass with non-empty text is printed
     * before its children are visited.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
