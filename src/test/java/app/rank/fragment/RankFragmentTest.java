/*
 * Adds a RankFragment for one link id over the home activity and takes its first two pager pages,
 * the player rank and the fan rank. It polls each page's view tree for expected names until the
 * server's data arrives. It then detaches and reattaches the sheet, and checks that both pages
 * rebuild views that show the same rankings. The helper texts flattens the text of a view tree,
 * and waitFor alternates sleeping with draining the paused main looper.
 */
package app.rank.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import app.player.fanrank.FanRankFragment;
import app.ui.rank.player.PlayerRankFragment;
import standin.ProgramRun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rank sheet of a live: its player tab and its fan tab show the server's rankings. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankFragmentTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void bothTabsShowTheLivesRanking() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RankFragment rank = new RankFragment();
        Bundle arguments = new Bundle();
        // The arguments are set before the fragment is added, so they are in place when it first
        // builds its pages.
        arguments.putString("LINK_ID", "101");
        rank.setArguments(arguments);
        // commitNow adds the fragment synchronously, so its pager adapter and pages exist on the
        // next lines.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rank, "rank").commitNow();

        // Page 0 must be the player rank and page 1 the fan rank; if that order changes, these
        // casts throw.
        PlayerRankFragment players = (PlayerRankFragment) rank.pagerAdapter.getItem(0);
        FanRankFragment fans = (FanRankFragment) rank.pagerAdapter.getItem(1);
        // Room 5001's writers: Joon, Haru and Studio Nine; Joon is the live's one donor.
        assertTrue(waitFor(() -> texts(players.getView()).contains("Studio Nine")));
        assertTrue(waitFor(() -> texts(fans.getView()).contains("Joon")));

        // The sheet leaves the screen and comes back: each tab makes its view again from the ranking it holds.
        home.getSupportFragmentManager().beginTransaction().detach(rank).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(rank).commitNow();
        // The wait is repeated because the rebuilt views may be filled only after queued
        // main-thread work runs.
        assertTrue(waitFor(() -> texts(players.getView()).containsAll(List.of("Joon", "Haru", "Studio Nine"))));
        // No wait here: the wait above has already drained the looper, which the fan page relies
        // on.
        assertTrue(texts(fans.getView()).contains("Joon"));
    }

    /**
     * The tree is walked depth first, so the texts come in layout order. A view that is neither a
     * TextView nor a group adds nothing. A null view, before the page has made its view, yields an
     * empty list because instanceof is false for null.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 100 rounds of about 100 ms each, roughly ten seconds. The sleep
        // lets background loads finish, and idle runs their results on the paused main looper.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final check is returned rather than thrown, so each caller's assertTrue fails when
        // the time runs out.
        return done.getAsBoolean();
    }
}
