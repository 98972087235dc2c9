package com.kakao.playball.ui.home;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.event.ItemClickEvent;
import com.kakao.playball.event.PopPlayerEvent;
import com.kakao.playball.ui.home.home.HomeTabFragment;
import com.kakao.playball.ui.home.home.HomeTabHeaderViewHolder;
import com.kakao.playball.ui.home.tv.HomeTVTabHeaderViewHolder;
import com.kakao.playball.ui.home.tv.HomeTvTabFragment;
import com.kakao.playball.ui.home.tving.HomeTvingTVTabFragment;
import com.kakao.playball.ui.search.model.Footer;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import app.home.original.ListItem;
import app.home.original.OriginalTotalFragment;
import androidx.fragment.app.Fragment;
import app.search.SearchFragment;
import app.search.SearchSection;
import com.kakao.playball.AppApplication;
import standin.ProgramRun;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** Home's tabs from the launcher, each showing what the store holds, and home's handlers of the older screens' bus events. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabJobsTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    private static Store store;

    @BeforeClass
    public static void startServer() throws Exception {
        store = ProgramRun.startServer().store();
    }

    /**
     * Measures with a zero spec, which is UNSPECIFIED, then forces a 1080×8000 frame so the
     * adapter binds holders. It finally idles the paused looper so the work posted by binding
     * runs.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ids of the on-air lives of that section, as the store holds them. */
    private static Set<String> onAir(String section) {
        // Keeps only liveLinks whose section matches and whose nested live.status is ONAIR, and
        // returns their ids as strings for set comparison.
        return store.where("liveLinks", l -> section.equals(l.get("section").getAsString())
                && "ONAIR".equals(l.getAsJsonObject("live").get("status").getAsString()))
                .stream().map(l -> l.get("id").getAsString()).collect(Collectors.toSet());
    }

    @Test
    public void featuredTabListsTheSignedInUsersFavourites() throws Exception {
        // Signing in first makes home load the favourites of that user. The store query below uses
        // user id 1001.
        ProgramRun.signIn();
        HomeActivity home = ProgramRun.openHome();
        HomeTabFragment tab = (HomeTabFragment) ProgramRun.tapTab(home, "top_home");
        runUntil(() -> tab.section.homeTabCustomModel != null);
        layOut(tab.recyclerView);
        // Adapter position 0 holds the tab's header holder.
        HomeTabHeaderViewHolder header = (HomeTabHeaderViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);

        Set<Long> subscribed = store.where("subscriptions", s -> s.get("userId").getAsLong() == 1001L).stream()
                .map(s -> s.get("channelId").getAsLong()).collect(Collectors.toSet());
        assertEquals(View.VISIBLE, header.layoutHomeFavoriteChannelsContainer.getVisibility());
        assertEquals(subscribed, header.favoriteSection.items.stream().map(s -> s.getChannel().getId()).collect(Collectors.toSet()));
        // the row of favourites and its "All" link, where a finger reaches them once the window has laid the list out at its own width
        tab.recyclerView.requestLayout();
        ProgramRun.assertTappable(header.recyclerViewFavoriteChannels.findViewHolderForAdapterPosition(0).itemView);
        ProgramRun.assertTappable(header.itemView.findViewById(R.id.text_favorite_more));
    }

    @Test
    public void originalsSeeAllListsEveryOriginalOnce() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        // Adds 24 copies of clip 203 (i runs from 10 to 33). Each gets its own createTime, with
        // the day i − 9 running from 01 to 24, so the list has more than one page to load.
        for (int i = 10; i < 34; i++) {
            JsonObject clip = store.find("clipLinks", "id", 203).deepCopy();
            clip.addProperty("createTime", String.format("2026-10-%02d 20:00:00", i - 9));
            added.add(store.add("clipLinks", clip));
        }
        // Counted after the copies are added, so the expected total includes every channel-3 clip
        // present now.
        int originals = store.where("clipLinks", c -> c.get("channelId").getAsLong() == 3L).size();
        try {
            OriginalTotalFragment all = ProgramRun.openAllOriginals(ProgramRun.openHome());
            RecyclerView list = OriginalTotalFragment.access$getBinding(all).recyclerView;
            // the list's title names it
            assertEquals(all.getString(R.string.home_tab_original), ((TextView) all.requireView().findViewById(R.id.text_title)).getText().toString());
            // scrolled to the end page by page, until the list has no loading row left
            runUntil(() -> {
                List<ListItem> items = all.getOriginalTotalViewModel().itemsLiveData.getValue();
                // Returns false until both the view model's items and the adapter exist, so the
                // poll simply tries again.
                if (items == null || list.getAdapter() == null) {
                    return false;
                }
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                layOut(list);
                return !(items.get(items.size() - 1) instanceof ListItem.LoadingItem);
            });
            // Every item is cast to VideoItem, so any leftover non-video row would throw here.
            List<String> ids = all.getOriginalTotalViewModel().itemsLiveData.getValue().stream()
                    .map(item -> ((ListItem.VideoItem) item).model.video.getId()).collect(Collectors.toList());
            assertEquals(originals, ids.size());
            // Equal list and set sizes mean no original appears twice.
            assertEquals(originals, new HashSet<>(ids).size());
        } finally {
            // Removes the copies even on failure, keeping the shared store unchanged for the other
            // tests.
            added.forEach(c -> store.remove("clipLinks", c));
        }
    }

    /** The TV tab: its header (the TV lives, the TV theme, the recommended TV clips) over the TV lives; a theme clip plays. */
    @Test
    public void tvTabShowsTheTvLivesUnderItsHeaderAndPlaysAThemeClip() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        HomeTvTabFragment tab = (HomeTvTabFragment) ProgramRun.tapTab(home, "top_tv");
        // Waits for both the lives and the realtime recommendations, since they arrive separately.
        runUntil(() -> !tab.section.liveLinks.isEmpty() && !tab.section.headerData.getRealTimeRecommended().getList().isEmpty());
        layOut(tab.recyclerView);
        HomeTVTabHeaderViewHolder header = (HomeTVTabHeaderViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);

        Set<String> tvLives = onAir("tv");
        // The tab's lives and the header's live row must both match the store's on-air tv lives
        // exactly, as sets of ids.
        assertEquals(tvLives, tab.section.liveLinks.stream().map(LiveLink::getId).collect(Collectors.toSet()));
        assertEquals(tvLives, header.liveSection.liveLinks.stream().map(LiveLink::getId).collect(Collectors.toSet()));
        JsonObject theme = store.find("themes", "category", "tv");
        assertEquals(theme.get("title").getAsString(), header.textThemeTitle.getText().toString());
        // The theme row must hold as many clips as the theme's clipLinkIds array lists.
        assertEquals(theme.getAsJsonArray("clipLinkIds").size(), header.themeSection.clipLinks.size());
        Set<String> tvClips = store.where("clipLinks", c -> "tv".equals(c.get("category").getAsString())).stream()
                .map(c -> c.get("id").getAsString()).collect(Collectors.toSet());
        assertEquals(tvClips, header.realtimeSection.clipLinks.stream().map(ClipLink::getId).collect(Collectors.toSet()));
        assertEquals(View.VISIBLE, header.layoutRealtimeRecommendedCantainer.getVisibility());

        // The nested row is laid out on its own so its first holder exists to be clicked.
        layOut(header.recyclerViewRecommended);
        header.recyclerViewRecommended.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Playback is confirmed only by home getting a player fragment.
        runUntil(() -> home.getPlayerFragment() != null);
    }

    /** The partner TV tab: a genre button lists only the lives of that genre. */
    @Test
    public void partnerTvGenreListsItsLivesOnly() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        // Two copies of live 103 are moved into the tvingtv section, one under tvingDrama and one
        // under tvingGame, so the whole tab lists 2.
        for (String genre : new String[]{"tvingDrama", "tvingGame"}) {
            JsonObject live = store.find("liveLinks", "id", 103).deepCopy();
            live.addProperty("section", "tvingtv");
            live.addProperty("tab", genre);
            added.add(store.add("liveLinks", live));
        }
        try {
            HomeActivity home = ProgramRun.openHome();
            HomeTvingTVTabFragment tab = (HomeTvingTVTabFragment) ProgramRun.tapTab(home, "top_tving");
            runUntil(() -> tab.section.liveLinks.size() == 2);

            // the pager's page in place, each genre button has its word and room once the row is scrolled to it
            ProgramRun.drawUntil(home, () -> tab.getView().getLeft() == home.viewPager.getScrollX());
            for (int id : new int[]{R.id.button_total, R.id.button_drama, R.id.button_entertainment, R.id.button_game, R.id.button_life}) {
                View button = tab.getView().findViewById(id);
                // With immediate set to true, the button row scrolls the button into view, so a
                // button that is off screen can still pass the tap check.
                button.requestRectangleOnScreen(new android.graphics.Rect(0, 0, button.getWidth(), button.getHeight()), true);
                ProgramRun.assertTappable(button);
            }
            View drama = tab.getView().findViewById(R.id.button_drama);
            assertEquals(home.getString(R.string.home_tving_drama), ((android.widget.TextView) drama).getText().toString());
            drama.performClick();
            // Drama narrows the list to 1, the tvingDrama copy, which is added.get(0).
            runUntil(() -> tab.section.liveLinks.size() == 1);
            assertEquals(added.get(0).get("id").getAsString(), tab.section.liveLinks.get(0).getId());

            // a genre with no lives says so
            View entertainment = tab.getView().findViewById(R.id.button_entertainment);
            entertainment.performClick();
            // No live carries the entertainment genre, so the list empties.
            runUntil(() -> tab.section.liveLinks.isEmpty());
            layOut(tab.recyclerView);
            // The empty message is read from position 1, below the row at position 0.
            assertEquals(home.getString(R.string.home_category_no_items),
                    ((NoItemViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(1)).titleText.getText().toString());
        } finally {
            // Removes both copies whatever the outcome, as above.
            added.forEach(l -> store.remove("liveLinks", l));
        }
    }

    /** The older screens' "minimize" (pop player state 2) puts home's player into its mini view. */
    @Test
    public void popPlayerMinimizesHomesPlayer() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        // Opens a live so home has a player before the minimize event arrives.
        app.player.ui.PlayerFragment player = ProgramRun.tapLive(home, 1);
        bus().post(new PopPlayerEvent(11, 2));
        // drawUntil keeps drawing until the player's screen mode becomes MINI.
        ProgramRun.drawUntil(home, () -> player.screenMode == PlayerViewModel.ScreenMode.MINI);
    }

    /** A search section's "more" footer on the bus: the search opens over home with its keyword, on the section's tab. */
    @Test
    public void searchFooterOpensTheSearchOnItsSection() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        bus().post(new ItemClickEvent(38, new Footer("clip", "noodle", 20, 1)));
        shadowOf(Looper.getMainLooper()).idle();
        SearchFragment search = (SearchFragment) home.getSupportFragmentManager().findFragmentByTag("search");
        assertEquals("noodle", search.getBinding().searchInput.getText().toString());
        // Page 2 is the section the clip footer belongs to.
        assertEquals(2, search.getBinding().viewPager.getCurrentItem());
        assertTrue(search.isVisible());
        // the section's tab lists the keyword's matches, as do the tabs made beside it
        runUntil(() -> search.getPagerAdapter().fragments.stream().filter(Fragment::isAdded)
                .allMatch(tab -> tab.getViewModel().getResultsLiveData().getValue() != null));
        // The section's tab must hold at least one video row for the keyword.
        assertTrue(search.getPagerAdapter().fragments.get(2).getViewModel().getResultsLiveData().getValue()
                .stream().anyMatch(row -> row instanceof SearchSection.VideoItem));
    }

    /**
     * The application component's event bus, the same bus home's handlers receive the posted
     * events from.
     */
    private static com.squareup.otto.Bus bus() {
        return ((AppApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().getEventBus();
    }
}
