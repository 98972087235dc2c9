package com.kakao.playball;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.ProgramRun;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the program on Robolectric the way a phone would. It starts the
 * stand-in API server, lets Robolectric create AppApplication from the manifest, starts the launcher
 * activity that the manifest names, lets the main looper run, and prints what is on screen: the
 * activity, its visible texts (and those of a dialog or toast), and a PNG of the window. When a
 * screen starts the next one, the next one is started and shown the same way.
 *
 *     mvn -B -o test -Dtest=StartProgram -Dstart.out=target/start
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    private static final int MAX_SCREENS = 5;

    /** Started before the application: its start already calls the API (the push client key). */
    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        System.out.println("application: " + app.getClass().getName());

        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            ComponentName component = next.getComponent();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            Activity activity = controller.get();
            next = runUntilNextScreen(activity);
            show(screen, activity, out);
        }
    }

    /** Lets the main looper run (with the network on other threads) until the screen starts another or settles. */
    private static Intent runUntilNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(activity).peekNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                shadowOf(activity).getNextStartedActivity();
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(int screen, Activity activity, File out) throws Exception {
        System.out.println("screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        for (String text : visibleTexts(root, new ArrayList<>())) {
            System.out.println("  text: " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("  dialog:");
            for (String text : visibleTexts(dialog.getWindow().getDecorView(), new ArrayList<>())) {
                System.out.println("    text: " + text);
            }
            draw(dialog.getWindow().getDecorView(), new File(out, "screen" + screen + "-dialog.png"));
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        draw(root, new File(out, "screen" + screen + ".png"));
    }

    private static List<String> visibleTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
        return texts;
    }

    private static void draw(View view, File file) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("  png: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("  png: not drawn here (" + e + ")");
        }
    }
}
