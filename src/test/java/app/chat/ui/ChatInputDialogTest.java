package app.chat.ui;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kakao.emoticon.controller.EmoticonPreference;
import com.kakao.emoticon.ui.EmoticonSectionView;
import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.sdk.auth.TokenManagerProvider;
import com.kakao.sdk.auth.model.OAuthToken;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.emoticon.tabdrag.EmoticonSetAdapter;
import app.emoticon.tabdrag.TabMenuItem;
import standin.ProgramRun;
import standin.server.StandInServer;
import ui.player.live.fragment.PlayerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.component;
import static standin.ProgramRun.runUntil;

/**
 * The chat input of a live opened from home, signed in: a written message is sent, and the emoticon
 * keyboard lists the user's sets from the emoticon server; an emoticon tapped there goes out alone, and
 * the keyboard's tab is kept when the input closes and selected again when it opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInputDialogTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aWrittenMessageAndAnEmoticonOfTheKeyboardAreSent() throws Exception {
        // signed in as the login SDK leaves it: its token, handed to the app's token listeners
        TokenManagerProvider.getInstance().getManager().setToken(new OAuthToken("standin-token-1001",
                new Date(System.currentTimeMillis() + 3_600_000L), "standin-refresh-1001", null, null));
        // The app's own auth manager gets the same access token, so the SDK and the app both see
        // the sign-in.
        component().authManager.get().setAccessToken("standin-token-1001");
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // by viewers the fourth live is 101, whose room is 5001; the panel's input opens the input sheet
            Fragment player = ProgramRun.tapLive(home, 4);
            // The live player hosts its panel as a child fragment tagged detail, and the test
            // waits for it before reading its chat view model.
            runUntil(() -> player.getChildFragmentManager().findFragmentByTag("detail") instanceof PlayerFragment);
            PlayerFragment panel = (PlayerFragment) player.getChildFragmentManager().findFragmentByTag("detail");
            // Typing waits until the chat has joined room 5001 and is connected.
            runUntil(() -> "5001".equals(panel.getChatViewModel().roomId) && panel.getChatViewModel().isConnected());
            // Clicking the panel's input opens the ChatInputDialog as a child of the player.
            panel.getBinding().chatInputView.binding.editChatInput.performClick();
            runUntil(() -> inputDialog(player) != null);
            ChatInputDialog input = inputDialog(player);
            // The room's message array is held and its size taken now, so later waits compare
            // counts: kept + 1 after the text, kept + 2 after the emoticon.
            JsonArray room = StandInServer.start().store().find("chatRooms", "groupId", "5001").getAsJsonArray("messages");
            int kept = room.size();

            input.binding.messageInput.setText("second bowl please");
            ProgramRun.assertTappable(input.binding.messageInput);
            ProgramRun.assertTappable(input.binding.countText);
            // countText is the control that sends; the message is expected in the newest entry's
            // text field, wrapped in double quotes.
            input.binding.countText.performClick();
            runUntil(() -> room.size() == kept + 1);
            assertTrue(last(room).get("text").getAsString().contains("\"second bowl please\""));
            // the sent text leaves the input
            assertEquals("", input.binding.messageInput.getText().toString());

            // the emoticon button opens the keyboard below the input: no login tab, user 1001's sets (the
            // last one expired), then settings and store
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            // The attach button opens the keyboard, and 300 ms of looper time lets it show before
            // it is searched for.
            ProgramRun.assertTappable(input.binding.attachButton);
            input.binding.attachButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // The keyboard is the first EmoticonSectionView under the sheet's view, and both it
            // and its parent must be visible.
            View keyboard = find(input.requireView(), EmoticonSectionView.class);
            assertEquals(View.VISIBLE, keyboard.getVisibility());
            assertEquals(View.VISIBLE, ((View) keyboard.getParent()).getVisibility());
            RecyclerView tabs = find(keyboard, RecyclerView.class);
            // The tab strip fills from the server, so the wait is on the first set's id; then the
            // full order is checked, the three sets before the settings and store items.
            runUntil(() -> tabIds(tabs).contains("4402790"));
            assertEquals(List.of("4402790", "4402811", "4403050", "settingItem", "storeItem"), tabIds(tabs));

            // a tap on the first set's first emoticon puts it into the message, which then goes alone
            input.binding.messageInput.setText("");
            ViewPager pager = find(keyboard, ViewPager.class);
            // The grid of the pager's current page binds later, so the wait is for its first
            // holder.
            RecyclerView grid = pager.findViewById(R.id.emoticon_grid);
            runUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
            ProgramRun.assertTappable(grid.findViewHolderForAdapterPosition(0).itemView);
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The tap selects the emoticon and shows its preview; after 700 ms of looper time the
            // send adds a second message whose text contains that id, and the preview hides again.
            assertEquals("4402790", input.getSelectedEmoticon().getEmoticonId());
            assertEquals(View.VISIBLE, input.binding.emoticonPreview.getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            ProgramRun.assertTappable(input.binding.countText);
            input.binding.countText.performClick();
            runUntil(() -> room.size() == kept + 2);
            assertTrue(last(room).toString(), last(room).get("text").getAsString().contains("4402790"));
            assertEquals(View.GONE, input.binding.emoticonPreview.getVisibility());

            // the second set's tab is picked; back closes the input, which keeps that tab for next time
            View secondTab = tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_emoticon_set_icon);
            ProgramRun.assertTappable(secondTab);
            secondTab.performClick();
            // Back is handed to the edit text's onKeyPreIme, which sees keys before the input
            // method does; the wait for null then means the sheet's view is gone.
            input.binding.messageInput.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            runUntil(() -> inputDialog(player) == null);
            // The kept tab is checked both through EmoticonPreference and in its stored
            // preferences under tab_index.
            assertEquals("4402811", EmoticonPreference.getInstance().getTabIndex());
            assertEquals("4402811", EmoticonPreference.getInstance().preferences.getString("tab_index", null));

            // opened again, the keyboard shows the kept tab in its strip and its pager
            panel.getBinding().chatInputView.binding.editChatInput.performClick();
            runUntil(() -> inputDialog(player) != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            inputDialog(player).binding.attachButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            ViewPager reopened = find(inputDialog(player).requireView(), ViewPager.class);
            assertEquals(1, reopened.getCurrentItem());
            assertEquals(1, ((EmoticonSetAdapter) ((RecyclerView) ((ViewGroup) reopened.getParent()).getChildAt(1)).getAdapter()).selectedPosition);
            // The test leaves the chat room it joined before it ends.
            panel.getChatViewModel().leaveRoom();
        } finally {
            // Both halves of the sign-in are cleared, the app's token and the SDK's.
            component().authManager.get().setAccessToken(null);
            TokenManagerProvider.getInstance().getManager().clear();
        }
    }

    /**
     * The newest message of the room; the array must not be empty.
     */
    private static JsonObject last(JsonArray room) {
        return room.get(room.size() - 1).getAsJsonObject();
    }

    /**
     * Item ids of the tab strip's adapter, in adapter order; the cast expects the strip to use
     * EmoticonSetAdapter.
     */
    private static List<String> tabIds(RecyclerView tabs) {
        List<String> ids = new ArrayList<>();
        for (TabMenuItem item : ((EmoticonSetAdapter) tabs.getAdapter()).items) {
            ids.add(item.getItemId());
        }
        return ids;
    }

    /**
     * Pre-order search: the view itself is checked before its children, and children in index
     * order, so the first match in that order is returned, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first ChatInputDialog among the player's child fragments that still has a view,
     * or null, so a sheet not yet created or already destroyed counts as absent.
     */
    private static ChatInputDialog inputDialog(Fragment player) {
        for (Fragment f : player.getChildFragmentManager().getFragments()) {
            if (f instanceof ChatInputDialog && f.getView() != null) {
                return (ChatInputDialog) f;
            }
        }
        return null;
    }
}
