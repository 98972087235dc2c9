/*
 * Inflates the player dialog layout into a bare Activity, takes the PlayerPresenter behind its
 * SyriNiaPlayerView, and drives clip loading, ad playback, error views and the quality choice
 * against the StandInServer. Answers come on other threads while the main looper is paused, so
 * runUntil alternates looper idling with real sleeps until a condition holds, and playFor moves
 * simulated time ahead in 500 ms steps so the progress ticks fire. The player's ad events land in
 * the store's adTrackings list. The error tests hand exceptions straight to showError and read the
 * view it puts in additionalContainer.
 */
package com.kakao.tv.player.view;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.kakao.playball.R;
import com.kakao.tv.player.model.error.KatzError;
import com.kakao.tv.player.network.exception.KatzException;

import app.player.error.AdultErrorView;
import app.player.error.NormalErrorView;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.model.enums.VideoProfile;
import g.a.c.a.p.video.VideoTrack;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.player.glue.PlayerPresenter;
import standin.server.StandInServer;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player view of the program's layout loads a clip's play info from the server and plays it,
 * between the ad server's pre-roll and post-roll.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SyriNiaPlayerViewTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * Starts the server, then tries to resolve tv.example up to 150 times, 100 ms apart (about 15
     * s), before the tests begin.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        for (int i = 0; i < 150; i++) {
            try {
                java.net.InetAddress.getByName("tv.example");
                break;
            } catch (java.net.UnknownHostException e) {
                // An unresolved host is tried again after a pause; after the last try the loop
                // ends and the tests run anyway.
                Thread.sleep(100);
            }
        }
    }

    private static SyriNiaPlayerView viewIn(Activity activity) {
        // Loads the full dialog layout as the activity's content, so the player view exists with
        // its real children.
        activity.setContentView(R.layout.syrinia_player_full_dialog);
        return activity.findViewById(R.id.syrinia_player_view);
    }

    private static PlayerPresenter playerIn(Activity activity) {
        return SyriNiaPlayerView.presenterOf(viewIn(activity));
    }

    /** Runs the main looper while the request is answered on other threads. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms of looper time; on timeout it returns quietly, and the
        // caller's asserts report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Plays for the given time, in the half-second steps of the player's progress ticker. */
    private static void playFor(long millis) throws InterruptedException {
        // For example, 10,500 ms takes 21 steps; each step moves the looper clock 500 ms, and the
        // short real sleep lets worker threads answer.
        for (long played = 0; played < millis; played += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void aClipPlaysBetweenItsPreRollAndPostRollToTheEnd() throws Exception {
        // The live list in the store grows as the player reports ad events, so its size now marks
        // where this test's calls begin.
        JsonArray trackings = StandInServer.start().store().list("adTrackings");
        int tracked = trackings.size();
        PlayerPresenter player = playerIn(Robolectric.buildActivity(Activity.class).setup().get());
        assertFalse(player.isPlaying());

        player.loadVideo("201");
        // Waits for the ad flag and for playback, since the first thing clip 201 plays is its
        // pre-roll.
        runUntil(() -> Boolean.TRUE.equals(player.playerLiveData.isAd.getValue()) && player.isPlaying());
        assertTrue(player.adPlaying);
        assertTrue(player.isPlaying());

        // 10.5 s of play outlasts the pre-roll, and the clip itself plays from then on.
        playFor(10_500);
        assertFalse(player.adPlaying);
        assertTrue(player.isPlaying());
        // the clip lasts its duration in the store
        assertEquals(1000L * StandInServer.start().store().find("clipLinks", "id", 201).getAsJsonObject("clip").get("duration").getAsLong(),
                player.getDuration());
        // Only the ad has ended so far, not the clip.
        assertNotEquals(Boolean.TRUE, player.playerLiveData.isEnded.getValue());

        // Seeking to 2 s before the end and then playing 2.5 s reaches the end of the clip, which
        // is expected to start the post-roll.
        player.seekToPosition(player.getDuration() - 2_000, true);
        playFor(2_500);
        runUntil(() -> player.adPlaying && player.isPlaying());
        assertTrue(player.adPlaying);
        // Another 10.5 s covers the post-roll, after which the player reports ended and not
        // playing.
        playFor(10_500);
        assertEquals(Boolean.TRUE, player.playerLiveData.isEnded.getValue());
        assertEquals(Boolean.FALSE, player.playerLiveData.isPlaying.getValue());

        // Waits for at least 12 new tracking calls, since they may still be arriving on other
        // threads after playback stops.
        runUntil(() -> trackings.size() >= tracked + 12);
        List<String> calls = new ArrayList<>();
        for (JsonElement call : trackings) {
            // Each call becomes event then ad, for example start pre1.
            calls.add(call.getAsJsonObject().get("ev").getAsString() + " " + call.getAsJsonObject().get("ad").getAsString());
        }
        // Only calls after the saved size are checked; containsAll ignores order and extra calls,
        // and the whole list becomes the failure message.
        assertTrue(calls.toString(), calls.subList(tracked, calls.size()).containsAll(List.of("impression pre1", "start pre1",
                "firstQuartile pre1", "midpoint pre1", "thirdQuartile pre1", "complete pre1", "impression post1", "complete post1")));
    }

    @Test
    public void anUnknownClipShowsTheServersMessage() throws Exception {
        SyriNiaPlayerView view = viewIn(Robolectric.buildActivity(Activity.class).setup().get());
        PlayerPresenter player = SyriNiaPlayerView.presenterOf(view);

        player.loadVideo("999999");
        // The error LiveData is set when the server's answer for the unknown id arrives.
        runUntil(() -> player.error.getValue() != null);
        KatzException error = (KatzException) player.error.getValue();
        // The server's status and error code are carried in the exception.
        assertEquals(404, error.status);
        assertEquals("NotFound", error.getErrorCode());
        assertNotEquals(Boolean.TRUE, player.playerLiveData.isPlaying.getValue());
        // The first child of additionalContainer is the error view, showing the server's message
        // text.
        NormalErrorView errorView = (NormalErrorView) view.additionalContainer.getChildAt(0);
        assertEquals("no clip link 999999", errorView.textErrorMessage.getText().toString());
    }

    @Test
    public void aClipAskedForBeforeTheLastOnesAnswerCameIsNotPlayedUnderTheLastOne() throws Exception {
        SyriNiaPlayerView view = viewIn(Robolectric.buildActivity(Activity.class).setup().get());
        PlayerPresenter player = SyriNiaPlayerView.presenterOf(view);

        player.loadVideo("201");
        // The second load is issued before the first answer comes back, so the answer for 201
        // arrives late.
        player.loadVideo("999999");
        runUntil(() -> player.error.getValue() != null);
        // gives the first clip's late answer its time to (wrongly) start a play
        runUntil(player::isPlaying);
        // linkId holds the latest request; the late answer for 201 must neither start playback nor
        // replace the error view.
        assertEquals("999999", player.linkId);
        assertFalse(player.isPlaying());
        assertTrue(view.additionalContainer.getChildAt(0) instanceof NormalErrorView);
    }

    @Test
    public void anErrorWithoutTheServersMessageShowsTheNetworkMessage() throws Exception {
        SyriNiaPlayerView view = viewIn(Robolectric.buildActivity(Activity.class).setup().get());

        // A KatzException that carries a message shows that message.
        view.showError(new KatzException(500, new KatzError("Unavailable", "try later", null, null, null, false)));
        assertEquals("try later", ((NormalErrorView) view.additionalContainer.getChildAt(0)).textErrorMessage.getText().toString());
        // A plain IOException carries no server message, so the network string is shown.
        view.showError(new java.io.IOException("timeout"));
        // The second error replaces the first view instead of stacking on it.
        assertEquals(1, view.additionalContainer.getChildCount());
        assertEquals(view.getContext().getString(R.string.syrinia_error_network),
                ((NormalErrorView) view.additionalContainer.getChildAt(0)).textErrorMessage.getText().toString());
    }

    @Test
    public void anAgeLimitedClipShowsTheAdultOverlayWithTheServersMessage() {
        SyriNiaPlayerView view = viewIn(Robolectric.buildActivity(Activity.class).setup().get());

        // The error code NeedAuth19 selects AdultErrorView instead of NormalErrorView.
        view.showError(new KatzException(403, new KatzError("NeedAuth19", "adults only", null, null, null, false)));
        AdultErrorView errorView = (AdultErrorView) view.additionalContainer.getChildAt(0);
        assertEquals("adults only", errorView.textErrorMessage.getText().toString());
    }

    @Test
    public void theQualityListOffersAutoAndTheEnginesTracksAndTheChoiceIsSelected() {
        SyriNiaPlayerView view = viewIn(Robolectric.buildActivity(Activity.class).setup().get());
        PlayerPresenter player = SyriNiaPlayerView.presenterOf(view);
        // Two engine tracks; the flag set on the HIGH track shows up below as isPlaying on its
        // 720p entry.
        player.onTracksChanged(List.of(new VideoTrack(VideoProfile.MAIN, false, 0, 0), new VideoTrack(VideoProfile.HIGH, true, 0, 1)));

        List<VideoQuality> qualities = view.getVideoQualityList();
        // Auto comes first, then one entry for each track in the order given.
        assertEquals(List.of("Auto", "480p", "720p"), qualities.stream().map(VideoQuality::getName).collect(java.util.stream.Collectors.toList()));
        assertTrue(qualities.get(0).isSelected());
        assertTrue(qualities.get(2).isPlaying());
        // Choosing 480p moves the selection off Auto and sets the presenter's videoProfile to
        // MAIN.
        view.setVideoQuality(qualities.get(1));
        qualities = view.getVideoQualityList();
        assertFalse(qualities.get(0).isSelected());
        assertTrue(qualities.get(1).isSelected());
        assertEquals(VideoProfile.MAIN, player.videoProfile);
    }
}
