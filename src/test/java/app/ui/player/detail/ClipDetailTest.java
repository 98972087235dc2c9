package app.ui.player.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.clip.ClipLinkResult;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.player.detail.list.ClipViewHolder;
import standin.ProgramRun;

/**
 * The clip detail under the player: the clip the player is given loads from the stand-in server,
 * its header shows the clip's title, and a clip of a channel that is not an original gets the next
 * clip to play from its related clips.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ClipDetailTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /** Holds the detail list where the player screen does (container_bottom). */
    public static final class PlayerScreen extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout bottom = new FrameLayout(inflater.getContext());
            bottom.setId(R.id.container_bottom);
            return bottom;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theGivenClipShowsItsTitleAndPicksTheNextClip() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerScreen screen = new PlayerScreen();
        home.getSupportFragmentManager().beginTransaction().add(R.id.frame_home_player, screen).commitNow();
        PlayerFragment detail = new PlayerFragment();
        screen.getChildFragmentManager().beginTransaction().add(R.id.container_bottom, detail, "detail").commitNow();

        // as PlayerLinkHandler gives the player a clip
        ClipLink link = new ClipLink();
        link.setId("201");
        new ViewModelProvider(screen).get(PlayerViewModel.class).clipLinkResult
                .setValue(new ClipLinkResult.Builder().clipLink(link).build());
        runUntil(() -> "Five-minute kimchi fried rice".equals(detail.getPlayerDetailViewModel().getTitle()));

        RecyclerView list = detail.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Five-minute kimchi fried rice",
                ((ClipViewHolder) list.findViewHolderForAdapterPosition(0)).getTitleView().getText().toString());

        // the first related clip other than this one plays next
        runUntil(() -> detail.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue() != null);
        assertNotEquals("201", detail.getPlayerDetailViewModel().getChatController().getCurrentLinkLive().getValue().getId());
    }
}
