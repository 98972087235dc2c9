package com.kakao.playball.ui.player.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import app.home.original.HomeOriginalTabFragment;
import app.home.original.OriginalTotalFragment;
import app.player.ui.PlayerFragment;
import standin.server.StandInServer;

/** The player screen's popup action starts the popup player, which plays the same clip; its full-screen button brings it back to the home's player. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PopupPlayerServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void thePlayersPopupActionPlaysTheClipInThePopupAndItsFullScreenReturnsItHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage("top_original"), false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeOriginalTabFragment tab = (HomeOriginalTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        runUntil(() -> tab.getBinding().recyclerView.getAdapter().getItemCount() > 2);
        tab.onMoreClick();
        shadowOf(Looper.getMainLooper()).idle();
        OriginalTotalFragment all = (OriginalTotalFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView list = OriginalTotalFragment.access$getBinding(all).recyclerView;
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        runUntil(() -> home.getPlayerFragment() != null);
        PlayerFragment player = (PlayerFragment) home.getPlayerFragment();
        SyriNiaPlayerView screenView = ((app.databinding.PlayerBinding) player.getBinding()).tvPlayerView;
        runUntil(() -> screenView.isPlaying());
        String linkId = screenView.getCurrentLinkId();

        // the user allowed drawing over other apps; the player's popup button (not picture-in-picture)
        ShadowSettings.setCanDrawOverlays(true);
        player.getPlayerViewModel().settingPref.pipEnabled().set(false);
        player.controlListener.onPopupPlayerClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(PopupPlayerService.class.getName(), started.getComponent().getClassName());

        ServiceController<PopupPlayerService> service = Robolectric.buildService(PopupPlayerService.class, started).create();
        SyriNiaPlayerView popupView = service.get().binding.playerView;
        runUntil(popupView::isPlaying);
        assertEquals(linkId, popupView.getCurrentLinkId());
        assertTrue(home.isFinishing());

        // the popup's full-screen button leads back to the home, whose player takes the clip over from the popup
        app.player.glue.PlayerPresenter presenter = popupView.playerPresenter;
        popupView.playerListener.onFullScreenEnter();
        Intent back = shadowOf(service.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        runUntil(() -> again.getPlayerFragment() != null && ((app.databinding.PlayerBinding)
                ((PlayerFragment) again.getPlayerFragment()).getBinding()).tvPlayerView.playerPresenter == presenter);
        assertTrue(presenter.isPlaying());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertNull(PopupPlayerService.instance);
        assertTrue(presenter.isPlaying());
    }
}
