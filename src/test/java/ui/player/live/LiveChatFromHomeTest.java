package ui.player.live;

import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.player.cover.LiveControllerView;
import app.player.ui.PlayerFragment;
import standin.ProgramRun;

/**
 * A live tapped on home's live tab opens the player, which joins the live's chat room: the room's rows reach
 * the live controller's chat list, and a message sent there comes back in it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveChatFromHomeTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aLiveFromHomeJoinsItsChatRoom() throws Exception {
        ProgramRun.component().authPrefs.get().accessToken().save("standin-token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // by viewers the fourth live is 101, whose room (group 5001) holds three messages; its play image plays it
        app.player.ui.PlayerFragment player = ProgramRun.tapLive(home, 4);
        ChatViewModel chat = player.getChatViewModel();
        runUntil(() -> "5001".equals(chat.roomId) && chat.isConnected());
        // the live plays under its controller, whose chat list gets the room's rows (the join notice and its messages)
        runUntil(() -> find(player.getView(), LiveControllerView.class) != null);
        RecyclerView list = (RecyclerView) find(player.getView(), LiveControllerView.class).binding.chatLayout.getChatRecyclerView();
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        // a message the viewer sends comes back in the same list
        int rows = list.getAdapter().getItemCount();
        chat.sendMessage("hello from home", null, null);
        runUntil(() -> list.getAdapter().getItemCount() > rows);

        // another live played from home's list (102, second by viewers) takes the chat to its own room
        ProgramRun.tapLive(home, 2);
        runUntil(() -> "5002".equals(chat.groupId) && chat.isConnected());
        chat.leaveRoom();
    }

    private static <T> T find(View view, Class<T> type) {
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
}
