package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.content.Intent;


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

import app.player.cover.PurchaseView;
import app.player.error.AdultErrorView;
import standin.server.StandInServer;
import app.player.glue.PlayerPresenter;
import app.tv.mobile.ui.player.dialog.PasswordInputDialog;
import com.kakao.tv.player.network.exception.KatzException;
import standin.ProgramRun;

/**
 * Clips not everyone may watch, played from home: a locked one asks for its password, refuses a wrong one and plays
 * with the right one; an adults-only one asks for a sign-in, plays for a viewer whose age is verified and takes another to
 * the age check; a paid one plays its preview and offers its purchase page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LockedClipFromHomeTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aLockedClipAsksForItsPasswordAndRefusesAWrongOne() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the oldest original, last of the four, is the locked one
        PlayerFragment player = ProgramRun.tapOriginal(home, 3);
        assertEquals("208", home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId);
        PasswordInputDialog dialog = PlayerFragment.getFloatingDelegate(player);
        runUntil(dialog::isShowing);
        PlayerPresenter presenter = PlayerFragment.bindingOf(player).tvPlayerView.playerPresenter;
        assertFalse(presenter.isPlaying());

        // a wrong password: the server refuses it and the dialog asks again, saying so
        dialog.binding.editText.setText("seven");
        ProgramRun.assertTappable(dialog.binding.submitButton);
        dialog.binding.submitButton.performClick();
        runUntil(() -> dialog.isShowing() && presenter.error.getValue() instanceof KatzException
                && "PasswordIncorrect".equals(((KatzException) presenter.error.getValue()).getErrorCode()));
        assertFalse(dialog.binding.submitButton.isEnabled());
        assertFalse(Boolean.TRUE.equals(presenter.playerLiveData.isPlaying.getValue()));

        // the right one plays the clip
        dialog.binding.editText.setText("nine");
        dialog.binding.submitButton.performClick();
        runUntil(() -> Boolean.TRUE.equals(presenter.playerLiveData.isPlaying.getValue()));
        assertFalse(dialog.isShowing());
        assertTrue(presenter.videoUrl.contains("/clip/v7008/"));
    }

    @Test
    public void anAdultsOnlyClipAsksASignedOutViewerToSignIn() throws Exception {
        // home's launch extras for a clip (a push or link names it so)
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("TYPE", "clip").putExtra("link_Id", "209");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        runUntil(() -> home.getPlayerFragment() != null);
        PlayerFragment player = (PlayerFragment) home.getPlayerFragment();
        runUntil(() -> player.getLoadingDialog().isShowing());
        PlayerPresenter presenter = PlayerFragment.bindingOf(player).tvPlayerView.playerPresenter;
        assertEquals("Need19Login", ((KatzException) presenter.error.getValue()).getErrorCode());
        assertFalse(Boolean.TRUE.equals(presenter.playerLiveData.isPlaying.getValue()));
    }

    /** Home opened for a clip by its launch extras (a push or link names it so). */
    private static SyriNiaPlayerView openClip(String linkId) throws InterruptedException {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("TYPE", "clip").putExtra("link_Id", linkId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        runUntil(() -> home.getPlayerFragment() != null);
        return PlayerFragment.bindingOf((PlayerFragment) home.getPlayerFragment()).tvPlayerView;
    }

    @Test
    public void anUnknownClipsErrorCoverLoadsItAgainOnRetry() throws Exception {
        SyriNiaPlayerView view = openClip("999999");
        runUntil(() -> view.additionalContainer.getChildAt(0) instanceof app.player.error.NormalErrorView);
        app.player.error.NormalErrorView cover = (app.player.error.NormalErrorView) view.additionalContainer.getChildAt(0);
        ProgramRun.assertTappable(cover.textRetry);
        // the player buttons' shared throttle time may hold a tap of an earlier test, on a clock that has started over;
        // the user reads the message before tapping
        app.player.util.PlayerUtilsKt.lastEventMillis = 0;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        cover.textRetry.performClick();
        // the clip is asked for again, and the server's answer covers the player anew
        runUntil(() -> view.additionalContainer.getChildAt(0) instanceof app.player.error.NormalErrorView
                && view.additionalContainer.getChildAt(0) != cover);
        assertEquals("NotFound", ((KatzException) view.playerPresenter.error.getValue()).getErrorCode());
    }

    @Test
    public void anAdultsOnlyClipPlaysForASignedInViewerWhoseAgeIsVerified() throws Exception {
        ProgramRun.signIn();
        SyriNiaPlayerView view = openClip("209");
        runUntil(() -> view.isPlaying() && view.playerPresenter.videoUrl.contains("/clip/v7009/"));
    }

    @Test
    public void anAdultsOnlyClipTakesASignedInViewerToTheAgeCheckWhichTheStandInRefuses() throws Exception {
        // a viewer whose age is not verified
        com.google.gson.JsonObject session = new com.google.gson.JsonObject();
        session.addProperty("token", "standin-token-1004");
        session.addProperty("userId", 1004);
        session.addProperty("expired", false);
        StandInServer.start().store().list("sessions").add(session);
        ProgramRun.signIn("standin-token-1004", 1004L);
        SyriNiaPlayerView view = openClip("209");
        runUntil(() -> view.additionalContainer.getChildAt(0) instanceof AdultErrorView);
        AdultErrorView cover = (AdultErrorView) view.additionalContainer.getChildAt(0);
        assertEquals("NeedAuth19", ((KatzException) view.playerPresenter.error.getValue()).getErrorCode());

        // its certification runs the sign-in SDK's age check, which the stand-in refuses: the cover shows the refusal
        // and offers the check again
        ProgramRun.assertTappable(cover.textCertification);
        cover.textCertification.performClick();
        runUntil(() -> "age check not available".equals(cover.textErrorMessage.getText().toString()));
        assertEquals(RuntimeEnvironment.getApplication().getString(com.kakao.playball.R.string.syrinia_go_for_certification),
                cover.textCertification.getText().toString());
        assertFalse(cover.certificationComplete);
        assertFalse(view.isPlaying());
    }

    @Test
    public void aPaidClipPlaysItsPreviewThenOffersItsPurchasePageWhichLeavesItUnpaid() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("TYPE", "clip").putExtra("link_Id", "210");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        runUntil(() -> home.getPlayerFragment() != null);
        PlayerFragment player = (PlayerFragment) home.getPlayerFragment();
        SyriNiaPlayerView view = PlayerFragment.bindingOf(player).tvPlayerView;
        PlayerPresenter presenter = view.playerPresenter;
        runUntil(() -> presenter.isPlaying() && "http://media.example/clip/v7010/preview.m3u8".equals(presenter.videoUrl));

        // at the preview's end the purchase cover offers the purchase page, which the web screen opens
        runUntil(() -> view.additionalContainer.getChildAt(0) instanceof PurchaseView);
        PurchaseView cover = (PurchaseView) view.additionalContainer.getChildAt(0);
        ProgramRun.assertTappable(cover.binding.textFirst);
        cover.binding.textFirst.performClick();
        Intent page = null;
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            page = next.getStringExtra("URL") != null ? next : page;
        }
        String purchaseLink = "https://tv.example/purchase/cliplinks/210";
        assertEquals(purchaseLink, page.getStringExtra("URL"));
        // billing answers unpaid: the page says so, and the clip plays only its preview again
        try (java.io.InputStream in = new java.net.URL(purchaseLink).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("not purchased"));
        }
        cover.binding.buttonReplay.performClick();
        runUntil(() -> presenter.isPlaying() && "http://media.example/clip/v7010/preview.m3u8".equals(presenter.videoUrl));
    }
}
