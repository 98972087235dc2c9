package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.cover.VodControllerView;
import app.ui.bottomsheet.BottomSheetFragment;
import app.util.PlayBallUtils;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.view.SyriNiaPlayerView;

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

/**
 * The live and clip qualities chosen in the settings are the qualities a live and a clip then play in; a clip's more menu offers its
 * qualities, the played one checked when the clip has not the chosen one.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerQualityTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aLiveAndAClipPlayInTheQualitiesChosenInTheSettings() throws Exception {
        // My page's settings: the quality row, then the live's highest quality and the clip's lowest
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity.access$getBinding(settings).aboutSection.itemThree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.text_live_quality_ultra).performClick();
        settings.findViewById(R.id.text_vod_quality_low).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SyriNiaPlayerView live = PlayerFragment.bindingOf(ProgramRun.tapLive(home, 1)).tvPlayerView;
        runUntil(() -> live.isPlaying() && !live.getVideoQualityList().isEmpty());
        // the player's list offers Auto once, then the stream's qualities; the chosen one is marked and plays
        List<String> names = new ArrayList<>();
        VideoQuality chosen = null;
        for (VideoQuality quality : live.getVideoQualityList()) {
            names.add(quality.getName());
            chosen = quality.isSelected() ? quality : chosen;
        }
        assertEquals(List.of("Auto", "240p", "360p", "480p", "720p", "1080p"), names);
        assertEquals(VideoProfile.HIGH4, chosen.getVideoProfile());
        assertTrue(chosen.isPlaying());
        assertEquals(1080, live.playerPresenter.player.player.getVideoFormat().height);

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SyriNiaPlayerView clip = PlayerFragment.bindingOf(ProgramRun.tapOriginal(home, 0)).tvPlayerView;
        runUntil(() -> clip.isPlaying() && !clip.playerPresenter.adPlaying && clip.playerPresenter.player.player.getVideoFormat() != null);
        // the clip's stream in that quality (the settings' lowest is LOW) plays
        assertTrue(clip.playerPresenter.videoUrl, clip.playerPresenter.videoUrl.endsWith("/LOW.m3u8"));
        assertEquals(240, clip.playerPresenter.player.player.getVideoFormat().height);

        // its more menu's quality row lists Auto and the clip's qualities, the played one checked; a tap on 720p plays that track
        List<BottomSheetFragment.ItemViewHolder> rows = moreMenuQualities(clip);
        assertEquals(List.of("Auto", "240p checked", "360p", "480p", "720p"), names(rows));
        tap(rows.get(4));
        runUntil(() -> clip.playerPresenter.player.player.getVideoFormat().height == 720);
        assertTrue(clip.getVideoQualityList().get(4).isSelected() && clip.getVideoQualityList().get(4).isPlaying());
    }

    @Test
    public void aClipWhoseQualitiesStopBelowTheHighestChosenChecksThePlayedOneInItsMoreMenu() throws Exception {
        // the settings' highest clip quality (1080p), which the first original (up to 720p) has not
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity.access$getBinding(settings).aboutSection.itemThree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View highest = settings.findViewById(R.id.text_vod_quality_ultra);
        // scrolled to, below the live's qualities
        highest.requestRectangleOnScreen(new Rect(0, 0, highest.getWidth(), highest.getHeight()));
        ProgramRun.assertTappable(highest);
        highest.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SyriNiaPlayerView clip = PlayerFragment.bindingOf(ProgramRun.tapOriginal(ProgramRun.openHome(), 0)).tvPlayerView;
        runUntil(() -> clip.isPlaying() && !clip.playerPresenter.adPlaying && clip.playerPresenter.player.player.getVideoFormat() != null);
        assertEquals(720, clip.playerPresenter.player.player.getVideoFormat().height);
        // its more menu opens with the played 720p checked; a tap on 480p plays that track
        List<BottomSheetFragment.ItemViewHolder> rows = moreMenuQualities(clip);
        assertEquals(List.of("Auto", "240p", "360p", "480p", "720p checked"), names(rows));
        tap(rows.get(3));
        runUntil(() -> clip.playerPresenter.player.player.getVideoFormat().height == 480);
    }

    /** The clip's more button, then the quality row of its menu: the rows of the qualities. */
    private static List<BottomSheetFragment.ItemViewHolder> moreMenuQualities(SyriNiaPlayerView clip) throws InterruptedException {
        ProgramRun.showControls(clip);
        ImageView more = ((VodControllerView) clip.controllerView.getChildAt(0)).binding.imageMore;
        ProgramRun.assertTappable(more);
        more.performClick();
        tap(sheetRows().get(1));
        return sheetRows();
    }

    /** The rows' titles, the checked one marked. */
    private static List<String> names(List<BottomSheetFragment.ItemViewHolder> rows) {
        List<String> names = new ArrayList<>();
        for (BottomSheetFragment.ItemViewHolder row : rows) {
            names.add(row.item.title + (row.itemView.isSelected() ? " checked" : ""));
        }
        return names;
    }

    /** The rows of the bottom sheet on screen. */
    private static List<BottomSheetFragment.ItemViewHolder> sheetRows() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((BottomSheetFragment) PlayBallUtils.bottomSheet).binding.recyclerView;
        List<BottomSheetFragment.ItemViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add((BottomSheetFragment.ItemViewHolder) list.findViewHolderForAdapterPosition(i));
        }
        return rows;
    }

    private static void tap(BottomSheetFragment.ItemViewHolder row) {
        ProgramRun.assertTappable(row.itemView);
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
