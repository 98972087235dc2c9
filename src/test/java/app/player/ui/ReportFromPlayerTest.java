/*
 * Signs a viewer in by saving a token and an auth step in the preferences from the program's
 * component, then opens a live from the home screen and waits for its detail title. The test then
 * calls the player's more-menu callback, lays out the bottom sheet's list so its rows exist, and
 * clicks the first row. It checks that the activity the home asked to start is the web screen,
 * with a URL extra built from the live's link id.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.data.AuthPrefs;
import app.ui.bottomsheet.BottomSheetFragment;
import standin.ProgramRun;
import standin.server.StandInServer;

/** The player's more menu reports the live it plays: a signed-in viewer gets the live's report page in the web screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportFromPlayerTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * Starts the server once before any test in the class runs.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theMoreMenusReportOpensTheLivesReportPage() throws Exception {
        // signed in
        AuthPrefs auth = ProgramRun.component().authPrefs.get();
        // Both values are saved before the home activity is built, so it starts with them already
        // in the preferences.
        auth.accessToken().save("standin-token-1001");
        auth.authStep().save(6);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerFragment player = ProgramRun.tapLive(home, 1);
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        // An empty title means the live's detail has not loaded yet; the menu is opened only after
        // it has.
        runUntil(() -> !"".equals(player.getPlayerDetailViewModel().getTitle()));

        // the more menu's first row reports
        player.controlListener.onMoreMenuClick();
        // The looper is paused, so the sheet's fragment is added only when the queued main-thread
        // work runs here.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = ((BottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("BottomSheetFragment")).binding.recyclerView;
        // A RecyclerView makes view holders only during layout; without this measure and layout at
        // a fixed size, the lookup below would return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        BottomSheetFragment.ItemViewHolder report = (BottomSheetFragment.ItemViewHolder) rows.findViewHolderForAdapterPosition(0);
        // The row's item id is checked before the click, so the test fails on a reordered menu
        // rather than tapping the wrong row.
        assertEquals(2000, report.item.id);
        report.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow records the started intent instead of launching the web screen, so the test
        // can inspect it.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The id comes from the home view model, read right after the tap, so the URL must name
        // the same live that was opened.
        assertEquals("https://media.example/report?type=liveLink&id=" + id, page.getStringExtra("URL"));
    }
}
