package app.setting.coroutine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.my.MyActivity;
import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.playball.ui.web.WebActivity;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.alarm.push.AlarmSetFragment;
import app.databinding.MyFragmentBinding;
import app.databinding.ActivitySettingBinding;
import app.ui.my.MyFragment;
import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** The settings screen, opened from the launcher through home and My page, and what its rows open. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingScreensTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** Launcher, home, the toolbar's "my", My page's settings button: the settings screen, laid out. */
    private static SettingActivity openSettings() throws Exception {
        return openSettings(openMyPage());
    }

    /** Launcher, home, the toolbar's "my": My page. */
    private static MyFragment openMyPage() throws Exception {
        ProgramRun.signIn();
        HomeActivity home = ProgramRun.openHome();
        assertTrue(home.toolbar.getMenu().performIdentifierAction(R.id.action_my, 0));
        // (the host hands the latest start first: My page, not the first start's guide)
        MyActivity my = Robolectric.buildActivity(MyActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (MyFragment) my.getSupportFragmentManager().findFragmentByTag("FRAGMENT_STACK_MY");
    }

    private static SettingActivity openSettings(MyFragment page) throws Exception {
        MyActivity my = (MyActivity) page.requireActivity();
        ((MyFragmentBinding) page.getBinding()).buttonSetting.performClick();
        Intent started = shadowOf(my).getNextStartedActivityForResult().intent;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The row's first word, as the user reads it. */
    private static String title(View row) {
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    /**
     * Each support and policy row shows its title and opens its page in the web screen, which the server
     * serves; the in-house section stays hidden on production.
     */
    @Test
    public void supportAndPolicyRowsOpenTheirPages() throws Exception {
        SettingActivity settings = openSettings();
        ActivitySettingBinding binding = (ActivitySettingBinding) settings.getBinding();
        assertEquals(View.GONE, binding.dialogSection.getRoot().getVisibility());
        // the notice row opens the server's latest notice, once the screen has asked for it
        runUntil(() -> Boolean.TRUE.equals(settings.getViewModel().wifiOnlyState.getValue()));

        int[][] rows = {
                {R.id.layout_notice, R.string.notice},
                {R.id.layout_help_guide, R.string.help_guide},
                {R.id.layout_contact_us, R.string.setting_menu_title_service_contact},
                {R.id.layout_policy, R.string.setting_menu_title_syrinia_terms_of_use},
                {R.id.layout_operational_policy, R.string.setting_menu_title_syrinia_operational_policy},
                {R.id.layout_terms, R.string.setting_menu_title_kakao_terms_of_use},
                {R.id.layout_personal_use_agreement, R.string.setting_menu_title_personal_info_use_agreement},
                {R.id.layout_informational_right_complaint, R.string.setting_menu_title_informational_rights_complaint},
                {R.id.layout_opensource_license, R.string.setting_menu_title_open_source_license},
        };
        for (int[] row : rows) {
            View view = settings.findViewById(row[0]);
            assertEquals(settings.getString(row[1]), title(view));
            assertTrue(view.getHeight() > 0);
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent web = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(settings.getString(row[1]), web.getStringExtra("TITLE"));
            try (InputStream page = new URL(web.getStringExtra("URL")).openStream()) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).startsWith("<html>"));
            }
        }
        assertFalse(settings.getViewModel().settingPref.noticeUrl().get().isEmpty());
    }

    /** The push setting opens from the settings screen, over it, in its fragment container. */
    @Test
    public void pushSettingOpensFromTheSettingsScreen() throws Exception {
        SettingActivity settings = openSettings();
        View row = settings.findViewById(R.id.layout_alarm_set);
        assertTrue(row.getHeight() > 0);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = settings.getSupportFragmentManager().findFragmentByTag("FRAGMENT_STACK_ALARM_SET");
        assertTrue(shown instanceof AlarmSetFragment);
        assertEquals(R.id.frame_setting_container, shown.getId());
        assertTrue(shown.isResumed());
    }

    /** The toolbars' back buttons: the video quality's closes it over the settings, the settings' closes them. */
    @Test
    public void backButtonsCloseTheQualitySettingAndTheSettings() throws Exception {
        SettingActivity settings = openSettings();
        View row = settings.findViewById(R.id.layout_setting_quality);
        ProgramRun.assertTappable(row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment quality = settings.getSupportFragmentManager().findFragmentByTag("FRAGMENT_STACK_QUALITY_SET");
        View back = ProgramRun.navigationButton(quality.requireView().findViewById(R.id.toolbar));
        ProgramRun.assertTappable(back);
        back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quality.isAdded());
        assertFalse(settings.isFinishing());

        back = ProgramRun.navigationButton(((ActivitySettingBinding) settings.getBinding()).toolbar);
        ProgramRun.assertTappable(back);
        back.performClick();
        assertTrue(settings.isFinishing());
    }

    /**
     * The launcher's version check keeps the server's latest version: a newer one puts the new badge on
     * My page's settings button and the version row's tap opens the store; at the running version the tap
     * opens nothing.
     */
    @Test
    public void versionRowOffersTheServersNewerVersion() throws Exception {
        JsonObject android = StandInServer.start().store().find("appVersions", "platform", "ANDROID");
        String running = android.get("version").getAsString();
        android.addProperty("version", "1.13.4");
        try {
            MyFragment page = openMyPage();
            ImageView button = ((MyFragmentBinding) page.getBinding()).buttonSetting;
            runUntil(() -> R.drawable.selector_icon_setting_new == shadowOf(button.getDrawable()).getCreatedFromResId());
            SettingActivity settings = openSettings(page);
            View row = settings.findViewById(R.id.version_check_btn);
            ProgramRun.assertTappable(row);
            row.performClick();
            assertEquals("market://details?id=com.kakao.playball", shadowOf(settings).getNextStartedActivity().getDataString());
        } finally {
            android.addProperty("version", running);
        }
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.version_check_btn).performClick();
        for (Intent next = shadowOf(settings).getNextStartedActivity(); next != null; next = shadowOf(settings).getNextStartedActivity()) {
            assertNull(next.getData());
        }
    }
}
