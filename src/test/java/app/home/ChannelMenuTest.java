/*
 * Robolectric tests of the channel menu opened from a live row on the home top_live tab, run
 * against the local test server and its Store. openMenu taps a row, waits for the bottom sheet's
 * view, then measures and lays out the sheet's list by hand so its items have view holders to
 * read. tapInMenu finds the item whose text equals a string resource and clicks it. Each test
 * signs in, uses row 4 of the tab's list, acts through the menu and polls the Store until the
 * server holds the new record. A finally block then removes channel 1's records of that kind.
 */
package app.home;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;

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
import java.util.function.BooleanSupplier;

import app.home.live.HomeLiveTabFragment;
import app.ui.bottomsheet.BottomSheetFragment;
import app.ui.dialog.MessageDialog;
import app.util.PlayBallUtils;
import standin.ProgramRun;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** A live row's channel "more" menu on home: its channel is loaded, "add favorites" subscribes on the server, "add talk channel" adds it for the viewer, "channel home" opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChannelMenuTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** Taps the row: its channel's menu opens once the channel is loaded; returns the menu's items. */
    private static List<BottomSheetFragment.ItemViewHolder> openMenu(android.view.View row) throws InterruptedException {
        PlayBallUtils.clearPlayer();
        row.performClick();
        // Waits for both the sheet and its view, because the list read next comes from the view's
        // binding.
        runUntil(() -> PlayBallUtils.bottomSheet != null && PlayBallUtils.bottomSheet.getView() != null);
        RecyclerView menu = ((BottomSheetFragment) PlayBallUtils.bottomSheet).binding.recyclerView;
        // Measuring and laying the list out by hand at 1080 by 2000 px gives its items view
        // holders without a window draw; getChildCount then counts only the items that fit in that
        // height.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 2000);
        List<BottomSheetFragment.ItemViewHolder> items = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            items.add((BottomSheetFragment.ItemViewHolder) menu.getChildViewHolder(menu.getChildAt(i)));
        }
        return items;
    }

    /** Taps the row and then the menu item of that title. */
    private static void tapInMenu(HomeActivity home, android.view.View row, int title) throws InterruptedException {
        for (BottomSheetFragment.ItemViewHolder item : openMenu(row)) {
            // Compares by content because the TextView holds a CharSequence, not a String.
            if (home.getString(title).contentEquals(item.binding.textView.getText())) {
                item.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test and names the title when no menu item has that text.
        throw new AssertionError("no menu item " + home.getString(title));
    }

    @Test
    public void aRowsMenuAddsItsChannelToFavoritesAndOpensIt() throws Exception {
        Store store = StandInServer.start().store();
        // Becomes true once the Store holds a subscription of user 1001 to channel 1, the channel
        // of the row tapped below.
        BooleanSupplier subscribed = () -> !store.where("subscriptions",
                s -> s.get("userId").getAsLong() == 1001L && s.get("channelId").getAsLong() == 1L).isEmpty();
        ProgramRun.signIn();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Switches to the top_live page without a smooth scroll; the idle that follows lets
            // the page's fragment be created before it is looked up.
            home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage("top_live"), false);
            shadowOf(Looper.getMainLooper()).idle();
            HomeLiveTabFragment tab = (HomeLiveTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
            RecyclerView list = tab.getBinding().recyclerView;
            runUntil(() -> list.getAdapter().getItemCount() > 1);
            list.measure(0, 0);
            // The list is laid out 4000 px tall so that row 4 gets a view holder.
            list.layout(0, 0, 1080, 4000);
            shadowOf(Looper.getMainLooper()).idle();
            // by viewers: 103 (an original channel's: no favorites item), 102, 105 (channel 2, a favorite already), 101 of channel 1
            tapInMenu(home, list.findViewHolderForAdapterPosition(4).itemView, R.string.add_favorites);
            // Polls until the server has stored the subscription.
            runUntil(subscribed);

            // Taps the same row again to get a new menu, this time for channel home.
            tapInMenu(home, list.findViewHolderForAdapterPosition(4).itemView, R.string.go_kakao_tv_channel_home);
            assertTrue(home.getSupportFragmentManager().findFragmentByTag("channelHome") != null);
        } finally {
            // Removes every subscription to channel 1, not just user 1001's, whether the test
            // passed or failed.
            for (JsonObject s : store.where("subscriptions", s -> s.get("channelId").getAsLong() == 1L)) {
                store.remove("subscriptions", s);
            }
        }
    }

    /** "Add talk channel" adds the channel's own talk channel for the viewer; the channel's menu then offers its talk channel's home. */
    @Test
    public void aRowsMenuAddsItsTalkChannelForTheViewer() throws Exception {
        Store store = StandInServer.start().store();
        ProgramRun.signIn();
        try {
            HomeActivity home = ProgramRun.openHome();
            HomeLiveTabFragment tab = (HomeLiveTabFragment) ProgramRun.tapTab(home, "top_live");
            RecyclerView list = tab.getBinding().recyclerView;
            // Waits for more than four items because row 4 is used below.
            runUntil(() -> list.getAdapter().getItemCount() > 4);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            shadowOf(Looper.getMainLooper()).idle();
            // the row of live 101, of channel 1
            tapInMenu(home, list.findViewHolderForAdapterPosition(4).itemView, R.string.add_kakao_talk_channel);
            ((MessageDialog) ProgramRun.dialogOf(home)).binding.positiveText.performClick();
            // Confirms the dialog first, then polls the Store for a talk channel record of user
            // 1001 and channel 1.
            runUntil(() -> !store.where("friendChannels", f -> f.get("userId").getAsLong() == 1001L
                    && f.get("channelId").getAsLong() == 1L).isEmpty());
            // The added record carries the uuid from channel 1's plusFriendProfile in the channels
            // table.
            assertEquals(store.find("channels", "id", 1).getAsJsonObject("plusFriendProfile").get("uuid"),
                    store.find("friendChannels", "channelId", 1).get("uuid"));

            List<String> titles = new ArrayList<>();
            // Opens the same row's menu a second time and collects its item titles.
            openMenu(list.findViewHolderForAdapterPosition(4).itemView).forEach(i -> titles.add(i.binding.textView.getText().toString()));
            // After the add, the menu offers the talk channel's home and no longer offers adding
            // it.
            assertTrue(titles.contains(home.getString(R.string.kakao_talk_channel_home)));
            assertFalse(titles.contains(home.getString(R.string.add_kakao_talk_channel)));
        } finally {
            // the menu closes with this screen
            PlayBallUtils.clearPlayer();
            shadowOf(Looper.getMainLooper()).idle();
            // Removes every talk channel record for channel 1, after the sheet has been cleared.
            for (JsonObject f : store.where("friendChannels", f -> f.get("channelId").getAsLong() == 1L)) {
                store.remove("friendChannels", f);
            }
        }
    }
}
