/*
 * Builds the fan and player rank view models through the program's component, each with a link id
 * in its saved state, then polls the main looper until the model publishes its ranking and checks
 * what the server returned. No load call follows creation, so each model fetches from creation
 * alone. Each test uses its own link id: one gives a single donor, one gives a single chatter
 * counted once, and one gives no donations at all.
 */
package com.kakao.playball.ui.player.live.rank;

import android.os.Looper;

import androidx.lifecycle.SavedStateHandle;

import com.kakao.playball.domain.model.rank.RankData;
import com.kakao.playball.domain.model.rank.RankDonation;
import com.kakao.playball.domain.model.rank.RankPlayer;
import com.kakao.playball.ui.player.live.rank.fan.FanRankViewModel;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.core.AppRootComponent;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A live's fan and player rankings, as the rank tabs' view models load them from the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RankViewModelsTest {

    /**
     * Started once for the class, because every test's view model fetches as soon as it is
     * created.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theFanRankingIsTheLivesDonors() throws Exception {
        FanRankViewModel model = (FanRankViewModel) create(FanRankViewModel.class, "101");
        // Fails the test if no ranking arrives within the roughly ten seconds that waitFor polls.
        assertTrue(waitFor(() -> model.rankData.getValue() != null));
        RankData<RankDonation> ranking = model.rankData.getValue();
        assertEquals("Joon", ranking.getList().get(0).getUser().getName());
        // A lone donor holds the whole share, so the percent is 100.
        assertEquals(100L, ranking.getList().get(0).getPercent());
        assertEquals("notLoggedIn", ranking.getExtra().getRankStatus());
        assertTrue(ranking.getExtra().getCanDonation());
        // The loading flag is cleared once the data is in.
        assertFalse(model.loading.getValue());
    }

    @Test
    public void thePlayerRankingCountsTheRoomsMessages() throws Exception {
        PlayerRankViewModel model = (PlayerRankViewModel) create(PlayerRankViewModel.class, "102");
        assertTrue(waitFor(() -> model.rankData.getValue() != null));
        RankData<RankPlayer> ranking = model.rankData.getValue();
        assertEquals(1, ranking.getList().size());
        assertEquals("Mina", ranking.getList().get(0).getUser().getName());
        // The count is a boxed Long, so it is compared against a Long and not a long literal.
        assertEquals(Long.valueOf(1), ranking.getList().get(0).getChattingCount());
    }

    @Test
    public void aLiveWithoutDonationsHasAnEmptyFanRanking() throws Exception {
        FanRankViewModel model = (FanRankViewModel) create(FanRankViewModel.class, "103");
        assertTrue(waitFor(() -> model.rankData.getValue() != null));
        // No donations yield an empty list, not a null one.
        assertEquals(Collections.emptyList(), model.rankData.getValue().getList());
    }

    /**
     * Finds the provider by the class's canonical name in the component's factory map and creates
     * the model with the link id under the LINK_ID key. The result is typed Object, so callers
     * cast it.
     */
    private static Object create(Class<?> type, String linkId) {
        AppRootComponent component = ProgramRun.component();
        return component.viewModelFactories.get(type.getCanonicalName()).get()
                .create(new SavedStateHandle(Collections.singletonMap("LINK_ID", linkId)));
    }

    /**
     * Checks the condition, then sleeps 100 ms and drains the paused main looper, up to 100 times.
     * Sleeping lets work on other threads finish, and idling runs what they posted back. The last
     * check is returned, so a timeout gives false rather than throwing.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
