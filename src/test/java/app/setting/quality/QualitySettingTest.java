/*
 * Checks that tapping the ultra LIVE quality on the quality settings page changes what
 * ProfileGetter picks for a live stream. The fragment is built by hand, its two injected fields
 * are set, and its view is created and bound. A second SettingPref over the same context then
 * reads the stored choice back through the player's profile logic.
 */
package app.setting.quality;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kakao.playball.domain.model.live.LiveProfile;
import com.kakao.playball.model.VideoProfile;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ProfileGetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.R;
import app.analytics.tracking.CompositeTracker;
import app.data.SettingPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QualitySettingTest {

    /** The LIVE quality tapped on the settings page is the one the player's profile choice uses. */
    @Test
    public void liveQualityTappedDrivesThePlayersProfile() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);
        QualitySettingFragment fragment = new QualitySettingFragment();
        // What the fragment's injector sets.
        fragment.settingPref = new SettingPrefs(context);
        fragment.tracker = new CompositeTracker();
        // Calling onCreateView and then onViewCreated, in lifecycle order, stands in for a
        // fragment manager, since the fragment is never attached to one.
        View view = fragment.onCreateView(LayoutInflater.from(context), null, null);
        fragment.onViewCreated(view, null);

        view.findViewById(R.id.text_live_quality_ultra).performClick();

        LiveProfile fullHd = new LiveProfile(1920, 1080, 4000, com.kakao.tv.player.model.enums.VideoProfile.HIGH);
        LiveProfile uhd = new LiveProfile(3840, 2160, 9000, com.kakao.tv.player.model.enums.VideoProfile.HIGH4);
        // Both a 1080p HIGH and a 2160p HIGH4 profile are offered, so getting HIGH4 shows that the
        // tapped ultra setting reached the preferences this new SettingPref reads.
        VideoProfile chosen = new ProfileGetter(true).getProfile(Arrays.asList(fullHd, uhd), new SettingPref(context));
        assertEquals(VideoProfile.HIGH4, chosen);
    }
}
