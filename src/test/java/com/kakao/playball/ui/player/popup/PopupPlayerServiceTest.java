/*
 * Moves a clip from the home screen's player into the popup player service and back. The clip
 * plays past its pre-roll, overlay drawing is allowed, picture-in-picture is turned off, and the
 * controller's popup button is tapped. The test then creates the service by hand from the intent
 * the home sent, and checks that it plays the same link id while the home finishes. The popup
 * controller's full-screen button sends an intent back to the home. The rebuilt home's player must
 * hold the very presenter the popup used, and that presenter keeps playing after the service stops
 * and is destroyed.
 */
package com.kakao.playball.ui.player.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.content.Intent;
import android.os.Looper;


import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import app.player.cover.VodControllerView;
import app.player.ui.PlayerFragment;
import standin.ProgramRun;

/** The clip controller's popup button starts the popup player, which plays the same clip; its full-screen button brings it back to the home's player. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PopupPlayerServiceTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void thePlayersPopupActionPlaysTheClipInThePopupAndItsFullScreenReturnsItHome() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        PlayerFragment player = ProgramRun.tapOriginal(home, 0);
        // The player's view is reached through the fragment's binding, cast to the player layout's
        // binding type.
        SyriNiaPlayerView screenView = ((app.databinding.PlayerBinding) player.getBinding()).tvPlayerView;
        // the clip's controller, once the clip itself (after its pre-roll) plays
        runUntil(() -> screenView.isPlaying() && !screenView.playerPresenter.adPlaying
                && screenView.controllerView.getChildAt(0) instanceof VodControllerView);
        // Kept so the popup can be checked for the same link.
        String linkId = screenView.getCurrentLinkId();
        // opened from the "see all" list, the player lies over that list and takes the taps
        ProgramRun.assertTappable(screenView);

        // the user allowed drawing over other apps; the controller's popup button (not picture-in-picture)
        ShadowSettings.setCanDrawOverlays(true);
        player.getPlayerViewModel().settingPref.pipEnabled().set(false);
        // The controls are shown before the tap check, which expects the popup button to take
        // taps.
        ProgramRun.showControls(screenView);
        ProgramRun.assertTappable(((VodControllerView) screenView.controllerView.getChildAt(0)).binding.imagePopup);
        ((VodControllerView) screenView.controllerView.getChildAt(0)).binding.imagePopup.performClick();
        // The click's work is posted to the paused main looper, and idling runs it so that the
        // service start is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started services instead of running them, so the intent is read back
        // here and the service is built from it below.
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(PopupPlayerService.class.getName(), started.getComponent().getClassName());

        // Only create is called, not startCommand, and the popup reaches playing from that alone.
        ServiceController<PopupPlayerService> service = Robolectric.buildService(PopupPlayerService.class, started).create();
        SyriNiaPlayerView popupView = service.get().binding.playerView;
        runUntil(popupView::isPlaying);
        assertEquals(linkId, popupView.getCurrentLinkId());
        // Handing the clip to the popup finishes the home.
        assertTrue(home.isFinishing());

        // the popup's full-screen button leads back to the home, whose player takes the clip over from the popup
        app.player.glue.PlayerPresenter presenter = popupView.playerPresenter;
        runUntil(() -> popupView.controllerView.getChildAt(0) instanceof app.player.popup.PopupControllerView);
        ProgramRun.showControls(popupView);
        ProgramRun.assertTappable(((app.player.popup.PopupControllerView) popupView.controllerView.getChildAt(0)).binding.secondImage);
        ((app.player.popup.PopupControllerView) popupView.controllerView.getChildAt(0)).binding.secondImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The service's start of the home is read back in the same way as the service start above.
        Intent back = shadowOf(service.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        // Polls until the new home has a player fragment whose view holds the popup's presenter.
        runUntil(() -> again.getPlayerFragment() != null && ((app.databinding.PlayerBinding)
                ((PlayerFragment) again.getPlayerFragment()).getBinding()).tvPlayerView.playerPresenter == presenter);
        assertTrue(presenter.isPlaying());
        // The service stops itself. After destroy, its static instance is cleared, and the
        // presenter, now held by the home, plays on.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertNull(PopupPlayerService.instance);
        assertTrue(presenter.isPlaying());
    }
}
