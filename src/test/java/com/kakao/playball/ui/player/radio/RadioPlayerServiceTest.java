/*
 * Switches a playing live to radio mode from the player's more menu and follows it into the audio
 * service. The tap on the menu row must start the service and mute the player. The service is then
 * created and started by hand, one numbered start command at a time, and each notification action
 * is delivered as a further command by unwrapping its pending intent. The same presenter is
 * tracked across the destroyed home, a pause and resume, the rebuilt home, and the close, so each
 * step checks one shared playback object.
 */
package com.kakao.playball.ui.player.radio;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;

import app.databinding.PlayerBinding;
import app.player.glue.PlayerPresenter;
import app.player.ui.PlayerFragment;
import app.ui.bottomsheet.BottomSheetFragment;
import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/**
 * Radio mode from the player's more menu: the audio service keeps the live playing after the home
 * is gone, its notification names the live, pauses and plays it, its tap brings the home back with the player
 * holding the same live, and its close ends the service.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RadioPlayerServiceTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    /**
     * Reaches the player view through the home's player fragment. The cast would throw on a
     * missing fragment, so the later caller first waits for one.
     */
    private static SyriNiaPlayerView playerViewOf(HomeActivity home) {
        return ((PlayerBinding) ((PlayerFragment) home.getPlayerFragment()).getBinding()).tvPlayerView;
    }

    @Test
    public void radioModeFromThePlayerPlaysOnInTheServiceAndLeadsBackHome() throws Exception {
        // The controller is kept so the home can be paused, stopped and destroyed while the
        // service plays.
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = first.get();
        PlayerFragment player = ProgramRun.tapLive(home, 1);
        SyriNiaPlayerView view = playerViewOf(home);
        runUntil(view::isPlaying);
        String linkId = view.getCurrentLinkId();
        PlayerPresenter presenter = view.playerPresenter;

        // the more menu of a live offers radio mode
        player.controlListener.onMoreMenuClick();
        // Runs the posted work that shows the more-menu sheet, which is then found by its fragment
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetFragment sheet = (BottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("BottomSheetFragment");
        RecyclerView rows = sheet.binding.recyclerView;
        // The sheet's list is measured and laid out by hand, 1080 by 2000, so that every row has a
        // view holder to find.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        BottomSheetFragment.ItemViewHolder radioRow = null;
        // Scans every row for item id 2004. If no row has that id, radioRow stays null and the
        // click throws.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            BottomSheetFragment.ItemViewHolder row = (BottomSheetFragment.ItemViewHolder) rows.findViewHolderForAdapterPosition(i);
            if (row.item.id == 2004) {
                radioRow = row;
            }
        }
        radioRow.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(RadioPlayerService.class.getName(), started.getComponent().getClassName());
        // Starting the service mutes the in-app player.
        assertTrue(player.getPlayerViewModel().isMuted());

        // Built from the recorded intent and given start id 1. The later commands use 2, 3 and 4
        // in order.
        ServiceController<RadioPlayerService> service = Robolectric.buildService(RadioPlayerService.class, started).create().startCommand(0, 1);
        assertTrue(RadioPlayerService.Companion.getRunning());
        // The foreground notification is posted after start, so it is polled for.
        runUntil(() -> shadowOf(service.get()).getLastForegroundNotification() != null);

        // the home goes away; the live plays on in the service
        first.pause().stop().destroy();
        // The presenter outlives the destroyed home.
        assertTrue(presenter.isPlaying());

        // the notification's play/pause action pauses it, and then plays it again
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // The first action's pending intent is unwrapped and delivered as a new start command,
        // standing in for a tap on it.
        service.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        assertFalse(presenter.isPlaying());
        // Pausing posts a new notification, and waiting for a different instance ensures the
        // paused one is read.
        runUntil(() -> shadowOf(service.get()).getLastForegroundNotification() != notification);
        Notification paused = shadowOf(service.get()).getLastForegroundNotification();
        // it names the live
        String title = StandInServer.start().store().find("liveLinks", "id", Integer.parseInt(linkId.split("@")[0])).get("displayTitle").getAsString();
        assertEquals(title, paused.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // On the paused notification, the same first action plays the live again.
        service.withIntent(shadowOf(paused.actions[0].actionIntent).getSavedIntent()).startCommand(0, 3);
        runUntil(presenter::isPlaying);

        // a tap on the notification opens the home again, whose player takes the same live back
        Intent back = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // The rebuilt home must take back the same presenter, stay on the same link, and stay
        // muted.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        runUntil(() -> again.getPlayerFragment() != null && playerViewOf(again).playerPresenter == presenter);
        assertEquals(linkId, playerViewOf(again).getCurrentLinkId());
        assertTrue(((PlayerFragment) again.getPlayerFragment()).getPlayerViewModel().isMuted());

        // the notification's close ends the service with the player
        service.withIntent(shadowOf(paused.actions[1].actionIntent).getSavedIntent()).startCommand(0, 4);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(RadioPlayerService.Companion.getRunning());
        assertFalse(presenter.isPlaying());
    }
}
