package ui.player.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.player.viewmodel.chat.ChatViewModel;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.BeforeClass;
import standin.ProgramRun;
import static standin.ProgramRun.runUntil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.chat.ui.ChatInputDialog;
import app.core.AppRootComponent;
import app.rank.fragment.RankFragment;
import app.ticker.SelectedTickerDialog;
import standin.server.StandInServer;
import ui.player.live.fragment.PlayerFragment;

/**
 * The live panel under the player of a live opened from home: it fills home's window under the
 * player, its chat opens with the input on screen, its rank button opens the live's ranking from the server, a donation in the room shows a ticker for its time, an empty chat
 * message is not sent, and the chat suggests following the live's channel once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LivePanelFromHomeTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theRankButtonOpensTheLivesRanking() throws Exception {
        PlayerFragment panel = openLive101();
        // The button is found through the panel's binding. The ranking is added to the panel's own
        // child fragment manager under a fixed tag, so the test waits until that tag resolves to a
        // RankFragment.
        panel.getBinding().fanRankButton.performClick();
        runUntil(() -> panel.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_FAN_RANK") instanceof RankFragment);
        RankFragment rank = (RankFragment) panel.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_FAN_RANK");
        // room 5001's writers rank on the player tab; Studio Nine is one of them
        assertEquals("101", rank.requireArguments().getString("LINK_ID"));
        // drawUntil is used because the pager's first page has no view until it has been laid out.
        ProgramRun.drawUntil(rank.requireActivity(), () -> rank.pagerAdapter.getItem(0).getView() != null);
        RecyclerView rows = rank.pagerAdapter.getItem(0).getView().findViewById(com.kakao.playball.R.id.recycler_view);
        // the top player's badge keeps to its place: ranking rows stand under it, and the buttons over the list take their taps
        ProgramRun.drawUntil(rank.requireActivity(), () -> rows.getChildCount() > 1 && rows.getChildAt(1).findViewById(com.kakao.playball.R.id.text_player_rank) != null);
        ProgramRun.assertTappable(RankFragment.bindingOf(rank).tooltipView);
        ProgramRun.assertTappable(RankFragment.bindingOf(rank).closeImage);
        runUntil(() -> texts(laidOut(rank.pagerAdapter.getItem(0).getView())).contains("Studio Nine"));
        // the support tab's header shows the top donor's medal and progress ring at a size
        View supportTab = RankFragment.bindingOf(rank).tabLayout.getTabAt(1).view;
        ProgramRun.assertTappable(supportTab);
        supportTab.performClick();
        View pager = RankFragment.bindingOf(rank).viewPager;
        // A horizontal pager whose scrollX equals its width has come to rest on its second page,
        // the support tab.
        ProgramRun.drawUntil(rank.requireActivity(), () -> pager.getScrollX() == pager.getWidth());
        RecyclerView support = rank.pagerAdapter.getItem(1).getView().findViewById(com.kakao.playball.R.id.recycler_view);
        ProgramRun.drawUntil(rank.requireActivity(), () -> support.getChildCount() > 0
                && support.getChildAt(0).findViewById(com.kakao.playball.R.id.icon_top_medal).isShown());
        // The medal and the progress ring in the first support row must each be shown with a
        // non-zero width and height.
        for (int id : new int[]{com.kakao.playball.R.id.icon_top_medal, com.kakao.playball.R.id.rank_progress_view}) {
            View art = support.getChildAt(0).findViewById(id);
            assertTrue(art.isShown() && art.getWidth() > 0 && art.getHeight() > 0);
        }
        RankFragment.bindingOf(rank).closeImage.performClick();
        // Closing pops the ranking, so the tag no longer resolves to any fragment.
        runUntil(() -> panel.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_FAN_RANK") == null);
    }

    @Test
    public void aDonationShowsATickerUntilItsTimeIsUp() throws Exception {
        PlayerFragment panel = openLive101();
        StandInServer server = StandInServer.start();
        // The second viewer's session is added only when missing, so running this test twice
        // against the same store does not duplicate it.
        if (server.store().find("sessions", "token", "viewer-token-1002") == null) {
            server.store().list("sessions").add(JsonParser.parseString("{\"token\": \"viewer-token-1002\", \"userId\": 1002, \"expired\": false}"));
        }
        // Sets that viewer's wallet balance under "plus" to 50, which is enough for the 50-cookie
        // donation that follows.
        server.store().find("cookieWallets", "userId", 1002).addProperty("plus", 50);
        // another viewer gives 50 cookies: that tier stays 30 seconds on the ticker bar
        donate("{\"chargedCookieCount\": 50, \"message\": \"go go\"}");
        runUntil(() -> panel.getTickerAdapter().getItemCount() == 1 && panel.tickerVisible);
        // a tap on the sender's ticker lists its rewards over the panel
        RecyclerView bar = panel.getBinding().tickerRecyclerView;
        // laidOut forces a measure and layout at 1080x1920 so that the RecyclerView creates its
        // row; without it, the bar would have no children to click.
        runUntil(() -> laidOut(bar) != null && bar.getChildCount() == 1);
        bar.getChildAt(0).performClick();
        runUntil(() -> panel.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_SELECTED_TICKER") instanceof SelectedTickerDialog);
        SelectedTickerDialog rewards = (SelectedTickerDialog) panel.getChildFragmentManager().findFragmentByTag("FRAGMENT_STACK_SELECTED_TICKER");
        runUntil(() -> rewards.getView() != null);
        assertEquals(1, rewards.getRecyclerView().getAdapter().getItemCount());
        // the list draws its row: the sender's reward with its message
        laidOut(rewards.getView());
        assertEquals(1, rewards.getRecyclerView().getChildCount());
        assertTrue(texts(rewards.getRecyclerView().getChildAt(0)).toString(), texts(rewards.getRecyclerView().getChildAt(0)).contains("go go"));
        // 31 seconds is one more than the 30 seconds the 50-cookie tier stays, so the ticker must
        // have been removed and the bar hidden.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        assertEquals(0, panel.getTickerAdapter().getItemCount());
        assertTrue(!panel.tickerVisible);
        // the sender's row leaves the bar once its removal has played
        runUntil(() -> laidOut(bar) != null && bar.getChildCount() == 0);
    }

    @Test
    public void theChatOpensUnderThePlayerWithItsInputOnScreen() throws Exception {
        ProgramRun.signIn();
        PlayerFragment panel = openLive101();
        // the panel fills home's window under the player; a tap on the chat's title line opens the chat
        panel.getBinding().collapsedTitleLayout.performClick();
        // The expand plays on the main looper, so drawUntil keeps drawing until the sliding panel
        // reports EXPANDED.
        ProgramRun.drawUntil(panel.requireActivity(), () -> panel.getBinding().slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);
        View input = panel.getBinding().chatInputView.binding.editChatInput;
        Rect shown = new Rect();
        assertTrue(input.getGlobalVisibleRect(shown));
        // The visible height must equal the full height, so no part of the input is clipped off
        // the window.
        assertTrue(input.getHeight() > 0 && shown.height() == input.getHeight());
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        PlayerFragment panel = openLive101();
        // The room's message array is counted before the sends, and the later checks compare
        // against that number.
        JsonObject room = StandInServer.start().store().find("chatRooms", "liveLinkId", 101L);
        int messages = room.getAsJsonArray("messages").size();
        // the panel's chat input opens the input sheet; its send button with no text sends nothing
        panel.getBinding().chatInputView.binding.editChatInput.performClick();
        Fragment player = panel.requireParentFragment();
        runUntil(() -> inputDialog(player) != null);
        ChatInputDialog input = inputDialog(player);
        input.binding.countText.performClick();
        // Two seconds of looper time give any send a chance to reach the server before the count
        // is compared.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(messages, room.getAsJsonArray("messages").size());
        // Whitespace-only text must be treated as empty as well.
        input.binding.messageInput.setText("  ");
        input.binding.countText.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(messages, room.getAsJsonArray("messages").size());
    }

    @Test
    public void theChatSuggestsFollowingTheChannelOnceAfterFiveMinutes() throws Exception {
        PlayerFragment panel = openLive101();
        // the viewer does not follow live 101's channel
        runUntil(() -> panel.getChatViewModel().suggestTicker != null);
        // At 299 seconds, just under five minutes, no suggestion has appeared. Two more seconds
        // reach 301 seconds, when exactly one must appear. Another 301 seconds reaches 602
        // seconds, past ten minutes, and the count must still be 1.
        shadowOf(Looper.getMainLooper()).idleFor(299, TimeUnit.SECONDS);
        assertEquals(0, suggestions(panel));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        runUntil(() -> suggestions(panel) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(301, TimeUnit.SECONDS);
        assertEquals(1, suggestions(panel));
    }

    /**
     * Counts only suggestion rows in the chat adapter, so ordinary messages and notices do not
     * affect the result.
     */
    private static long suggestions(PlayerFragment panel) {
        return panel.chatLayout.chatAdapter.messages.stream()
                .filter(row -> "CHAT_TYPE_SUGGEST_FAVORITE".equals(row.getType())).count();
    }

    private static PlayerFragment openLive101() throws Exception {
        ((AppRootComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent())
                .authPrefs.get().accessToken().save("standin-token-1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // by viewers the fourth live is 101, whose room is 5001
        Fragment player = ProgramRun.tapLive(home, 4);
        // The panel lives in the tapped player's child fragments under the tag "detail".
        runUntil(() -> player.getChildFragmentManager().findFragmentByTag("detail") instanceof PlayerFragment);
        PlayerFragment panel = (PlayerFragment) player.getChildFragmentManager().findFragmentByTag("detail");
        ChatViewModel chat = panel.getChatViewModel();
        // The test waits for the room id, the connection and the chat layout together, so every
        // test starts with a joined room and a built chat list.
        runUntil(() -> "5001".equals(chat.roomId) && chat.isConnected() && panel.hasChatLayout());
        return panel;
    }

    /**
     * Only a dialog whose view exists counts, so the caller's runUntil waits until the sheet has
     * been created.
     */
    private static ChatInputDialog inputDialog(Fragment player) {
        for (Fragment f : player.getChildFragmentManager().getFragments()) {
            if (f instanceof ChatInputDialog && f.getView() != null) {
                return (ChatInputDialog) f;
            }
        }
        return null;
    }

    private static void donate(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://app-tv.example/api/v2/app/livelinks/101/donate").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", "viewer-token-1002");
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * Measures both axes EXACTLY at 1080x1920 and lays the view out at the origin. A null view
     * passes through unchanged, which lets callers poll laidOut(view) != null.
     */
    private static View laidOut(View view) {
        if (view != null) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        return view;
    }

    /**
     * Collects the texts depth-first in child order. A TextView's own text is taken and its
     * subclasses are not searched further.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

}
