package app.player.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.os.Looper;


import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.ProgramRun;

/** In a live's chat, ignoring a user asks first; confirmed, that user's messages are hidden from then on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatUserActionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void ignoringAChatUserAsksFirstThenHidesTheUser() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerFragment player = ProgramRun.tapLive(home, 1);
        runUntil(() -> player.getChatViewModel().groupId != null);

        // a chat message's "ignore" action, as the chat list reports it: nickname, then uuid
        player.getPlayerDetailViewModel().onClickChatIgnore("nick-7", "uuid-7");
        runUntil(() -> player.getLoadingDialog().isShowing());
        assertTrue(player.getLoadingDialog().binding.messageText.getText().toString().contains("nick-7"));
        assertFalse(player.getChatViewModel().ignoredUuids.contains("uuid-7"));

        player.getLoadingDialog().binding.positiveText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.getChatViewModel().ignoredUuids.contains("uuid-7"));
        assertFalse(player.getLoadingDialog().isShowing());
    }
}
