package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;
import static standin.ProgramRun.tapVideo;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.popup.PopupPlayerService;
import com.kakao.tv.player.view.SyriNiaPlayerView;
import com.kakao.tv.player.widget.KTVSeekBar;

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
import org.robolectric.util.ReflectionHelpers;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VideoItemBinding;
import app.home.live.HomeLiveTabFragment;
import app.home.original.OriginalTotalFragment;
import app.player.controller.MonetAdControllerView;
import app.player.cover.ClipFinishView;
import app.player.cover.LiveControllerView;
import app.player.cover.VodControllerView;
import app.player.popup.PopupControllerView;
import standin.ProgramRun;

/**
 * The clip controller's seek bar, play/pause and full-screen buttons, the finished clip's replay, the pre-roll's and the
 * popup's play/pause reach the player, the pre-roll's settings and share buttons the player screen's more menu and share sheet; the controller (its top and bottom controls with it) shows as the clip starts
 * and hides on its own, a tap on the video shows it (fading the clip's rating out from over its top buttons) and hides it; in full screen a clip of the recommended list plays, and the
 * lock keeps the controls away (only the locked icon shows) until the locked icon unlocks them; a player made small
 * by its down button shows its controls again once another row of home plays in it, and a live of home's live row plays
 * in it under the live's own controller, whose time stands apart from its down button, whose view count is the live's,
 * whose chat list shows in full screen until its chat button turns it off (and on again), and whose lock keeps its
 * controls away in full screen until its locked icon unlocks them, and whose share button opens the live's share sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerControlsTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** From the launcher, home's first original plays in the player; its clip controller once the clip itself (after its pre-roll) plays. */
    private static VodControllerView playFirstOriginal(PlayerFragment[] player) throws Exception {
        HomeActivity home = ProgramRun.openHome();
        player[0] = ProgramRun.tapOriginal(home, 0);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        runUntil(() -> view.playerPresenter.player.getDuration() > 0 && !view.playerPresenter.adPlaying
                && view.isPlaying() && view.controllerView.getChildAt(0) instanceof VodControllerView);
        return (VodControllerView) view.controllerView.getChildAt(0);
    }

    @Test
    public void aDragOnTheClipsSeekBarMovesThePlayToWhereItStops() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView controller = playFirstOriginal(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        KTVSeekBar seekBar = controller.binding.seekBarVod;
        runUntil(() -> seekBar.max > 1000);
        ProgramRun.showControls(view);
        // the user's drag: down, move, up at two thirds of the bar
        int target = seekBar.max * 2 / 3;
        seekBar.seekListener.onSeekStart(target / 2, seekBar.max, 0);
        seekBar.seekListener.onSeekChanged(target, seekBar.max, 0);
        seekBar.seekListener.onSeekStop(target, seekBar.max, 0);
        shadowOf(Looper.getMainLooper()).idle();
        long position = view.getCurrentPosition();
        assertTrue(position + " after a seek to " + target, position >= target && position < target + 2000);
        assertTrue(view.isPlaying());
    }

    @Test
    public void theClipsPlayPauseButtonPausesThePlayThenPlaysItAgain() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView controller = playFirstOriginal(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        View playPause = controller.binding.imagePlayPause;
        ProgramRun.showControls(view);
        assertTrue(playPause.isShown() && playPause.isSelected());
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.playerPresenter.player.isPlaying());
        assertFalse(playPause.isSelected());
        long paused = view.getCurrentPosition();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(paused, view.getCurrentPosition());

        // past the button's pause between taps
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.playerPresenter.player.isPlaying());
        assertTrue(playPause.isSelected());
    }

    @Test
    public void theClipsFullScreenButtonTurnsThePlayerFullScreen() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView controller = playFirstOriginal(player);
        assertFalse(player[0].isFullScreen());
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        ProgramRun.showControls(view);
        assertTrue(controller.binding.imageFull.isShown());
        controller.binding.imageFull.performClick();
        runUntil(player[0]::isFullScreen);
        // the clip's meta reaches the player screen: its media session takes the clip's title
        String title = titleOf(view.playerPresenter.linkId.split("@")[0]);
        runUntil(() -> title.equals(sessionTitle(player[0])));
        // in full screen the clip's title shows between the down and popup buttons
        ProgramRun.showControls(view);
        assertEquals(view.playerPresenter.mediaMeta.title, controller.binding.textTitle.getText().toString());
        assertTrue(controller.binding.textTitle.isShown() && controller.binding.textTitle.getWidth() > 0);
        // in full screen the recommended list button opens the list over the video; a clip of it plays
        ProgramRun.showControls(view);
        ProgramRun.assertTappable(controller.binding.imageRecommendListOn);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        controller.binding.imageRecommendListOn.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View row = controller.binding.recyclerView.getChildAt(1);
        ProgramRun.assertTappable(row);
        String linkId = controller.adapter.items.get(1).linkId;
        row.performClick();
        runUntil(() -> (linkId + "@my").equals(view.playerPresenter.linkId));
        // its meta reaches the player screen too: the media session and the detail take this clip's title
        String next = titleOf(linkId);
        runUntil(() -> next.equals(sessionTitle(player[0])));
        assertEquals(next, player[0].getPlayerDetailViewModel().getTitle());
    }

    /** The store's title of the clip link id. */
    private static String titleOf(String linkId) throws Exception {
        return standin.server.StandInServer.start().store().find("clipLinks", "id", Integer.parseInt(linkId))
                .get("displayTitle").getAsString();
    }

    /** The title the player screen's media session was last given (as it keeps it), null before it has one. */
    private static String sessionTitle(PlayerFragment player) {
        MediaMetadataCompat meta = ReflectionHelpers.getField(ReflectionHelpers.getField(player.getPipManager().session, "mImpl"), "mMetadata");
        return meta == null ? null : meta.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    @Test
    public void inFullScreenTheLockButtonLocksTheControlsAwayUntilTheLockedIconUnlocksThem() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView controller = playFirstOriginal(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        View playPause = controller.binding.imagePlayPause;
        ProgramRun.showControls(view);
        controller.binding.imageFull.performClick();
        runUntil(player[0]::isFullScreen);
        ProgramRun.showControls(view);
        ProgramRun.assertTappable(controller.binding.imageUnlocked);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        controller.binding.imageUnlocked.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // locked: the locked icon shows, the controls (the lock button with them) are away and a tap on the video brings none
        ProgramRun.assertTappable(controller.binding.imageLocked);
        assertFalse(playPause.isShown() || controller.binding.imageUnlocked.isShown());
        tapVideo(view);
        assertFalse(playPause.isShown() || controller.controlsVisible);
        assertEquals(view.getContext().getString(com.kakao.playball.R.string.player_state_lock_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ProgramRun.assertTappable(controller.binding.imageLocked);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        controller.binding.imageLocked.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(playPause.isShown() && !controller.binding.imageLocked.isShown());
    }

    @Test
    public void aTapOnTheVideoShowsTheHiddenControlsAndAnotherHidesThem() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView controller = playFirstOriginal(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        View playPause = controller.binding.imagePlayPause;
        // shown as the clip starts, the controls hide a while later as it plays on; a tap shows them again
        assertTrue(playPause.isShown());
        // the clip's rating waits while the controls are up, over whose top buttons it would lie
        runUntil(() -> view.playerPresenter.ratingViewModel.getRating().getValue() != null);
        assertTrue(playPause.isShown() && (view.ratingView == null || !view.ratingView.isShown()));
        runUntil(() -> !playPause.isShown());
        // the top and bottom controls hide with it
        assertFalse(controller.binding.imageDown.isShown() || controller.binding.seekBarVod.isShown());
        // the clip's rating shows once they hide; the controls the tap brings up fade it out from over their top buttons
        assertTrue(view.ratingView.isShown());
        tapVideo(view);
        assertTrue(playPause.isShown() && playPause.getAlpha() == 1f);
        assertFalse(view.ratingView.isShown());
        ProgramRun.assertTappable(controller.binding.imageDown);
        ProgramRun.assertTappable(controller.binding.imageMore);
        ProgramRun.assertTappable(controller.binding.imagePopup);
        ProgramRun.assertTappable(controller.binding.imageShare);
        assertTrue(view.isPlaying());
        // a tap while they show hides them at once
        tapVideo(view);
        assertFalse(playPause.isShown());
        assertTrue(view.isPlaying());
    }

    /** With its controls up, a tap on the clip's down button makes the player small over home. */
    private static void makeSmall(PlayerFragment player, VodControllerView controller) throws Exception {
        ProgramRun.assertTappable(controller.binding.imageDown);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        controller.binding.imageDown.performClick();
        ProgramRun.drawUntil((HomeActivity) player.requireActivity(),
                () -> PlayerFragment.bindingOf(player).motionLayout.getProgress() == 1f && player.isMiniMode());
    }

    @Test
    public void thePlayerMadeSmallByItsDownButtonBringsUpItsControlsOnceAnotherRowOfHomePlays() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView controller = playFirstOriginal(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        HomeActivity home = (HomeActivity) player[0].requireActivity();
        ProgramRun.showControls(view);
        // the clip's time texts show by its seek bar, below the down button, not piled on it
        int[] down = new int[2];
        int[] at = new int[2];
        controller.binding.imageDown.getLocationInWindow(down);
        for (View time : new View[]{controller.binding.textCurrentTime, controller.binding.textDurationTime}) {
            time.getLocationInWindow(at);
            assertTrue(time.isShown() && at[1] >= down[1] + controller.binding.imageDown.getHeight());
        }
        makeSmall(player[0], controller);
        // another row of home plays in the player at its normal size, whose controls a tap brings up
        ProgramRun.tapOriginal(home, 1);
        ProgramRun.drawUntil(home, () -> !player[0].isMiniMode() && !view.playerPresenter.adPlaying && view.isPlaying()
                && view.controllerView.getChildAt(0) instanceof VodControllerView);
        ProgramRun.showControls(view);
        ProgramRun.assertTappable(((VodControllerView) view.controllerView.getChildAt(0)).binding.imageDown);
    }

    @Test
    public void aLiveOfHomesLiveRowTappedAfterTheClipMadeSmallPlaysUnderTheLivesController() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView clip = playFirstOriginal(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        HomeActivity home = (HomeActivity) player[0].requireActivity();
        ProgramRun.showControls(view);
        makeSmall(player[0], clip);
        // back from the originals' list to home, whose live row plays its live in the player
        View back = OriginalTotalFragment.access$getBinding((OriginalTotalFragment) home.getSupportFragmentManager()
                .findFragmentById(com.kakao.playball.R.id.home_container)).imageTop;
        ProgramRun.assertTappable(back);
        back.performClick();
        RecyclerView lives = ((HomeLiveTabFragment) ProgramRun.tapTab(home, "top_live")).getBinding().recyclerView;
        ProgramRun.drawUntil(home, () -> lives.findViewHolderForAdapterPosition(1) != null);
        View play = ((VideoItemBinding) DataBindingUtil.getBinding(lives.findViewHolderForAdapterPosition(1).itemView)).actionImage;
        ProgramRun.assertTappable(play);
        play.performClick();
        runUntil(() -> view.playerPresenter.isLive() && view.isPlaying() && view.controllerView.getChildAt(0) instanceof LiveControllerView);
    }

    @Test
    public void theLivesTimeStandsApartFromItsDownButtonAndInFullScreenItsChatShowsUntilTurnedOffAndItsLockKeepsTheControlsAway() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        PlayerFragment player = ProgramRun.tapLive(home, 1);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player).tvPlayerView;
        runUntil(() -> view.playerPresenter.isLive() && view.isPlaying() && view.controllerView.getChildAt(0) instanceof LiveControllerView);
        LiveControllerView live = (LiveControllerView) view.controllerView.getChildAt(0);
        ProgramRun.showControls(view);
        android.graphics.Rect down = new android.graphics.Rect();
        android.graphics.Rect time = new android.graphics.Rect();
        ProgramRun.assertTappable(live.binding.imageDown);
        live.binding.imageDown.getGlobalVisibleRect(down);
        assertTrue(live.binding.textTime.getGlobalVisibleRect(time) && !android.graphics.Rect.intersects(down, time));
        // its view count, from the live's meta: the store's count of the live, beside its time
        String ccu = standin.server.StandInServer.start().store().find("liveLinks", "id", view.playerPresenter.linkId.split("@")[0])
                .getAsJsonObject("live").get("ccuCount").getAsString();
        runUntil(() -> live.binding.textViewCount.getText().toString().equals(new java.text.DecimalFormat("###,###").format(Long.parseLong(ccu))));
        assertTrue(live.binding.textViewCount.getGlobalVisibleRect(down) && !android.graphics.Rect.intersects(down, time));
        ProgramRun.assertTappable(live.binding.imageFull);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        live.binding.imageFull.performClick();
        runUntil(player::isFullScreen);
        // in full screen the live's chat list shows; the chat button turns it off and on again, a setting kept
        runUntil(() -> live.binding.chatLayout.isShown() && live.binding.chatLayout.getHeight() > 0);
        ProgramRun.showControls(view);
        // and its chat input, whose hint reads light over the video
        assertTrue(live.binding.chatInputView.isShown() && live.binding.chatInputView.binding.editChatInput.getCurrentHintTextColor() == android.graphics.Color.WHITE);
        for (boolean on : new boolean[]{false, true}) {
            ProgramRun.assertTappable(live.binding.imageChat);
            app.player.util.PlayerUtilsKt.lastEventMillis = 0;
            live.binding.imageChat.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(on, live.binding.chatLayout.isShown());
            assertEquals(on, player.getPlayerDetailViewModel().getSettingPref().booleanPreference("PREF_CHAT_ON_FULL_SCREEN", true).get());
        }
        ProgramRun.showControls(view);
        ProgramRun.assertTappable(live.binding.imageUnlocked);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        live.binding.imageUnlocked.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // locked: only the locked icon shows, and a tap on the video brings no controls but the lock's message
        ProgramRun.assertTappable(live.binding.imageLocked);
        tapVideo(view);
        assertFalse(live.binding.imagePlayPause.isShown() || live.binding.imageUnlocked.isShown() || live.controlsVisible);
        assertEquals(view.getContext().getString(com.kakao.playball.R.string.player_state_lock_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        live.binding.imageLocked.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(live.binding.imagePlayPause.isShown());
        ProgramRun.assertTappable(live.binding.imageUnlocked);
        // its share button, once the live's meta (its share template) has come, opens the share sheet of this live
        String id = view.playerPresenter.linkId.split("@")[0];
        runUntil(() -> view.getKakaoLinkData() != null && player.getPlayerDetailViewModel().channelLive.getValue() != null);
        ProgramRun.assertTappable(live.binding.imageShare);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        live.binding.imageShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment share = (androidx.fragment.app.DialogFragment) player.getChildFragmentManager().findFragmentByTag("share");
        assertTrue(share != null && share.getDialog().isShowing() && share.requireArguments().getInt("ARGS_LINK_TYPE") == 0);
        assertEquals(id, share.requireArguments().getString("ARGS_LINK_ID"));
        assertEquals(standin.server.StandInServer.start().store().find("liveLinks", "id", id).get("displayTitle").getAsString(), share.requireArguments().getString("ARGS_TITLE"));
    }

    @Test
    public void theFinishedClipsReplayButtonPlaysItAgainFromItsStart() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        playFirstOriginal(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        String linkId = view.getCurrentLinkId();
        // to the clip's end, where its finished overlay shows
        ProgramRun.dragToTheEnd(view);
        runUntil(() -> view.additionalContainer.getChildAt(0) instanceof ClipFinishView);
        View replay = ((ClipFinishView) view.additionalContainer.getChildAt(0)).binding.imageReplay;
        assertTrue(replay.isShown());
        replay.performClick();
        // the overlay goes, the clip loads again and plays on from its start
        runUntil(() -> view.additionalContainer.getChildCount() == 0 && view.getCurrentPosition() > 0 && view.getCurrentPosition() < 3000);
        assertEquals(linkId, view.getCurrentLinkId());
    }

    /** From the launcher, home's second original in the player, while its pre-roll plays: the ad's controller. */
    private static MonetAdControllerView playSecondOriginalsPreRoll(PlayerFragment[] player) throws Exception {
        HomeActivity home = ProgramRun.openHome();
        player[0] = ProgramRun.tapOriginal(home, 1);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        runUntil(() -> view.playerPresenter.adPlaying && view.isPlaying() && view.controllerView.getChildAt(0) instanceof MonetAdControllerView);
        return (MonetAdControllerView) view.controllerView.getChildAt(0);
    }

    @Test
    public void thePreRollsPlayPauseButtonPausesTheAd() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        MonetAdControllerView controller = playSecondOriginalsPreRoll(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        assertTrue(controller.getPlayPauseView().isShown() && controller.getPlayPauseView().isSelected());
        // the player buttons' shared throttle time may hold a tap of an earlier test, on a clock that has started over
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        controller.getPlayPauseView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.playerPresenter.player.isPlaying());
        assertTrue(view.playerPresenter.adPlaying);
    }

    @Test
    public void thePreRollsSettingsAndShareButtonsOpenThePlayersMoreMenuAndShareSheet() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        MonetAdControllerView controller = playSecondOriginalsPreRoll(player);
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player[0]).tvPlayerView;
        // the clip's meta (its share template) has come while the ad plays
        runUntil(() -> view.getKakaoLinkData() != null && player[0].getPlayerDetailViewModel().channelLive.getValue() != null);
        // in full screen the ad's controller shows its settings button (the buttons' shared throttle time may hold an
        // earlier test's tap, on a clock that has started over)
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        ProgramRun.assertTappable(controller.getFullScreenButton());
        controller.getFullScreenButton().performClick();
        runUntil(player[0]::isFullScreen);
        View settings = controller.findViewById(com.kakao.playball.R.id.ktv_image_close);
        View share = controller.findViewById(com.kakao.playball.R.id.ktv_view_player_popup);
        ProgramRun.assertTappable(settings);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        settings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment menu = (androidx.fragment.app.DialogFragment) player[0].requireActivity()
                .getSupportFragmentManager().findFragmentByTag("BottomSheetFragment");
        assertTrue(menu.getDialog().isShowing());
        menu.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ProgramRun.assertTappable(share);
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        share.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player[0].getChildFragmentManager().findFragmentByTag("share").isAdded());
        assertTrue(view.playerPresenter.adPlaying);
    }

    @Test
    public void thePopupsPlayPauseButtonPausesThePopupsPlay() throws Exception {
        PlayerFragment[] player = new PlayerFragment[1];
        VodControllerView controller = playFirstOriginal(player);
        // the user allowed drawing over other apps; the controller's popup button (not picture-in-picture)
        ShadowSettings.setCanDrawOverlays(true);
        player[0].getPlayerViewModel().settingPref.pipEnabled().set(false);
        ProgramRun.showControls(PlayerFragment.bindingOf(player[0]).tvPlayerView);
        assertTrue(controller.binding.imagePopup.isShown());
        controller.binding.imagePopup.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(player[0].requireActivity()).getNextStartedService();
        assertEquals(PopupPlayerService.class.getName(), started.getComponent().getClassName());

        ServiceController<PopupPlayerService> service = Robolectric.buildService(PopupPlayerService.class, started).create();
        SyriNiaPlayerView popupView = service.get().binding.playerView;
        runUntil(() -> popupView.isPlaying() && popupView.controllerView.getChildAt(0) instanceof PopupControllerView);
        View playPause = ((PopupControllerView) popupView.controllerView.getChildAt(0)).binding.thirdImage;
        ProgramRun.showControls(popupView);
        assertTrue(playPause.isSelected());
        playPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popupView.playerPresenter.player.isPlaying());
        assertFalse(playPause.isSelected());
        service.destroy();
    }
}
