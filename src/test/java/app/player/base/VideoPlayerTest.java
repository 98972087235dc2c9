/*
 * Robolectric tests of VideoPlayer, the engine wrapper, run by advancing the main looper's clock.
 * setUp points PlayerHost at the test application and gives the player a Recorder that writes
 * listener callbacks as short strings into events. It then calls release() to build the engine.
 * Each test prepares a source by URI and, after set amounts of looper time, reads the playback
 * state, the position, the quality list or the recorded events. The live test swaps
 * PlayerHost.playerFactory for the NPP factory and puts the default factory back in finally, so
 * other tests keep the default.
 */
package app.player.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.kakao.tv.player.model.enums.VideoProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.player.factory.DefaultPlayerFactory;
import app.player.listener.ExoPlayerListener;
import app.player.npp.NppMediaSourceFactory;
import g.a.c.a.p.video.VideoTrack;
import player.host.PlayerHost;
import standin.npp.ShadowNppParser;

/** The app's playback engine wrapper, on the stand-in ExoPlayer (no app start needed). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerTest {
    /**
     * Listener callbacks in the order they arrive; the first test compares the whole list.
     */
    private final List<String> events = new ArrayList<>();
    private VideoPlayer player;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The static context is shared by every test and is set before the player is created.
        PlayerHost.applicationContext = context;
        player = new VideoPlayer(context);
        player.eventListener = new Recorder();
        player.release(); // builds the engine
    }

    /**
     * Runs main-looper tasks while moving the looper's clock forward by ms; playback time moves
     * with it.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void clipGoesFromBufferingThroughPlayingToEnded() {
        player.prepareSource(Collections.emptyMap(), Uri.parse("https://media.example/clip/1.mp4"));
        player.clearSurface(); // play
        // Just after play, the state is buffering.
        assertEquals(Player.STATE_BUFFERING, player.player.getPlaybackState());

        // After 300 ms the clip is ready and playing.
        advance(300);
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        assertTrue(player.isPlaying());
        advance(4_000);
        // After 4,300 ms of looper time since play, the content position is 4,100 ms.
        assertEquals(4_100, player.getContentPosition());

        // Another 10 s runs past the clip's end, and at the end the position equals the duration.
        advance(10_000);
        assertEquals(Player.STATE_ENDED, player.player.getPlaybackState());
        assertEquals(player.getDuration(), player.getContentPosition());
        // buffering -> onSeekEnd (again when play is pressed), ready -> onReady (+ the one-time
        // onBuffering and subtitle list), ended -> onSeekStart: the listener names the engine
        // wrapper uses for these states
        assertEquals(List.of("seekEnd", "seekEnd", "ready", "buffering", "metadata[]", "firstFrame", "seekStart"), events);
    }

    @Test
    public void adaptiveClipOffersAutoAndItsQualitiesAndHonoursTheTargetProfile() {
        // An .m3u8 master playlist gives an adaptive source; after 300 ms its quality list has
        // four entries, AUTO first, then BASE, HIGH and HIGH4 in some order.
        player.prepareSource(Collections.emptyMap(), Uri.parse("https://media.example/clip/2/master.m3u8"));
        advance(300);

        List<VideoProfile> profiles = new ArrayList<>();
        for (VideoTrack track : player.getQualityList()) {
            profiles.add(track.videoProfile);
        }
        assertEquals(VideoProfile.AUTO, profiles.get(0));
        assertEquals(4, profiles.size());
        assertTrue(profiles.containsAll(List.of(VideoProfile.BASE, VideoProfile.HIGH, VideoProfile.HIGH4)));

        // the track filter refuses formats above the chosen profile
        player.setVideoProfile(VideoProfile.HIGH);
        // VideoPlayer itself is the format filter that the track selection uses.
        FilteringTrackSelection.FormatFilter filter = player;
        // In track group 0, format 1 is within HIGH and is accepted, while format 0 is above HIGH
        // and is refused.
        assertTrue(filter.accept(player.player.getCurrentTrackGroups().get(0).getFormat(1), 0, 1f, 0));
        assertFalse(filter.accept(player.player.getCurrentTrackGroups().get(0).getFormat(0), 0, 1f, 0));
    }

    @Test
    public void unplayableSourceIsReportedAsAPlayerError() {
        // An rtsp URI ends in the idle state with an error callback recorded.
        player.prepareSource(Collections.emptyMap(), Uri.parse("rtsp://media.example/clip/3.mp4"));
        advance(300);
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertTrue(events.contains("error"));
    }

    @Test
    @Config(shadows = {ShadowNppParser.class}, instrumentedPackages = {"com.kakao.nppparserandroid"})
    public void liveNppStreamPlaysOnTheNppFactory() {
        // Replacing the static factory makes players created after this point build NPP media
        // sources; the finally block restores the default factory.
        PlayerHost.playerFactory = new NppMediaSourceFactory(RuntimeEnvironment.getApplication());
        try {
            // A separate player is created after the swap so that its engine uses the NPP factory.
            VideoPlayer live = new VideoPlayer(RuntimeEnvironment.getApplication());
            live.eventListener = new Recorder();
            live.release();
            live.prepareSource(Collections.emptyMap(), Uri.parse("https://npp.play.example/live/7/npp"));
            live.clearSurface();
            advance(1_000);

            assertEquals(Player.STATE_READY, live.player.getPlaybackState());
            // The live stream plays with a video height of 720.
            assertEquals(720, live.player.getVideoFormat().height);
            assertEquals(C.TIME_UNSET, live.getDuration()); // live: no end
        } finally {
            PlayerHost.playerFactory = new DefaultPlayerFactory();
        }
    }

    /**
     * Records callbacks as short names in events; the progress, track and size callbacks are left
     * out of the list.
     */
    private final class Recorder implements ExoPlayerListener {
        @Override
        public void onBufferingProgress(long position, long bufferedPosition, long duration) {}

        @Override
        public void onBuffering() {
            events.add("buffering");
        }

        @Override
        public void onMetadata(List<String> metadata) {
            // Metadata is recorded together with its list, so an empty list gives "metadata[]".
            events.add("metadata" + metadata);
        }

        @Override
        public void onPlayerError(ExoPlaybackException exoPlaybackException, int type) {
            events.add("error");
        }

        @Override
        public void onProgress(long position, long duration) {}

        @Override
        public void onReady() {
            events.add("ready");
        }

        @Override
        public void onRenderedFirstFrame() {
            events.add("firstFrame");
        }

        @Override
        public void onSeekEnd() {
            events.add("seekEnd");
        }

        @Override
        public void onSeekStart() {
            events.add("seekStart");
        }

        @Override
        public void onTracksChanged(List<VideoTrack> tracks) {}

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {}
    }
}
