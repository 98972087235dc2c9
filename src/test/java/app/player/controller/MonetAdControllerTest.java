/*
 * Drives a clip from home through its pre-roll under Robolectric's paused main looper. It checks
 * that the ad controller's skip view is still disabled after two seconds of play and enabled after
 * six. Clicking it must end the ad and put a different controller in place. Time passes only
 * through idleFor calls on the main looper, so the helpers advance the looper clock in fixed steps
 * and sleep briefly so background work can deliver. The server's tracking list is counted before
 * playback, so only calls added during this test are searched for the skip report.
 */
package app.player.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.kakao.playball.R;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.player.glue.PlayerPresenter;
import standin.server.StandInServer;
import standin.ProgramRun;

/**
 * A clip played from home starts with its pre-roll, whose own controller's skip button opens at the
 * ad's skip offset; a skip is reported to the ad server before the clip plays.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MonetAdControllerTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        // StandInServer is started once for the class, then this loop tries up to 150 times, 100
        // ms apart (at most about 15 s), to resolve the server's host name, breaking on the first
        // success.
        for (int i = 0; i < 150; i++) {
            try {
                java.net.InetAddress.getByName("tv.example");
                break;
            } catch (java.net.UnknownHostException e) {
                Thread.sleep(100);
            }
        }
    }

    /**
     * Advances the paused main looper 50 ms at a time until the condition holds, for at most 100
     * rounds (5 s of looper time). It returns without failing when the rounds run out, so callers
     * assert afterwards. The real sleep gives work off the looper time to post its results.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Plays for the given time, in the half-second steps of the player's progress ticker. */
    private static void playFor(long millis) throws InterruptedException {
        // For 6000 ms this is 12 steps of 500 ms. A length that is not a multiple of 500 rounds
        // up, e.g. 1200 takes three steps.
        for (long played = 0; played < millis; played += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void aPreRollCanBeSkippedFromItsSkipOffsetAndThenTheClipPlays() throws Exception {
        // Counted before playback so the later checks look only at tracking calls this test
        // causes.
        JsonArray trackings = StandInServer.start().store().list("adTrackings");
        int tracked = trackings.size();
        // home plays clip 201, as its launch extras ask
        com.kakao.playball.ui.home.HomeActivity home = Robolectric.buildActivity(com.kakao.playball.ui.home.HomeActivity.class).setup().get();
        home.getViewModel().setPlayerVideoItem(app.request.LinkType.CLIP, "201", null, null, false);
        runUntil(() -> home.getPlayerFragment() != null && home.getPlayerFragment().getView() != null);
        SyriNiaPlayerView view = ((app.databinding.PlayerBinding) ((app.player.ui.PlayerFragment) home.getPlayerFragment()).getBinding()).tvPlayerView;
        PlayerPresenter player = view.playerPresenter;
        // Waits until the pre-roll is what plays, so the controller read below is the ad's.
        runUntil(() -> player.adPlaying && player.isPlaying());
        MonetAdControllerView controller = (MonetAdControllerView) view.controllerView.getChildAt(0);
        View skip = controller.findViewById(R.id.layout_monet_ad_skip);
        assertFalse(skip.isEnabled());
        playFor(2_000);
        // After 2 s of play the skip is still closed, and after 6 s in all it is open, so the test
        // expects the skip offset above two seconds and at most six.
        assertFalse(skip.isEnabled());

        playFor(4_000);
        assertTrue(skip.isEnabled());
        skip.performClick();
        runUntil(() -> !player.adPlaying && player.isPlaying());
        assertFalse(player.adPlaying);
        // Once the ad ends, the first child of the controller container is no longer the ad
        // controller.
        assertFalse(view.controllerView.getChildAt(0) instanceof MonetAdControllerView);

        // Waits for at least three tracking calls beyond those counted at the start.
        runUntil(() -> trackings.size() > tracked + 2);
        List<String> calls = new ArrayList<>();
        for (JsonElement call : trackings) {
            // Each call is flattened to its ev and ad fields joined by a space, as in "skip pre1".
            calls.add(call.getAsJsonObject().get("ev").getAsString() + " " + call.getAsJsonObject().get("ad").getAsString());
        }
        // Only calls added during this test are searched, and the whole list is the failure
        // message.
        assertTrue(calls.toString(), calls.subList(tracked, calls.size()).contains("skip pre1"));
    }
}
