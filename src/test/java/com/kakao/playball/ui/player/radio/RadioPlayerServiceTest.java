package com.kakao.playball.ui.player.radio;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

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

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.player.glue.PlayerPresenter;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Radio mode: the audio service takes over the player view's presenter, its notification pauses it,
 * leads back to the home with the clip, and closing it with the player releases the player.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RadioPlayerServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void theAudioServiceKeepsPlayingTheClipAndItsNotificationDrivesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.syrinia_player_full_dialog);
        SyriNiaPlayerView view = activity.findViewById(R.id.syrinia_player_view);
        PlayerPresenter player = SyriNiaPlayerView.presenterOf(view);
        player.loadVideo("201");
        runUntil(player::isPlaying);
        assertTrue(player.isPlaying());

        RadioPlayerService.Companion.setViewProvider(() -> view);
        ServiceController<RadioPlayerService> service = Robolectric.buildService(RadioPlayerService.class).create();
        assertTrue(RadioPlayerService.Companion.getRunning());
        runUntil(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        Intent home = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("clip", home.getStringExtra("TYPE"));
        assertEquals("201", home.getStringExtra("link_Id"));

        service.withIntent(new Intent().setAction("pause")).startCommand(0, 2);
        assertFalse(player.isPlaying());

        service.withIntent(new Intent().setAction("closeWithPlayer")).startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(RadioPlayerService.Companion.getRunning());
        assertNull(player.linkId);
    }
}
