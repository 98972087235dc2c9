/*
 * Drives the app's launcher activity under Robolectric with a paused main looper, against the
 * StandInServer, whose stored ANDROID appVersions record decides what the splash does next. Tests
 * may edit that record in place. setUp keeps a deep copy of it and tearDown writes the saved keys
 * back, so the next test starts from the original values. The version check is answered on other
 * threads, so runUntilStarted steps the main looper until the splash either starts an activity or
 * shows its message dialog.
 */
package com.kakao.playball.ui.splash;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.kakao.playball.BuildConfig;
import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher checks the version with the server, then goes home or shows the update dialog. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * The record held by the server's store itself, so edits made here are what the splash
     * receives on its next request.
     */
    private JsonObject android;
    /**
     * Snapshot taken before each test; tearDown restores from it.
     */
    private JsonObject saved;

    /** Started before any application: the application's start already calls the API (the push client key). */
    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Before
    public void setUp() throws Exception {
        android = StandInServer.start().store().find("appVersions", "platform", "ANDROID");
        // deepCopy is needed because tests change android in place, and a plain reference would
        // change along with it.
        saved = android.deepCopy();
    }

    @After
    public void tearDown() {
        for (String key : saved.keySet()) {
            // JsonObject.add replaces an existing member, so each edited key gets its saved value
            // back.
            android.add(key, saved.get(key));
        }
    }

    /** Runs the main looper while the request is answered on other threads, until the splash acts. */
    private static Intent runUntilStarted(SplashActivity splash) throws InterruptedException {
        // At most 60 rounds of 100 ms of looper time, about 6 s of simulated time, before it gives
        // up and returns null.
        for (int i = 0; i < 60; i++) {
            // With the looper paused, posted and delayed work only runs when the test idles it;
            // this also moves the clock ahead 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(splash).getNextStartedActivity();
            // Stops on either outcome: a started activity on the go-home path, or the shown dialog
            // on the update path, where started is null.
            if (started != null || splash.getPlayballMessageDialog().isShowing()) {
                return started;
            }
            // The real sleep gives the network threads time to post their answer to the main
            // looper.
            Thread.sleep(20);
        }
        return null;
    }

    /** This build is not below the server's minimum: home, with the server's event notices over it. */
    @Test
    public void launcherGoesHomeWhenNoNewerVersion() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Confirms that the package's launch intent resolves to the splash, so this is the app's
        // entry point.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the views are laid out and have real
        // sizes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // while it checks, the splash shows its logo and its copyright line
        for (int id : new int[]{R.id.splash_image_view, R.id.copy_right}) {
            ImageView art = splash.findViewById(id);
            // Each image must be shown, hold a drawable and have a nonzero width and height.
            assertTrue(art.isShown() && art.getDrawable() != null && art.getWidth() > 0 && art.getHeight() > 0);
        }

        // The first activity started is the event notices screen, and the home screen is the next
        // one started.
        Intent event = runUntilStarted(splash);
        Intent home = shadowOf(splash).getNextStartedActivity();

        assertEquals(com.kakao.playball.ui.event.EventActivity.class.getName(), event.getComponent().getClassName());
        // One parcelled notice for each entry in the server's eventNotice array.
        assertEquals(android.getAsJsonArray("eventNotice").size(), event.getParcelableArrayListExtra("EVENT").size());
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Once the splash goes on, it has stored this build's version code as the last visited
        // version.
        assertEquals(BuildConfig.VERSION_CODE, new app.data.SettingPrefs(splash).getLastVisitedVersion());
    }

    @Test
    public void forcedUpdateShowsTheDialogAndStops() throws Exception {
        // A minimum one above this build's code puts the build below the server's minimum;
        // together with the forced flag, the test expects a dialog whose negative button reads
        // exit.
        android.addProperty("minimumVersionCode", BuildConfig.VERSION_CODE + 1);
        android.addProperty("isForcedUpdate", true);
        android.addProperty("windowType", "ALERT");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent started = runUntilStarted(splash);

        // Nothing may start while the forced update dialog is up, and the splash must stay open.
        assertNull(started);
        assertTrue(splash.getPlayballMessageDialog().isShowing());
        assertEquals(splash.getString(R.string.exit), splash.getPlayballMessageDialog().negativeText);
        assertFalse(splash.isFinishing());
    }
}
