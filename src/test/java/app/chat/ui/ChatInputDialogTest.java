package app.chat.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.data.room.ChatHistory;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.emoticon.keyboard.EmoticonKeyboardController;
import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.ItemSubType;
import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.component;

/** The chat input of a live: a written message is sent and joins the chat list, an emoticon goes alone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInputDialogTest {

    /** Stands in for the player fragment, which holds the live's ChatViewModel. */
    public static class ChatHost extends Fragment {
        @NonNull
        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return new ViewModelProvider.Factory() {
                @NonNull
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(@NonNull Class<T> type) {
                    return (T) component().viewModelFactories.get(type.getCanonicalName()).get().create(new SavedStateHandle());
                }
            };
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aWrittenMessageIsSentAndAnEmoticonGoesAlone() throws Exception {
        component().authPrefs.get().accessToken().save("standin-token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ChatHost host = new ChatHost();
        home.getSupportFragmentManager().beginTransaction().add(host, "player").commitNow();
        ChatViewModel chat = new ViewModelProvider(host).get(ChatViewModel.class);
        chat.joinRoom("5001");
        assertTrue(waitFor(() -> Integer.valueOf(3).equals(chat.chattingState.getValue())));

        ChatInputDialog input = new ChatInputDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("startWithEmoticon", false);
        input.setArguments(arguments);
        host.getChildFragmentManager().beginTransaction().add(input, null).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        int kept = roomSize();

        input.binding.messageInput.setText("second bowl please");
        assertTrue(input.binding.countText.isEnabled());
        input.binding.countText.performClick();
        assertTrue(waitFor(() -> roomSize() == kept + 1 && !rows("second bowl please").isEmpty()));
        assertEquals("MY_MESSAGE_LEGACY", rows("second bowl please").get(0).getType());

        // The emoticon button opens the keyboard below the input.
        input.binding.attachButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(input.binding.attachButton.isSelected());
        assertEquals(View.VISIBLE, visibility(input));

        // A tap on an emoticon of the keyboard puts it into the message, which can then go alone.
        input.binding.messageInput.setText("");
        keyboard(input).viewManager.clickHandler.onEmoticonClick(
                new EmoticonViewParam("set-a", ItemSubType.EMOTICON, 1, 3));
        assertEquals("set-a", input.getSelectedEmoticon().getEmoticonId());
        assertEquals(View.VISIBLE, input.binding.emoticonPreview.getVisibility());
        assertTrue(input.binding.countText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        input.binding.countText.performClick();
        assertTrue(waitFor(() -> roomSize() == kept + 2));
        assertEquals(View.GONE, input.binding.emoticonPreview.getVisibility());
        chat.leaveRoom();
    }

    private static EmoticonKeyboardController keyboard(ChatInputDialog input) throws Exception {
        java.lang.reflect.Field field = ChatInputDialog.class.getDeclaredField("keyboardEmoticonManager");
        field.setAccessible(true);
        return (EmoticonKeyboardController) field.get(input);
    }

    private static int visibility(ChatInputDialog input) {
        return input.requireView().findViewById(com.kakao.playball.R.id.emoticon_layout).getVisibility();
    }

    private static List<ChatHistory> rows(String text) {
        List<ChatHistory> rows = component().appDatabase.get().chatHistoryDao().findByGroupId("5001").blockingFirst();
        rows.removeIf(row -> !row.getRawData().contains("\"" + text + "\""));
        return rows;
    }

    private static int roomSize() {
        try {
            return StandInServer.start().store().find("chatRooms", "groupId", "5001").getAsJsonArray("messages").size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
