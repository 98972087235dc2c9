package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import standin.ProgramRun;
import static standin.ProgramRun.runUntil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;

import androidx.databinding.DataBindingUtil;
import app.databinding.VideoItemBinding;
import app.home.live.HomeLiveTabFragment;
import app.home.original.HomeOriginalTabFragment;
import app.home.original.OriginalTotalFragment;
import app.request.LinkType;
import standin.server.StandInServer;

/** Home opens the player screen for a tapped clip or live: it plays it and shows its title from the stand-in server, a live with its live panel. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerFromHomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }


    @Test
    public void aClipTappedOnTheOriginalsTabPlaysWithItsTitle() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage("top_original"), false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeOriginalTabFragment tab = (HomeOriginalTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        runUntil(() -> tab.getBinding().recyclerView.getAdapter().getItemCount() > 2);
        // the tab's "more": all the originals, one of which is tapped to play
        tab.onMoreClick();
        shadowOf(Looper.getMainLooper()).idle();
        OriginalTotalFragment all = (OriginalTotalFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        RecyclerView list = OriginalTotalFragment.access$getBinding(all).recyclerView;
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // a tap on the row plays it (its action image opens the channel's menu)
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // the player opens over the home, plays the clip and shows its title from the server
        runUntil(() -> home.getPlayerFragment() != null);
        PlayerFragment player = (PlayerFragment) home.getPlayerFragment();
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        String title = StandInServer.start().store().find("clipLinks", "id", Integer.parseInt(id)).get("displayTitle").getAsString();
        runUntil(() -> title.equals(player.getPlayerDetailViewModel().getTitle()));
        assertEquals(LinkType.CLIP, player.pendingRequest.linkType);
        assertEquals(id, player.pendingRequest.linkId);
    }

    @Test
    public void aLiveTappedOnTheLiveTabPlaysWithItsLivePanel() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage("top_live"), false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeLiveTabFragment tab = (HomeLiveTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView list = tab.getBinding().recyclerView;
        runUntil(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(1);
        runUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        // the row's play button plays it (after the sort header)
        VideoItemBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        row.actionImage.performClick();

        runUntil(() -> home.getPlayerFragment() != null);
        PlayerFragment player = (PlayerFragment) home.getPlayerFragment();
        String id = home.getViewModel().getPlayerVideoItemLiveData().getValue().linkId;
        String title = StandInServer.start().store().find("liveLinks", "id", Integer.parseInt(id)).get("displayTitle").getAsString();
        runUntil(() -> player.getChildFragmentManager().findFragmentByTag("detail") instanceof ui.player.live.fragment.PlayerFragment);
        runUntil(() -> title.equals(player.getPlayerDetailViewModel().getTitle()));
        assertEquals(LinkType.LIVE, player.pendingRequest.linkType);
    }
}
