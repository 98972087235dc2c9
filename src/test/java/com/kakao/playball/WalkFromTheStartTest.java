package com.kakao.playball;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.LoginBinding;
import app.hilt.fragment.LoginFragment;
import app.player.ui.PlayerFragment;
import app.ui.dialog.MessageDialog;
import app.util.NetworkStateMonitor;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.tv.player.view.SyriNiaPlayerView;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.my.MyActivity;
import standin.ProgramRun;
import standin.ScreenCheck;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, reached by touch as a user
 * reaches them: on each, every control a finger should use has room, lies on the screen and takes the
 * touch at its centre. Each screen is also drawn to target/walk (its views' places and a picture).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-xxhdpi")
public class WalkFromTheStartTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    private static final File PICTURES = new File("target/walk");

    /** The hosts file as the other tests' sandbox wrote it for its own stand-in server, if it has one. */
    private static byte[] othersHosts;

    /**
     * Native graphics make a sandbox of their own, with a stand-in server of its own, which names itself
     * in the hosts file; the app's hosts reach it once the names looked up before have run out.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file"));
        othersHosts = Files.exists(hosts) ? Files.readAllBytes(hosts) : null;
        awaitHosts(ProgramRun.startServer().address());
    }

    /** The other tests' server is named again, for the tests that run after this one. */
    @AfterClass
    public static void giveTheHostsBack() throws Exception {
        if (othersHosts != null) {
            Files.write(Paths.get(System.getProperty("jdk.net.hosts.file")), othersHosts);
            awaitHosts(InetAddress.getByName(new String(othersHosts, StandardCharsets.UTF_8).split("\\s+")[0]));
        }
    }

    /** Waits until each name of the hosts file resolves to the server (a name looked up before is kept a while). */
    private static void awaitHosts(InetAddress server) throws Exception {
        String[] lines = new String(Files.readAllBytes(Paths.get(System.getProperty("jdk.net.hosts.file"))), StandardCharsets.UTF_8).split("\n");
        for (String line : lines) {
            String name = line.trim().split("\\s+")[1];
            for (int i = 0; i < 400 && !InetAddress.getByName(name).equals(server); i++) {
                Thread.sleep(100);
            }
        }
    }

    /** The window drawn as a phone draws it, a frame a turn till it settles; the controls of the part (what the user now faces) must be usable. */
    private static void assertUsable(View window, View part, String name) throws Exception {
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            window.draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ScreenCheck.record(window, PICTURES, name);
        List<String> faults = ScreenCheck.faults(window, part);
        assertTrue(name + ": " + faults, faults.isEmpty());
    }

    private static void assertUsable(Activity activity, View part, String name) throws Exception {
        assertUsable(activity.getWindow().getDecorView(), part, name);
    }

    private static void assertUsable(Activity activity, String name) throws Exception {
        assertUsable(activity, activity.getWindow().getDecorView(), name);
    }

    /** A finger's tap on the view, once it is found usable. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> faults = ScreenCheck.faults(view.getRootView(), view);
        assertTrue(faults.toString(), faults.isEmpty() && view.isClickable());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachScreenNearTheStartCanBeUsedByTouch() throws Exception {
        // the launcher, home with the event push consent a new device is asked for over it
        ProgramRun.freshPushDevice();
        HomeActivity home = ProgramRun.openHome();
        MessageDialog consent = ProgramRun.pushConsent(home);
        assertUsable(consent.getWindow().getDecorView(), consent.getWindow().getDecorView(), "consent");
        tap(consent.binding.negativeText);
        assertUsable(home, "home");

        // each tab of home, its list loaded
        for (int t = 0; t < home.tabLayout.getTabCount(); t++) {
            tap(home.tabLayout.getTabAt(t).view);
            assertUsable(home, "tab-" + home.getPagerAdapter().getTrackingPage(t));
        }

        // the toolbar's search over home
        tap(home.toolbar.findViewById(R.id.action_search));
        assertUsable(home, home.getSupportFragmentManager().findFragmentByTag("search").requireView(), "search");
        home.onBackPressed();

        // a clip of the originals' full list: the player with its controls brought up by a tap
        PlayerFragment clip = ProgramRun.tapOriginal(home, 0);
        SyriNiaPlayerView video = PlayerFragment.bindingOf(clip).tvPlayerView;
        // the first play's guide over the page, which a tap closes
        ProgramRun.runUntil(() -> clip.firstPlayTooltip != null);
        assertUsable(home, clip.firstPlayTooltip, "clip-guide");
        tap(clip.firstPlayTooltip);
        ProgramRun.runUntil(() -> !video.playerPresenter.adPlaying && video.isPlaying());
        ProgramRun.showControls(video);
        assertUsable(home, clip.requireView(), "clip");
        home.onBackPressed();

        // a live of the live tab: the player over home, its panel and chat under the video
        PlayerFragment player = ProgramRun.tapLive(home, 4);
        ProgramRun.runUntil(() -> "5001".equals(player.getChatViewModel().roomId) && player.getChatViewModel().isConnected());
        assertUsable(home, player.requireView(), "live");
        // its chat, slid up over the panel from its bar
        tap(player.requireView().findViewById(R.id.layout_chat_collapsed_title));
        assertUsable(home, player.requireView().findViewById(R.id.container_main), "live-chat");
        home.onBackPressed();

        // the toolbar's "my", signed out: the sign-in, and the terms its login leads a new account to
        ProgramRun.startFirebase();
        NetworkStateMonitor.currentNetworkType = NetworkStateMonitor.NetworkType.WIFI;
        tap(home.toolbar.findViewById(R.id.action_my));
        MyActivity my = Robolectric.buildActivity(MyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        ProgramRun.runUntil(() -> signIn.getSupportFragmentManager().findFragmentByTag("TAG_LOGIN") != null);
        assertUsable(signIn, "sign-in");
        tap(((LoginBinding) ((LoginFragment) signIn.getSupportFragmentManager().findFragmentByTag("TAG_LOGIN")).getBinding()).socialLoginButton);
        ProgramRun.runUntil(() -> signIn.getSupportFragmentManager().findFragmentByTag("TAG_TERMS") != null);
        assertUsable(signIn, "terms");

        // signed in: My page
        ProgramRun.signIn();
        tap(home.toolbar.findViewById(R.id.action_my));
        assertUsable(Robolectric.buildActivity(MyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get(), "my");
    }
}
