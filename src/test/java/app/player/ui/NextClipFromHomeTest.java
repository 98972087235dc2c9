package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.databinding.FrameToolbarBinding;
import app.player.cover.VodControllerView;
import app.player.glue.PlayerPresenter;
import standin.ProgramRun;

/**
 * A clip that home is launched to play plays to its end, its related clips come, and the next clip follows; after its
 * pre-roll the ad's remind banner shows on the clip's controller, its close folds it and its picture plays the next clip
 * (but not while the controller is locked in full screen, when a tap there shows the lock's message).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NextClipFromHomeTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** Home opened for a clip by its launch extras (a push or link names it so), once its player is there. */
    private static HomeActivity openClip(String linkId) throws InterruptedException {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("TYPE", "clip").putExtra("link_Id", linkId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        runUntil(() -> home.getPlayerFragment() != null);
        return home;
    }

    @Test
    public void aClipPlaysToItsEndAndTheNextClipFollows() throws Exception {
        HomeActivity home = openClip("201");
        PlayerFragment player = (PlayerFragment) home.getPlayerFragment();
        PlayerPresenter presenter = PlayerFragment.bindingOf(player).tvPlayerView.playerPresenter;
        runUntil(() -> presenter.isPlaying() && "201@my".equals(presenter.linkId));
        // the clip picks its next one from its related clips
        runUntil(() -> player.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue() != null);
        ClipLink next = player.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue();

        // to its end: the completion's related clips come from the server, then the next clip plays
        ProgramRun.dragToTheEnd(PlayerFragment.bindingOf(player).tvPlayerView);
        runUntil(() -> !presenter.resumeState.clipLinks.getValue().isEmpty());
        assertFalse(presenter.resumeState.clipLinks.getValue().stream().anyMatch(l -> l.getId() == 201L));
        runUntil(() -> (next.getId() + "@my").equals(presenter.linkId));
        assertEquals(next.getId(), home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId);
    }

    @Test
    public void aPreRollsRemindBannerFoldsOnItsCloseAndItsPicturePlaysTheNextClip() throws Exception {
        PlayerFragment player = (PlayerFragment) openClip("201").getPlayerFragment();
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player).tvPlayerView;
        // the pre-roll's creative carries a remind banner, which the clip's controller shows once the clip plays
        runUntil(() -> view.playerPresenter.player.getDuration() > 0 && !view.playerPresenter.adPlaying
                && view.controllerView.getChildAt(0) instanceof VodControllerView);
        FrameToolbarBinding banner = ((VodControllerView) view.controllerView.getChildAt(0)).binding.remindBanner;
        ProgramRun.assertTappable(banner.actionIcon);
        banner.actionIcon.performClick();
        runUntil(() -> !banner.toolbar.isShown());
        // its picture plays the clip picked to come next
        runUntil(() -> player.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue() != null);
        String next = player.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue().getId();
        // locked in full screen, a tap where its picture stands plays nothing but shows the lock's message, until the
        // locked icon unlocks
        VodControllerView controller = (VodControllerView) view.controllerView.getChildAt(0);
        ProgramRun.showControls(view);
        ProgramRun.assertTappable(controller.binding.imageFull);
        controller.binding.imageFull.performClick();
        runUntil(player::isFullScreen);
        ProgramRun.showControls(view);
        ProgramRun.assertTappable(controller.binding.imageUnlocked);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        controller.binding.imageUnlocked.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ProgramRun.assertTappable(controller.binding.containerLocked);
        int[] at = new int[2];
        banner.icon.getLocationInWindow(at);
        View screen = banner.icon.getRootView();
        long now = SystemClock.uptimeMillis();
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + banner.icon.getWidth() / 2f, at[1] + banner.icon.getHeight() / 2f, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + banner.icon.getWidth() / 2f, at[1] + banner.icon.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(view.getContext().getString(com.kakao.playball.R.string.player_state_lock_message), ShadowToast.getTextOfLatestToast());
        assertEquals("201@my", view.playerPresenter.linkId);
        ProgramRun.assertTappable(controller.binding.imageLocked);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        controller.binding.imageLocked.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(controller.binding.imageLocked.isShown() || controller.binding.containerLocked.isShown());
        runUntil(() -> !controller.controlsVisible);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        ProgramRun.assertTappable(banner.icon);
        banner.icon.performClick();
        runUntil(() -> (next + "@my").equals(view.playerPresenter.linkId));
    }
}
