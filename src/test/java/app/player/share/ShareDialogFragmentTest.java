/*
 * Opens the player's share sheet for clip 201 from home and checks its three actions. The system
 * share starts a chooser around a send intent with the clip's link and title, then closes the
 * sheet. The messenger share ends in its failure toast. Copying the link puts it on the clipboard.
 * Each test goes through openSheet, which waits for the clip's meta before asking for the share.
 */
package app.player.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** The player's share sheet for a clip, opened by the player's share button. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareDialogFragmentTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * The expected link is the channel clip link pattern with its clip id placeholder filled by
     * 201.
     */
    private static final String CLIP_URL = com.kakao.playball.common.UrlConstants.CHANNEL_CLIP_LINK_URL.replace("{clip_id}", "201");

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** Home plays clip 201 (as its launch extras do); once its meta has come, the player's share button opens the sheet. */
    private static ShareDialogFragment openSheet(HomeActivity home) throws InterruptedException {
        home.getViewModel().setPlayerVideoItem(app.request.LinkType.CLIP, "201", null, null, false);
        runUntil(() -> home.getPlayerFragment() != null);
        app.player.ui.PlayerFragment player = (app.player.ui.PlayerFragment) home.getPlayerFragment();
        // Share is asked for only once the view exists, the detail view model has its channelLive
        // value and the player view has link data, so the sheet has the clip's meta to share.
        runUntil(() -> player.getView() != null && player.getPlayerDetailViewModel().channelLive.getValue() != null
                && ((app.databinding.PlayerBinding) player.getBinding()).tvPlayerView.getKakaoLinkData() != null);
        // The screen's listener is called directly, as the player's share button would call it.
        player.controlListener.onShareClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the tag "share" in the player fragment's child fragment
        // manager.
        return (ShareDialogFragment) player.getChildFragmentManager().findFragmentByTag("share");
    }

    @Test
    public void theSystemShareSendsTheClipLink() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShareDialogFragment sheet = openSheet(home);
        android.view.View more = sheet.requireView().findViewById(R.id.more);
        // A nonzero size shows the row was laid out before it is clicked.
        assertTrue(more.getWidth() > 0 && more.getHeight() > 0);
        more.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records activities started from home. The next one is expected to be the
        // chooser, with the send intent in its EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(CLIP_URL, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Five-minute kimchi fried rice", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The sheet is expected to be dismissed once the share is handed off.
        assertFalse(sheet.isAdded());
    }

    /** The messenger share sends the meta's template; the messenger is not installed, so it ends in the failure toast. */
    @Test
    public void theMessengerShareEndsInItsFailureToast() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShareDialogFragment sheet = openSheet(home);
        sheet.requireView().findViewById(R.id.kakao_talk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest toast must match the app's messenger send error string.
        assertEquals(home.getString(R.string.kakao_talk_send_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyLinkPutsTheClipLinkOnTheClipboard() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShareDialogFragment sheet = openSheet(home);
        sheet.requireView().findViewById(R.id.copy_url).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(CLIP_URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After copying, the sheet is expected to report share type 5.
        assertEquals(5, sheet.getShareType());
    }
}
