package app.alarm.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.my.MyActivity;
import com.kakao.playball.ui.setting.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.databinding.AlarmSetBinding;
import app.databinding.MyFragmentBinding;
import app.ui.my.MyFragment;
import standin.ProgramRun;
import standin.server.StandInServer;
import standin.server.Store;

/** The push settings (home, My page, its settings, the alarm row) on a device whose push client the program registers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushSettingTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    private Store store;
    private String deviceKey;

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /**
     * A new store per test means no push client record survives from an earlier test.
     */
    @Before
    public void freshDevice() throws Exception {
        store = StandInServer.start().store();
        deviceKey = ProgramRun.freshPushDevice();
        ProgramRun.signIn();
    }

    /** From home's toolbar: My page, its settings button, the settings' alarm row. */
    private static AlarmSetBinding openPushSettings(HomeActivity home) throws InterruptedException {
        // With the looper paused, posted work must run before the toolbar menu can act.
        shadowOf(Looper.getMainLooper()).idle();
        // performIdentifierAction returns true only when the menu item was handled.
        assertTrue(home.toolbar.getMenu().performIdentifierAction(R.id.action_my, 0));
        // Robolectric does not launch activities by itself, so MyActivity is built from the intent
        // that home started.
        MyActivity my = Robolectric.buildActivity(MyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MyFragment page = (MyFragment) my.getSupportFragmentManager().findFragmentByTag("FRAGMENT_STACK_MY");
        ((MyFragmentBinding) page.getBinding()).buttonSetting.performClick();
        // The settings screen is started for a result, so its intent comes from the for-result
        // queue rather than getNextStartedActivity.
        Intent started = shadowOf(my).getNextStartedActivityForResult().intent;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        settings.findViewById(R.id.layout_alarm_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm settings fragment is found by its tag once the click's transaction has run.
        AlarmSetFragment alarms = (AlarmSetFragment) settings.getSupportFragmentManager().findFragmentByTag("FRAGMENT_STACK_ALARM_SET");
        return (AlarmSetBinding) alarms.getBinding();
    }

    /** Home registers the device with the consent answer; the broadcast alarm switch then changes its client on the server. */
    @Test
    public void theBroadcastSwitchReachesThePushClientHomeRegistered() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        // Declining consent still registers the device; the test waits for its client record to
        // appear.
        ProgramRun.pushConsent(home).binding.negativeText.performClick();
        runUntil(() -> store.find("pushClients", "key", deviceKey) != null);
        JsonObject client = store.find("pushClients", "key", deviceKey);
        // The broadcast push flag that the server stored at registration; the switch must start
        // from this value.
        boolean before = client.get("canTakeBroadcastingPush").getAsBoolean();

        AlarmSetBinding binding = openPushSettings(home);
        assertEquals(before, binding.vibrationSwitch.isChecked());
        // Fails unless the switch can really receive a tap, not only a programmatic click.
        ProgramRun.assertTappable(binding.vibrationSwitch);
        binding.vibrationSwitch.performClick();
        // a tap where the push settings show nothing stays on them: the settings' quality row under them takes none
        View window = binding.getRoot().getRootView();
        View quality = window.findViewById(R.id.layout_setting_quality);
        // The centre of the quality row in window coordinates, from getLocationInWindow plus half
        // its width and height.
        int[] at = new int[2];
        quality.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make one tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + quality.getWidth() / 2f, at[1] + quality.getHeight() / 2f, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + quality.getWidth() / 2f, at[1] + quality.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The quality screen's auto option would exist only if the tap had opened the quality row.
        assertNull(window.findViewById(R.id.text_live_quality_auto));

        // The server record changes first, and the stored preference must follow it.
        runUntil(() -> client.get("canTakeBroadcastingPush").getAsBoolean() != before);
        runUntil(() -> ProgramRun.component().settingPrefs.get().liveBroadcastPush().get() != before);
    }

    /**
     * A push server that no longer knows the device answers NotFound: the push settings register it again.
     * The phone blocks the app's notifications: the settings show their guide, whose tap opens the app's
     * notification settings.
     */
    @Test
    public void pushSettingsRegisterADeviceThePushServerLost() throws Exception {
        // Notifications are turned off before home opens, so the settings show their guide instead
        // of the switches.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        HomeActivity home = ProgramRun.openHome();
        ProgramRun.pushConsent(home).binding.positiveText.performClick();
        runUntil(() -> store.find("pushClients", "key", deviceKey) != null);
        // Removing the record leaves the server with no client for this device key.
        store.remove("pushClients", store.find("pushClients", "key", deviceKey));

        AlarmSetBinding binding = openPushSettings(home);

        // Opening the push settings alone must register the device again.
        runUntil(() -> store.find("pushClients", "key", deviceKey) != null);
        ProgramRun.assertTappable(binding.contentLayout);
        assertTrue(((TextView) binding.contentLayout.getChildAt(0)).getText().length() > 0);
        binding.contentLayout.performClick();
        // The guide's tap starts the system's per-app notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
