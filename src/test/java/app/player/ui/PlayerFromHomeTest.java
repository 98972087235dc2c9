package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import standin.ProgramRun;
import static standin.ProgramRun.runUntil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;




import app.request.LinkType;
import standin.server.StandInServer;

/**
 * Home opens the player screen for a tapped clip or live: it plays it and shows its title from the stand-in server, a rated
 * clip its rating for a while, a live with its live panel.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerFromHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aClipTappedOnTheOriginalsTabPlaysWithItsTitle() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the player opens over the home for a tapped original, plays the clip and shows its title from the server
        PlayerFragment player = ProgramRun.tapOriginal(home, 0);
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        String title = StandInServer.start().store().find("clipLinks", "id", Integer.parseInt(id)).get("displayTitle").getAsString();
        runUntil(() -> title.equals(player.getPlayerDetailViewModel().getTitle()));
        assertEquals(LinkType.CLIP, player.pendingRequest.linkType);
        assertEquals(id, player.pendingRequest.linkId);
    }

    @Test
    public void aRatedClipShowsItsRatingOverTheVideoForAWhile() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerFragment player = ProgramRun.tapOriginal(home, 0);
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        com.google.gson.JsonObject rating = StandInServer.start().store().find("clipRatings", "clipLinkId", id).getAsJsonObject("rating");
        com.kakao.tv.player.view.SyriNiaPlayerView view = PlayerFragment.bindingOf(player).tvPlayerView;
        runUntil(() -> view.ratingView != null && view.ratingView.getVisibility() == android.view.View.VISIBLE);
        assertEquals("Rated by " + rating.get("companyName").getAsString(), view.ratingView.textGradeCompany.getText().toString());
        // the age image, then one icon a reason
        assertEquals(1 + rating.getAsJsonArray("values").size(), view.ratingView.containerRating.getChildCount());
        runUntil(() -> view.ratingView.getVisibility() == android.view.View.GONE);
        assertTrue(view.isPlaying());
    }

    @Test
    public void aLiveTappedOnTheLiveTabPlaysWithItsLivePanel() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the row's play button plays it (after the sort header)
        PlayerFragment player = ProgramRun.tapLive(home, 1);
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        String title = StandInServer.start().store().find("liveLinks", "id", Integer.parseInt(id)).get("displayTitle").getAsString();
        runUntil(() -> player.getChildFragmentManager().findFragmentByTag("detail") instanceof ui.player.live.fragment.PlayerFragment);
        runUntil(() -> title.equals(player.getPlayerDetailViewModel().getTitle()));
        assertEquals(LinkType.LIVE, player.pendingRequest.linkType);
    }
}
