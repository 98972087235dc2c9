package app.player.cover;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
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
import java.util.Collections;
import java.util.List;

import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/**
 * The live controller that the player screen registers (LiveControllerFactory) carries the live's chat:
 * its chat list gets the room's messages, its chat input is bound to the same chat, and its chat button
 * asks the player screen to turn the chat over.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveControllerChatTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theControllerCarriesTheLivesChat() throws Exception {
        ProgramRun.component().authPrefs.get().accessToken().save("standin-token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewModelProvider models = new ViewModelProvider(home);
        ChatViewModel chat = models.get(ChatViewModel.class);
        List<Boolean> chatToggles = new ArrayList<>();
        LiveControllerView controller = (LiveControllerView) new LiveControllerView.LiveControllerFactory(chatToggles(chatToggles),
                models.get(PlayerViewModel.class), models.get(PlayerDetailViewModel.class), chat).create(home);
        home.addContentView(controller, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20000));
        assertTrue(controller.binding.chatInputView.chatViewModel == chat);

        chat.joinRoom("5001");
        RecyclerView list = (RecyclerView) controller.binding.chatLayout.getChatRecyclerView();
        // The room's rows (the join notice and its messages) reach the controller's list; outside the
        // full screen the list stays hidden, as updateChat says.
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        assertEquals(View.GONE, controller.binding.chatLayout.getVisibility());
        // A main room shows no relay label.
        assertEquals(View.GONE, controller.binding.roomType.getVisibility());

        // The chat button tells the player screen the chat's current visibility, which it turns over.
        assertTrue(controller.binding.imageChat.getWidth() > 0 && controller.binding.imageChat.getHeight() > 0);
        controller.binding.imageChat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(controller.chatEnabled), chatToggles);
        chat.leaveRoom();
    }

    private static CoverViewListener chatToggles(List<Boolean> toggles) {
        return new CoverViewListener() {
            @Override public void onChatToggle(boolean chatVisible) { toggles.add(chatVisible); }
            @Override public void onFullScreenClick(boolean isFullScreen) { }
            @Override public void onScreenLockChanged(boolean isLocked) { }
            @Override public void onShareClick() { }
            @Override public void onPopupPlayerClick() { }
            @Override public void requestDisableTransition() { }
            @Override public void onMoreMenuClick() { }
            @Override public void onMiniPlayerClick() { }
            @Override public void requestEnableTransition() { }
            @Override public void onRecommendItemClick(app.player.recommend.RecommendItem recommendItem) { }
            @Override public void onControllerVisibilityChanged(boolean isVisible) { }
            @Override public void onBackClick() { }
        };
    }
}
