package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.os.Looper;

import com.google.gson.JsonObject;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import standin.ProgramRun;
import static standin.ProgramRun.runUntil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;


import app.player.cover.LiveControllerView;
import app.request.LinkType;
import com.kakao.tv.player.view.SyriNiaPlayerView;
import standin.server.StandInServer;

/**
 * Home opens the player screen for a tapped clip or live: it plays it and shows its title from the stand-in server, a rated
 * clip its rating for a while, a live with its live panel and the time since it began, until it ends in the store.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerFromHomeTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aRatedClipTappedOnTheOriginalsPlaysWithItsTitleAndShowsItsRatingForAWhile() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the player opens over the home for a tapped original, plays the clip and shows its title from the server
        PlayerFragment player = ProgramRun.tapOriginal(home, 0);
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        String title = StandInServer.start().store().find("clipLinks", "id", Integer.parseInt(id)).get("displayTitle").getAsString();
        runUntil(() -> title.equals(player.getPlayerDetailViewModel().getTitle()));
        assertEquals(LinkType.CLIP, player.pendingRequest.linkType);
        assertEquals(id, player.pendingRequest.linkId);
        JsonObject rating = StandInServer.start().store().find("clipRatings", "clipLinkId", id).getAsJsonObject("rating");
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player).tvPlayerView;
        runUntil(() -> view.ratingView != null && view.ratingView.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Rated by " + rating.get("companyName").getAsString(), view.ratingView.textGradeCompany.getText().toString());
        // the age image, then one icon a reason
        assertEquals(1 + rating.getAsJsonArray("values").size(), view.ratingView.containerRating.getChildCount());
        runUntil(() -> view.ratingView.getVisibility() == android.view.View.GONE);
        assertTrue(view.isPlaying());
    }

    @Test
    public void aLiveTappedOnTheLiveTabPlaysWithItsLivePanelUntilItEnds() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the row's play button plays it (after the sort header)
        PlayerFragment player = ProgramRun.tapLive(home, 1);
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        JsonObject link = StandInServer.start().store().find("liveLinks", "id", Integer.parseInt(id));
        String title = link.get("displayTitle").getAsString();
        runUntil(() -> player.getChildFragmentManager().findFragmentByTag("detail") instanceof ui.player.live.fragment.PlayerFragment);
        runUntil(() -> title.equals(player.getPlayerDetailViewModel().getTitle()));
        assertEquals(LinkType.LIVE, player.pendingRequest.linkType);

        SyriNiaPlayerView view = PlayerFragment.bindingOf(player).tvPlayerView;
        runUntil(view::isPlaying);
        // it plays on past its first minute, while it is on air
        for (int second = 0; second < 70; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        assertTrue(view.isPlaying());
        assertTrue(view.getCurrentPosition() > 60_000);
        assertNotEquals(Boolean.TRUE, view.playerPresenter.playerLiveData.isEnded.getValue());

        // paused and played again, its controller shows the time since the live began (the store's start, in Seoul)
        LiveControllerView controller = (LiveControllerView) view.controllerView.getChildAt(0);
        ProgramRun.showControls(view);
        ProgramRun.assertTappable(controller.binding.imagePlayPause);
        controller.binding.imagePlayPause.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.binding.imagePlayPause.performClick();
        runUntil(view::isPlaying);
        SimpleDateFormat seoul = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        seoul.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        long began = (System.currentTimeMillis() - seoul.parse(link.getAsJsonObject("live").get("startTime").getAsString()).getTime()) / 1000;
        String[] shown = controller.binding.textTime.getText().toString().split(":");
        long seconds = Long.parseLong(shown[0]) * 3600 + Long.parseLong(shown[1]) * 60 + Long.parseLong(shown[2]);
        assertTrue(controller.binding.textTime.getText() + " since " + began + " s", Math.abs(seconds - began) < 120);

        // and ends once it ends in the store
        JsonObject live = link.getAsJsonObject("live");
        live.addProperty("status", "FINISHED");
        try {
            runUntil(() -> Boolean.TRUE.equals(view.playerPresenter.playerLiveData.isEnded.getValue()));
        } finally {
            live.addProperty("status", "ONAIR");
        }
    }
}
