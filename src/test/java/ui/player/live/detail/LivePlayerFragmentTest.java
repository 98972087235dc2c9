package ui.player.live.detail;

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
import standin.ProgramRun;
import static standin.ProgramRun.runUntil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import app.core.AppRootComponent;
import app.player.ui.PlayerNotice;
import app.player.datasource.PlayerDetailLikeCoroutineKt;
import app.player.detail.list.VideoItemViewHolder;
import com.google.gson.JsonObject;
import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;
import standin.server.Store;

/** The live's detail list in the live panel under the player: the live the player is given loads from the stand-in server and its header shows the live's title. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LivePlayerFragmentTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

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
        ProgramRun.startServer();
    }

    /** The live panel over the home, given the live 101 as PlayerLinkHandler gives it: its detail list. */
    private static LivePlayerFragment panelWithLive101() throws InterruptedException {
        // HomeActivity is built fully set up so that its player frame exists before PlayerScreen
        // is committed into it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerScreen screen = new PlayerScreen();
        home.getSupportFragmentManager().beginTransaction().add(R.id.frame_home_player, screen).commitNow();
        LiveLink live = LiveLink.Companion.builder().id("101").build();
        // The view model is taken from PlayerScreen's store with home's default factory. The
        // panel, a child of that screen, then obtains the same instance, which the following
        // assertion relies on.
        new ViewModelProvider(screen, home.getDefaultViewModelProviderFactory()).get(PlayerViewModel.class).mutableLiveLink.setValue(live);
        Bundle arguments = new Bundle();
        arguments.putParcelable("LIVE_LINK", live);
        ui.player.live.fragment.PlayerFragment panel = new ui.player.live.fragment.PlayerFragment();
        panel.setArguments(arguments);
        screen.getChildFragmentManager().beginTransaction().add(R.id.container_bottom, panel, "detail").commitNow();
        // Idling the main looper lets the panel add its list child under its tag before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        LivePlayerFragment list = (LivePlayerFragment) panel.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_LIVE_CHANNEL");
        // the list's view models are the player screen's
        assertTrue(list.getPlayerViewModel() == panel.getPlayerViewModel());
        runUntil(() -> "Sunday noodle soup, live".equals(list.getPlayerDetailViewModel().getTitle()));
        return list;
    }

    /**
     * Runs the like click's suspend function through the detail view model's own coroutine
     * launcher, as a tap would.
     */
    private static void like(PlayerDetailViewModel model) {
        model.launchCoroutine((scope, continuation) -> PlayerDetailLikeCoroutineKt.onClickLikeButton(model, continuation));
    }

    @Test
    public void theGivenLiveShowsItsTitleAndItsChatGroup() throws Exception {
        LivePlayerFragment panel = panelWithLive101();
        // on air: the live's chat room is known
        runUntil(() -> !"".equals(panel.getPlayerDetailViewModel().getChattingGroupIdState().getValue()));

        RecyclerView list = panel.getRecyclerView();
        // A measure spec of 0 is UNSPECIFIED with size 0 on both axes. The layout then gives the
        // list 1080x4000, so the RecyclerView binds its first row.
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
        // The like count is read from the live store object before any like, as the baseline for
        // later comparisons.
        long likes = live.get("likeCount").getAsLong();
        PlayerDetailViewModel model = panelWithLive101().getPlayerDetailViewModel();

        // The first like is made before signing in. It must produce the coded notice this test
        // expects (code 2002) and leave the server's count unchanged.
        like(model);
        runUntil(() -> model.toastLive.getValue() instanceof PlayerNotice.CodedNotice);
        assertEquals(2002, ((PlayerNotice.CodedNotice) model.toastLive.getValue()).code);
        assertEquals(likes, live.get("likeCount").getAsLong());

        ProgramRun.signIn();
        try {
            like(model);
            // Once signed in, the like state turns true and the server count rises by exactly one.
            runUntil(() -> Boolean.TRUE.equals(model.getLikeState().getValue()));
            assertEquals(likes + 1, store.find("liveLinks", "id", 101).getAsJsonObject("live").get("likeCount").getAsLong());

            like(model);
            // A second like is given one second of looper time and must not change the count.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertEquals(likes + 1, store.find("liveLinks", "id", 101).getAsJsonObject("live").get("likeCount").getAsLong());
        } finally {
            // Every like row for live 101 is removed and the count is reset, so other tests start
            // from the stored value.
            for (JsonObject l : store.where("liveLikes", l -> l.get("liveLinkId").getAsLong() == 101L)) {
                store.remove("liveLikes", l);
            }
            store.find("liveLinks", "id", 101).getAsJsonObject("live").addProperty("likeCount", likes);
        }
    }

    /** A favorite tap on a channel already in the favorites asks first; "yes" takes the channel out of them on the server. */
    @Test
    public void aFavoriteTapOnASubscribedChannelAsksBeforeRemovingIt() throws Exception {
        Store store = StandInServer.start().store();
        // A subscription of viewer 1001 to channel 1 is planted so the channel loads as already
        // subscribed.
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", 99);
        subscription.addProperty("userId", 1001);
        subscription.addProperty("channelId", 1);
        subscription.addProperty("setAlarm", false);
        store.add("subscriptions", subscription);
        JsonObject channel = store.find("channels", "id", 1);
        long subscribers = channel.get("subscriberCount").getAsLong();
        ProgramRun.signIn();
        try {
            LivePlayerFragment list = panelWithLive101();
            PlayerDetailViewModel model = list.getPlayerDetailViewModel();
            runUntil(() -> model.channelLive.getValue() != null && Boolean.TRUE.equals(model.channelLive.getValue().isSubscribe()));

            model.getPdInfoListener().onFavoritesClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The first tap only opens the confirmation dialog; the same subscription object is
            // still in the store.
            assertTrue(list.getPlayballMessageDialog().isShowing());
            assertTrue(store.where("subscriptions", s -> s == subscription).size() == 1);

            // The dialog's positive choice removes every subscription of viewer 1001 to channel 1
            // on the server.
            list.getPlayballMessageDialog().binding.positiveText.performClick();
            runUntil(() -> store.where("subscriptions", s -> s.get("userId").getAsLong() == 1001L
                    && s.get("channelId").getAsLong() == 1L).isEmpty());
        } finally {
            // Removing the planted object is harmless if the server already dropped it. The
            // subscriber count is restored to its value from before the test.
            store.remove("subscriptions", subscription);
            channel.addProperty("subscriberCount", subscribers);
        }
    }
}
