package com.kakao.playball.ui.player.live.chatting.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.emoticon.model.EmoticonViewParam;
import com.kakao.emoticon.net.response.ItemSubType;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import app.chat.history.view.RewardMessageHolder;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.ProgramRun.runUntil;

/**
 * The live's chat list, made by the program's component in its activity: the stand-in room's messages
 * show oldest first under the join notice, a sent one (with its emoticon) comes in last, and a reward gets its
 * reward row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatLayoutTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    private static final String REWARD = "{\"type\":\"REWARD\",\"data\":{\"nickname\":\"Joon\",\"msg\":\"cheers\","
            + "\"chatData\":{\"itemData\":{\"count\":5},\"userData\":{\"name\":\"Joon\"},\"setupData\":{\"backgroundColor\":\"#FF8800\"}}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theRoomsMessagesShowInOrderAndARewardShowsItsRow() throws Exception {
        ProgramRun.component().authPrefs.get().accessToken().save("standin-token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewModelProvider models = new ViewModelProvider(home);
        ChatViewModel chat = models.get(ChatViewModel.class);
        ChatLayout layout = new ChatLayout(home, null);
        // Tall enough that every row of the room is laid out at once.
        home.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000));
        layout.bindViewModels(models.get(PlayerViewModel.class), chat);

        chat.joinRoom("5001");
        // The join notice, then the room's messages so far (other tests may have added more) in the order sent.
        runUntil(() -> indexOf(texts(layout), "Hello from the newsroom") > 0);
        List<String> texts = texts(layout);
        assertEquals(home.getString(com.kakao.playball.R.string.chat_join_message), texts.get(0));
        assertTrue(texts.toString(), indexOf(texts, "Looks delicious!") < indexOf(texts, "What broth is that?"));
        assertTrue(texts.toString(), indexOf(texts, "What broth is that?") < indexOf(texts, "Hello from the newsroom"));

        // A sent message with an emoticon comes in last and shows the emoticon above its text.
        chat.sendMessage("one more bowl", new EmoticonViewParam("set-a", ItemSubType.EMOTICON, 1, 3), null);
        RecyclerView list = (RecyclerView) layout.getChatRecyclerView();
        // (rows of the room's history may still be coming in: the sent one is the last row once it is in)
        runUntil(() -> texts(layout).size() > texts.size() && texts(layout).get(texts(layout).size() - 1).endsWith("one more bowl"));
        int sent = texts(layout).size() - 1;
        assertEquals(View.VISIBLE, list.getChildAt(sent).findViewById(com.kakao.playball.R.id.emoticon_view).getVisibility());

        chat.onNewMessage(REWARD);
        runUntil(() -> list.getAdapter().getItemCount() == sent + 2);
        runUntil(() -> list.findViewHolderForAdapterPosition(sent + 1) instanceof RewardMessageHolder);
        chat.leaveRoom();
    }

    private static int indexOf(List<String> texts, String message) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).endsWith(message)) {
                return i;
            }
        }
        return -1;
    }

    /** The text of each row on screen, top to bottom. */
    private static List<String> texts(ChatLayout layout) {
        RecyclerView list = (RecyclerView) layout.getChatRecyclerView();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collect(list.getChildAt(i), row);
            texts.add(row.toString().trim());
        }
        return texts;
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
