package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.player.glue.PlayerPresenter;
import standin.server.StandInServer;

/** A clip that home is launched to play plays to its end, its related clips come, and the next clip follows. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NextClipFromHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        for (int i = 0; i < 150; i++) {
            try {
                java.net.InetAddress.getByName("app-tv.example");
                break;
            } catch (java.net.UnknownHostException e) {
                Thread.sleep(100);
            }
        }
    }

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // long enough for a clip between its pre-roll and post-roll (10 s each on the stand-in engine)
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aClipPlaysToItsEndAndTheNextClipFollows() throws Exception {
        // home's launch extras for a clip (a push or link names it so)
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("TYPE", "clip").putExtra("link_Id", "201");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        runUntil(() -> home.getPlayerFragment() != null);
        PlayerFragment player = (PlayerFragment) home.getPlayerFragment();
        PlayerPresenter presenter = PlayerFragment.bindingOf(player).tvPlayerView.playerPresenter;
        runUntil(() -> presenter.isPlaying() && "201@my".equals(presenter.linkId));
        // the clip picks its next one from its related clips
        runUntil(() -> player.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue() != null);
        ClipLink next = player.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue();

        // to its end: the completion's related clips come from the server, then the next clip plays
        runUntil(() -> !presenter.resumeState.clipLinks.getValue().isEmpty());
        assertFalse(presenter.resumeState.clipLinks.getValue().stream().anyMatch(l -> l.getId() == 201L));
        runUntil(() -> (next.getId() + "@my").equals(presenter.linkId));
        assertEquals(next.getId(), home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId);
    }
}
