package app.player.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.AppRootComponent;
import app.core.client.ui.player.PlayerNotice;
import app.player.datasource.PlayerDetailLikeCoroutineKt;
import app.player.detail.list.VideoItemViewHolder;
import com.google.gson.JsonObject;
import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;
import standin.server.Store;

/** The live panel under the player: the live the player is given loads from the stand-in server and its header shows the live's title. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveFragmentTest {

    /** Holds the live panel where the player screen does (container_bottom). */
    public static final class PlayerScreen extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout bottom = new FrameLayout(inflater.getContext());
            bottom.setId(R.id.container_bottom);
            return bottom;
        }
    }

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

    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The live panel over the home, given the live 101 as PlayerLinkHandler gives it. */
    private static LiveFragment panelWithLive101() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerScreen screen = new PlayerScreen();
        home.getSupportFragmentManager().beginTransaction().add(R.id.frame_home_player, screen).commitNow();
        LiveFragment panel = new LiveFragment();
        screen.getChildFragmentManager().beginTransaction().add(R.id.container_bottom, panel, "detail").commitNow();
        new ViewModelProvider(screen).get(PlayerViewModel.class).mutableLiveLink
                .setValue(LiveLink.Companion.builder().id("101").build());
        runUntil(() -> "Sunday noodle soup, live".equals(panel.getPlayerDetailViewModel().getTitle()));
        return panel;
    }

    private static void like(PlayerDetailViewModel model) {
        model.launchCoroutine((scope, continuation) -> PlayerDetailLikeCoroutineKt.onClickLikeButton(model, continuation));
    }

    @Test
    public void theGivenLiveShowsItsTitleAndItsChatGroup() throws Exception {
        LiveFragment panel = panelWithLive101();
        // on air: the live's chat room is known
        runUntil(() -> !"".equals(panel.getPlayerDetailViewModel().getChattingGroupIdState().getValue()));

        RecyclerView list = panel.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sunday noodle soup, live",
                ((VideoItemViewHolder) list.findViewHolderForAdapterPosition(0)).getLiveTitle().getText().toString());
    }

    /** A like needs a login; a signed-in viewer's like counts once on the server, a second tap does not. */
    @Test
    public void aLikeNeedsALoginAndCountsOnce() throws Exception {
        Store store = StandInServer.start().store();
        JsonObject live = store.find("liveLinks", "id", 101).getAsJsonObject("live");
        long likes = live.get("likeCount").getAsLong();
        PlayerDetailViewModel model = panelWithLive101().getPlayerDetailViewModel();

        like(model);
        runUntil(() -> model.toastLive.getValue() instanceof PlayerNotice.CodedNotice);
        assertEquals(2002, ((PlayerNotice.CodedNotice) model.toastLive.getValue()).code);
        assertEquals(likes, live.get("likeCount").getAsLong());

        AppRootComponent component = (AppRootComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        new com.kakao.playball.preferences.AuthPref(RuntimeEnvironment.getApplication()).authToken().put("standin-token-1001");
        component.authPrefs.get().authStep().save(6);
        try {
            like(model);
            runUntil(() -> Boolean.TRUE.equals(model.getLikeState().getValue()));
            assertEquals(likes + 1, store.find("liveLinks", "id", 101).getAsJsonObject("live").get("likeCount").getAsLong());

            like(model);
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertEquals(likes + 1, store.find("liveLinks", "id", 101).getAsJsonObject("live").get("likeCount").getAsLong());
        } finally {
            for (JsonObject l : store.where("liveLikes", l -> l.get("liveLinkId").getAsLong() == 101L)) {
                store.remove("liveLikes", l);
            }
            store.find("liveLinks", "id", 101).getAsJsonObject("live").addProperty("likeCount", likes);
        }
    }
}
