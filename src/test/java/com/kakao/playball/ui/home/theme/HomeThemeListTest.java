package com.kakao.playball.ui.home.theme;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.home.game.HomeGameTabFragment;
import com.kakao.playball.ui.home.holder.HomeTagLiveHeaderViewHolder;
import com.kakao.playball.ui.home.home.HomeTabFragment;
import com.kakao.playball.ui.home.home.HomeTabHeaderViewHolder;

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

import standin.ProgramRun;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** A home theme of lives: its "more" opens the theme's list over the home, with the theme's lives on air. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeThemeListTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * The server is started once for the class and its store is shared by every test, so a test
     * that changes the store restores it in finally.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void themeMoreOpensTheThemesLives() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The cast holds only if the pager opens on the featured tab when no tab is named.
        HomeTabFragment tab = (HomeTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView list = tab.recyclerView;
        runUntil(() -> tab.section.homeTabCustomModel != null);
        // Nothing is laid out under Robolectric until measure and layout run; without this fixed
        // 1080x4000 box, findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabHeaderViewHolder header = (HomeTabHeaderViewHolder) list.findViewHolderForAdapterPosition(0);
        String title = header.textThemeLiveTitle.getText().toString();
        // Taken before the click, so the theme list's count can be compared with what the header
        // held.
        int lives = header.themeLiveSection.getContentItemsTotal();

        // Calls the header's handler directly rather than clicking a view.
        header.onThemeLiveMoreButtonClicked();
        shadowOf(Looper.getMainLooper()).idle();
        HomeThemeFragment theme = (HomeThemeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertEquals(title, theme.textTitle.getText().toString());
        // the header shows one of the home's themes (at random), with its lives on air: the list shows them all
        runUntil(() -> lives > 0 && theme.liveSection.getContentItemsTotal() == lives);
    }

    /** A theme of more lives on air than the home's theme size: the game tab's header offers its "more", which lists them all. */
    @Test
    public void aThemeWithMoreLivesThanShownOffersItsMore() throws Exception {
        Store store = StandInServer.start().store();
        JsonObject theme = store.find("themeLives", "group", "game");
        JsonArray ids = theme.getAsJsonArray("liveLinkIds");
        // A deep copy, because the loop below appends to ids in place; finally puts this copy back
        // under liveLinkIds, replacing the grown array.
        JsonArray saved = ids.deepCopy();
        List<JsonObject> added = new ArrayList<>();
        // With a themeSize of 6, six copies of live 105 join the theme, so its lives on air exceed
        // what the header shows.
        int size = store.object("home").get("themeSize").getAsInt();
        for (int i = 0; i < size; i++) {
            added.add(store.add("liveLinks", store.find("liveLinks", "id", 105).deepCopy()));
            // The id is read back from the stored copy, as the store may give each copy its own
            // id.
            ids.add(added.get(i).get("id"));
        }
        try {
            HomeActivity home = ProgramRun.openHome();
            HomeGameTabFragment tab = (HomeGameTabFragment) ProgramRun.tapTab(home, "top_game");
            runUntil(() -> tab.recyclerView.getAdapter().getItemCount() > 1);
            tab.recyclerView.measure(0, 0);
            tab.recyclerView.layout(0, 0, 1080, 4000);
            shadowOf(Looper.getMainLooper()).idle();
            HomeTagLiveHeaderViewHolder header = (HomeTagLiveHeaderViewHolder) tab.recyclerView.findViewHolderForAdapterPosition(0);
            // The header holds at most the home's theme size, while the full list below is
            // expected to hold one more.
            runUntil(() -> header.themeLiveSection.liveLinks.size() == size);
            assertEquals(View.VISIBLE, header.textThemeLiveMore.getVisibility());

            header.textThemeLiveMore.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            HomeThemeFragment all = (HomeThemeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
            runUntil(() -> all.liveSection.clipLinks.size() == size + 1);
        } finally {
            theme.add("liveLinkIds", saved);
            added.forEach(l -> store.remove("liveLinks", l));
        }
    }

}
