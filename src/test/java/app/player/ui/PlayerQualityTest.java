package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.os.Looper;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.databinding.PlayerBinding;
import standin.ProgramRun;

/** The live quality chosen in the settings is the quality a live then plays in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerQualityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void aLivePlaysInTheQualityChosenInTheSettings() throws Exception {
        // My page's settings: the quality row, then the live's HIGH quality
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity.access$getBinding(settings).aboutSection.itemThree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.text_live_quality_high).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        PlayerFragment player = ProgramRun.tapLive(home, 1);
        SyriNiaPlayerView view = ((PlayerBinding) player.getBinding()).tvPlayerView;
        runUntil(() -> view.isPlaying() && !view.getVideoQualityList().isEmpty());
        VideoQuality chosen = null;
        for (VideoQuality quality : view.getVideoQualityList()) {
            chosen = quality.isSelected() ? quality : chosen;
        }
        // the player's quality list marks it, and the engine plays up to it
        assertEquals(VideoProfile.HIGH, chosen.getVideoProfile());
        assertEquals(VideoProfile.HIGH, ((g.a.c.a.p.video.VideoTrackSelector) view.playerPresenter.player.sourceLoader).targetProfile);
    }
}
