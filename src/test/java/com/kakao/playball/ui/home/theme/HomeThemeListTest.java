package com.kakao.playball.ui.home.theme;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.home.home.HomeTabFragment;
import com.kakao.playball.ui.home.home.HomeTabHeaderViewHolder2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** The featured tab's theme of lives: its "more" opens the theme's list over the home, with the theme's lives on air. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeThemeListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void themeMoreOpensTheThemesLives() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTabFragment tab = (HomeTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView list = tab.recyclerView;
        runUntil(() -> tab.section.homeTabCustomModel != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabHeaderViewHolder2 header = (HomeTabHeaderViewHolder2) list.findViewHolderForAdapterPosition(0);
        String title = header.textThemeLiveTitle.getText().toString();
        int lives = header.themeLiveSection.getContentItemsTotal();

        header.onThemeLiveMoreButtonClicked();
        shadowOf(Looper.getMainLooper()).idle();
        HomeThemeFragment theme = (HomeThemeFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        assertEquals(title, theme.textTitle.getText().toString());
        // the header shows one of the home's themes (at random), with its lives on air: the list shows them all
        runUntil(() -> lives > 0 && theme.liveSection.getContentItemsTotal() == lives);
    }
}
