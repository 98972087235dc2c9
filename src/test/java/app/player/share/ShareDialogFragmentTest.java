package app.player.share;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The player's share sheet for a clip, opened with the arguments the player's share button gives. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShareDialogFragmentTest {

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

    private static ShareDialogFragment openSheet(HomeActivity home) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARGS_LINK_TYPE", 1);
        bundle.putString("ARGS_LINK_ID", "301");
        bundle.putString("ARGS_TITLE", "A clip");
        ShareDialogFragment sheet = new ShareDialogFragment();
        sheet.setArguments(bundle);
        sheet.show(home.getSupportFragmentManager(), "share");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void theSystemShareSendsTheClipLink() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShareDialogFragment sheet = openSheet(home);
        sheet.requireView().findViewById(R.id.more).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://tv.kakao.com/v/301", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("A clip", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(sheet.isAdded());
    }

    @Test
    public void copyLinkPutsTheClipLinkOnTheClipboard() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShareDialogFragment sheet = openSheet(home);
        sheet.requireView().findViewById(R.id.copy_url).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://tv.kakao.com/v/301", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(5, sheet.getShareType());
    }
}
