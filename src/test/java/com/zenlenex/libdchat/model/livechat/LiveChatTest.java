/*
 * Drives LiveChat against the server's chat service. open creates a client, registers a Recorder
 * listener, joins room 5001 and waits until the join callback fires. The Recorder writes incoming
 * messages, errors and the joined flag into this test's fields, which waitFor polls while idling
 * the main looper. Sent text is checked through the last message the server store keeps for the
 * room. After each test, finish shuts the library down with finalizeLib.
 */
package com.zenlenex.libdchat.model.livechat;

import android.os.Looper;

import com.zenlenex.libdchat.model.info.AppInfo;
import com.zenlenex.libdchat.model.info.ChatMessage;
import com.zenlenex.libdchat.model.info.ChatUserInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat library on the stand-in chat service: join a live's room, read it, write to it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveChatTest {
    /**
     * Each message received, as nickname: text, in arrival order; JUnit makes a new test instance
     * per test, so this list and the fields below start empty each time.
     */
    private final List<String> messages = new ArrayList<>();
    /**
     * Error types the library reports; the sending test expects none.
     */
    private final List<String> errors = new ArrayList<>();
    /**
     * Set by the listener when the room is joined, and awaited in open.
     */
    private boolean joined;
    private LiveChat chat;

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @After
    public void finish() {
        // chat stays null when open throws before returning, so only a created client is shut
        // down.
        if (chat != null) {
            chat.finalizeLib();
        }
    }

    @Test
    public void joinsTheRoomReadsItsMessagesAndSendsOne() throws Exception {
        // With a token the client joins as the user Mina and may send; the guest test below passes
        // no token.
        chat = open("standin-token-1001");
        // The room's earlier messages arrive first; at least three are expected.
        assertTrue(waitFor(() -> messages.size() >= 3));
        assertEquals("Joon: {\"msg\": \"Looks delicious!\"}", messages.get(0));
        assertEquals("Mina", chat.getMyUserInfo().getNickName());

        // The message reaches the room on the server (a viewer's own client shows it when accepted).
        assertEquals("OK", chat.input("{\"msg\":\"hi <all>\"}", false));
        // The store keeps the text with the angle brackets escaped as HTML entities.
        assertTrue(waitFor(() -> lastInRoom().equals("{\"msg\":\"hi &lt;all&gt;\"}")));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void aGuestReadsButCannotSend() throws Exception {
        chat = open(null);
        assertTrue(waitFor(() -> messages.size() >= 3));
        // Without a token, input returns NeedAccessToken instead of sending.
        assertEquals("NeedAccessToken", chat.input("{\"msg\":\"hi\"}", false));
    }

    private static String lastInRoom() {
        try {
            // Reads the room by groupId from the store on every call, so each waitFor round sees
            // new messages.
            com.google.gson.JsonArray kept = StandInServer.start().store().find("chatRooms", "groupId", "5001").getAsJsonArray("messages");
            return kept.get(kept.size() - 1).getAsJsonObject().get("text").getAsString();
        } catch (Exception e) {
            // Wraps checked exceptions so the method can be used in a BooleanSupplier lambda.
            throw new IllegalStateException(e);
        }
    }

    private LiveChat open(String token) throws Exception {
        LiveChat chat = new LiveChat();
        chat.init(app());
        chat.addListener(new Recorder(messages, errors));
        chat.join("5001", token, null);
        // Fails the test if the join callback has not fired by the end of waitFor's timeout.
        assertTrue(waitFor(() -> joined));
        return chat;
    }

    private static AppInfo app() {
        AppInfo info = new AppInfo();
        // App name and version handed to init.
        info.appName = "SyriNiaLive";
        info.appVersion = "1.6.9.2";
        return info;
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 100 ms sleep plus a looper idle, about 10 s, then one last check,
        // which is returned so the caller can assert on it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * An inner class, so onJoinedChat can set the outer joined field directly, while the two lists
     * are passed in.
     */
    private class Recorder implements ILiveChatListener {
        final List<String> messages;
        final List<String> errors;

        Recorder(List<String> messages, List<String> errors) {
            this.messages = messages;
            this.errors = errors;
        }

        public void onChatClose() { }
        public void onChangedNickname(ChatUserInfo userInfo) { }
        public void onChangedUserCnt(int userCnt) { }
        /**
         * Records only the error type, which is what the assert on errors checks.
         */
        public void onError(LiveChatError error) { errors.add(error.getErrorType()); }
        public void onJoinedChat(boolean relayRoom, boolean disabled, int reportCount) { joined = true; }
        /**
         * Joins nickname and message text so the asserts can compare single strings.
         */
        public void onMessage(ChatMessage message) { messages.add(message.getNickName() + ": " + message.getMessage()); }
        public void onNewUser(ChatUserInfo userInfo) { }
        public void onExitUser(ChatUserInfo userInfo) { }
        public void onNativeEvent(int event, String uuid, String arg1, String arg2, int jsRet, int exData1, int exData2) { }
        public void onKick(ChatUserInfo admin, ChatUserInfo target) { }
        public void onPermissionChanged(ChatUserInfo userInfo, int prevPermission, String permissionFrom) { }
        public void onReport(ChatUserInfo reported, ChatUserInfo target, int adminLevel, int reportCount) { }
        public void onNewMessage(String message) { }
        public void onChatRoomDisabled(boolean disabled) { }
        public void onReward(ChatUserInfo target, int rewardId, String rewardName) { }
    }
}
