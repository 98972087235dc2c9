/*
 * Joins a chat room with a chat view model made by the program's component, and reads the results
 * from the chat history table in the app database rather than from the view model. Joining fills
 * the table with the room's messages. A sent message is acknowledged through its callback and then
 * stored as the newest row, with type MY_MESSAGE_LEGACY. Joining a group the server lacks moves
 * the chatting state to 4. After each test the room is left, so no joined chat carries over.
 */
package com.kakao.playball.ui.player.viewmodel.chat;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.data.room.ChatHistory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppRootComponent;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player's chat, made by the program's component: the room's messages become the chat list, a sent one joins them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatViewModelTest {
    /**
     * Looked up once per test instance and then reused.
     */
    private AppRootComponent component;
    private ChatViewModel chat;

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /**
     * Leaves whichever room the test joined. The field is still null if no model was created.
     */
    @After
    public void leave() {
        if (chat != null) {
            chat.leaveRoom();
        }
    }

    @Test
    public void theRoomsMessagesAndASentOneAreTheChatList() throws Exception {
        join();
        assertTrue(waitFor(() -> texts().contains("Joon: Looks delicious!")));
        assertTrue(chat.canSendMessage());

        List<String> sent = new ArrayList<>();
        // The callback has run by the time sendMessage returns, so the count can be checked at
        // once.
        chat.sendMessage("one more bowl", null, message -> sent.add("ok"));
        assertEquals(1, sent.size());
        assertTrue(waitFor(() -> texts().contains("Mina: one more bowl")));
        // Index 0 is the newest row, which is the message just sent.
        assertEquals("MY_MESSAGE_LEGACY", history().get(0).getType());
    }

    @Test
    public void aRoomThatDoesNotExistShowsTheRetryView() throws Exception {
        // The same token as join() is saved, so the group id is the only difference.
        component().authPrefs.get().accessToken().save("standin-token-1001");
        chat = create();
        chat.joinRoom("no-such-group");
        assertTrue(waitFor(() -> Integer.valueOf(4).equals(chat.chattingState.getValue())));
    }

    private void join() throws Exception {
        component().authPrefs.get().accessToken().save("standin-token-1001");
        chat = create();
        chat.joinRoom("5001");
        // Compared through Integer.equals so that a state not yet set (null) fails the check
        // without throwing.
        assertTrue(waitFor(() -> Integer.valueOf(3).equals(chat.chattingState.getValue())));
    }

    private ChatViewModel create() {
        return (ChatViewModel) component().viewModelFactories.get(ChatViewModel.class.getCanonicalName()).get()
                .create(new SavedStateHandle());
    }

    private AppRootComponent component() {
        if (component == null) {
            component = ProgramRun.component();
        }
        return component;
    }

    /** The group's rows, newest first, as the chat list reads them. */
    private List<ChatHistory> history() {
        // Blocks the test thread until the DAO's stream gives its first list.
        return component().appDatabase.get().chatHistoryDao().findByGroupId("5001").blockingFirst();
    }

    /**
     * Turns each stored row's raw JSON into "nickname: text". Rows with no chatMessageData, or
     * with no chatMessageText in it, are skipped.
     */
    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (ChatHistory row : history()) {
            com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(row.getRawData()).getAsJsonObject()
                    .getAsJsonObject("chatMessageData");
            if (data != null && data.has("chatMessageText")) {
                texts.add(data.get("nickName").getAsString() + ": " + data.getAsJsonObject("chatMessageText").get("msg").getAsString());
            }
        }
        return texts;
    }

    /**
     * Polls up to 100 times, sleeping 100 ms and then idling the main looper each time, and
     * returns the final check.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
