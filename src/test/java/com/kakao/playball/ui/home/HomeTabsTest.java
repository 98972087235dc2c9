package com.kakao.playball.ui.home;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.StatsDetailBinding;
import app.home.live.HomeLiveTabFragment;
import app.home.live.LiveListItem;
import app.home.live.LiveVideoAdapter;
import app.home.original.HomeOriginalTabFragment;
import com.kakao.playball.ui.home.game.HomeGameTabFragment;
import com.kakao.playball.ui.home.home.HomeTabFragment;
import com.kakao.playball.ui.home.home.HomeTabHeaderViewHolder;
import com.kakao.playball.ui.event.EventActivity;
import com.kakao.playball.ui.splash.SplashActivity;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity;

import standin.ProgramRun;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/**
 * The home pager's tabs show their lists from the stand-in server, page on, and open what a tap opens;
 * a home deep link reaches the tab it names through the launcher screens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabsTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** The launcher, the home it opens, and the tab named. */
    private static HomeActivity homeOnTab(String page) throws Exception {
        HomeActivity home = ProgramRun.openHome();
        home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage(page), false);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void liveTabPagesThroughTheLivesOnAir() throws Exception {
        Store store = StandInServer.start().store();
        int onAir = store.where("liveLinks", l -> "ONAIR".equals(l.getAsJsonObject("live").get("status").getAsString())).size();
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            added.add(store.add("liveLinks", store.find("liveLinks", "id", 101).deepCopy()));
        }
        try {
            HomeActivity home = homeOnTab("top_live");
            HomeLiveTabFragment tab = (HomeLiveTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
            RecyclerView list = tab.getBinding().recyclerView;
            // the sort header, the first page of 20 and the footer of a list with more
            runUntil(() -> list.getAdapter().getItemCount() == 22);

            list.scrollToPosition(21);
            runUntil(() -> list.getAdapter().getItemCount() == 1 + onAir + 20);
        } finally {
            added.forEach(l -> store.remove("liveLinks", l));
        }
    }

    /** The first live of the list (after the sort header). */
    private static String firstLiveId(RecyclerView list) {
        return ((LiveListItem.Video) ((LiveVideoAdapter) list.getAdapter()).getCurrentList().get(1)).getItem().getId();
    }

    @Test
    public void liveTabSortsByViewersThenByNewestWhenAsked() throws Exception {
        HomeActivity home = homeOnTab("top_live");
        HomeLiveTabFragment tab = (HomeLiveTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView list = tab.getBinding().recyclerView;
        runUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("103", firstLiveId(list));

        // the header's "latest" button
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        RadioButton latest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(com.kakao.playball.R.id.radio_sort_start_time);
        assertEquals(home.getString(com.kakao.playball.R.string.home_live_sort_latest), latest.getText().toString());
        latest.performClick();
        runUntil(() -> list.getAdapter().getItemCount() > 1 && "105".equals(firstLiveId(list)));
        assertEquals(1, ((Number) new app.data.SettingPrefs(home).homeLiveTabSort().get()).intValue());
    }

    /** Lets the screen run until it starts the next one, and returns that one's intent. */
    private static Intent nextScreen(android.app.Activity activity) throws InterruptedException {
        runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeDeepLinkOpensTheTabItNames() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(org.robolectric.RuntimeEnvironment.getApplication().getString(com.kakao.playball.R.string.syrinia_live_scheme) + "://home/top_original"));
        Intent splash = nextScreen(Robolectric.buildActivity(SplashTransparentActivity.class, link).setup().get());
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // the server's event notice opens over home
        assertEquals(EventActivity.class.getName(), nextScreen(launcher).getComponent().getClassName());
        Intent home = shadowOf(launcher).getNextStartedActivity();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals(activity.getPagerAdapter().indexOfPage("top_original"), activity.viewPager.getCurrentItem());
    }

    /** A far tab drops the originals page's view; back on the tab, the pager makes it again and it lists its rows. */
    @Test
    public void originalTabListsItsRowsAgainAfterAFarTab() throws Exception {
        HomeActivity home = homeOnTab("top_original");
        HomeOriginalTabFragment tab = (HomeOriginalTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        ProgramRun.tapTab(home, "top_tving");
        ProgramRun.drawUntil(home, () -> tab.getView() == null);
        ProgramRun.tapTab(home, "top_original");
        RecyclerView list = tab.getBinding().recyclerView;
        ProgramRun.drawUntil(home, () -> list.getAdapter().getItemCount() > 2 && list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        // a cell of the grid: the thumbnail, below it the title, below that the channel; a tap on it plays it
        StatsDetailBinding cell = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(cell.titleText.getTop() >= cell.closeImage.getBottom() && cell.nameText.getTop() >= cell.titleText.getBottom());
        ProgramRun.assertTappable(cell.rootLayout);
    }

    /** An older tab: its category's lives on air, and a tapped row goes over the event bus to the player. */
    @Test
    public void gameTabListsItsCategoryLivesAndATapPlaysOne() throws Exception {
        HomeActivity home = homeOnTab("top_game");
        HomeGameTabFragment tab = (HomeGameTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView list = tab.recyclerView;
        // the header of the operated live and themes, then the lives of the category; the lives come
        // late and the header's late parts lay the list out again, so the scroll is asked until the
        // first live shows
        runUntil(() -> {
            list.scrollToPosition(1);
            return list.findViewHolderForAdapterPosition(1) instanceof VideoItemViewHolder;
        });
        assertEquals(View.GONE, tab.failedLayout.getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        runUntil(() -> home.getPlayerFragment() != null);
    }

    /** The featured tab: the home's sections and its operated hot lives (those of home.json on air). */
    @Test
    public void featuredTabShowsTheHomeWithItsHotLives() throws Exception {
        HomeActivity home = homeOnTab("top_home");
        HomeTabFragment tab = (HomeTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        runUntil(() -> tab.section.homeTabCustomModel != null);
        assertEquals("102", tab.section.homeTabCustomModel.getHomeTabOperation().getList().get(0).getId());
        assertTrue(tab.recyclerView.getAdapter().getItemCount() > 1);

        // each section as tall as its rows, every row laid out; the theme's "More" over its own grid
        ProgramRun.drawUntil(home, () -> tab.recyclerView.findViewHolderForAdapterPosition(0) != null);
        HomeTabHeaderViewHolder header = (HomeTabHeaderViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
        RecyclerView[] grids = {header.recyclerViewRecommended, header.recyclerViewThemes, header.recyclerViewThemeLive};
        ProgramRun.drawUntil(home, () -> Arrays.stream(grids).allMatch(grid -> grid.getAdapter().getItemCount() > 0 && !grid.isLayoutRequested()));
        for (RecyclerView grid : grids) {
            assertEquals(grid.getAdapter().getItemCount(), grid.getLayoutManager().getChildCount());
        }
        View more = header.textThemeClipMore;
        more.requestRectangleOnScreen(new Rect(0, 0, more.getWidth(), more.getHeight()), true);
        ProgramRun.drawUntil(home, () -> !tab.recyclerView.isLayoutRequested());
        ProgramRun.assertTappable(more);
        int[] moreAt = new int[2];
        int[] gridAt = new int[2];
        more.getLocationInWindow(moreAt);
        header.recyclerViewThemes.getLocationInWindow(gridAt);
        assertTrue(moreAt[1] + more.getHeight() <= gridAt[1]);
    }
}
