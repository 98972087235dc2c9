package com.kakao.playball.ui.player.live.chatting.widget;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.chat.history.view.RewardMessageHolder;
import app.core.AppRootComponent;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live's chat list, made by the program's component in its activity: the stand-in room's messages
 * show oldest first under the join notice, a sent one comes in last, and a reward gets its reward row.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatLayoutTest {
    private static final String REWARD = "{\"type\":\"REWARD\",\"data\":{\"nickname\":\"Joon\",\"msg\":\"cheers\","
            + "\"chatData\":{\"itemData\":{\"count\":5},\"userData\":{\"name\":\"Joon\"},\"setupData\":{\"backgroundColor\":\"#FF8800\"}}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        for (int i = 0; i < 150; i++) {
            try {
                java.net.InetAddress.getByName("play.example");
                break;
            } catch (java.net.UnknownHostException e) {
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void theRoomsMessagesShowInOrderAndARewardShowsItsRow() throws Exception {
        ((AppRootComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                .authPrefs.get().accessToken().save("standin-token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewModelProvider models = new ViewModelProvider(home);
        ChatViewModel chat = models.get(ChatViewModel.class);
        ChatLayout layout = new ChatLayout(home, null);
        home.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.bindViewModels(models.get(PlayerViewModel.class), chat);

        chat.joinRoom("5001");
        runUntil(() -> texts(layout).size() >= 4);
        List<String> texts = texts(layout);
        assertTrue(texts.toString(), texts.get(0).equals(home.getString(com.kakao.playball.R.string.chat_join_message)));
        assertTrue(texts.toString(), texts.get(1).endsWith("Looks delicious!"));
        assertTrue(texts.toString(), texts.get(2).endsWith("What broth is that?"));
        assertTrue(texts.toString(), texts.get(3).endsWith("Hello from the newsroom"));

        chat.sendMessage("one more bowl", null, null);
        runUntil(() -> texts(layout).size() == 5);
        assertTrue(texts(layout).get(4).endsWith("one more bowl"));

        chat.onNewMessage(REWARD);
        RecyclerView list = (RecyclerView) layout.getChatRecyclerView();
        runUntil(() -> list.getAdapter().getItemCount() == 6);
        runUntil(() -> list.findViewHolderForAdapterPosition(5) instanceof RewardMessageHolder);
        chat.leaveRoom();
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

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
