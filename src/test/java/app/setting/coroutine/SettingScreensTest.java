package app.setting.coroutine;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.alarm.push.AlarmSetFragment;
import unnamed.SettingClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push setting opens from the settings screen, over it, in its fragment container. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Test
    public void pushSettingOpensFromTheSettingsScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        new SettingClickListener(3, settings).onClick(settings.findViewById(R.id.layout_alarm_set));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = settings.getSupportFragmentManager().findFragmentByTag("FRAGMENT_STACK_ALARM_SET");
        assertTrue(shown instanceof AlarmSetFragment);
        assertEquals(R.id.frame_setting_container, shown.getId());
        assertTrue(shown.isResumed());
    }
}
