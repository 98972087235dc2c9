package com.kakao.playball.ui.event;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.kakao.playball.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import app.data.TemporaryPrefs;
import app.databinding.EventBaseBinding;
import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EventActivityTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /** Started before the application: its start already calls the API. */
    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /**
     * Takes the last Intent from the launch and checks that it targets EventActivity. It then
     * builds the activity through setup() and idles the main looper, so the screen returned is
     * created, resumed and drawn.
     */
    private static ActivityController<EventActivity> openNotice() throws Exception {
        // the launcher opens home, then the notices over it
        List<Intent> launched = ProgramRun.launch();
        Intent started = launched.get(launched.size() - 1);
        assertEquals(EventActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<EventActivity> controller = Robolectric.buildActivity(EventActivity.class, started).setup();
        // In PAUSED looper mode, posted work waits until the looper is idled, so without this the
        // page load and layout would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The launcher opens the server's notice over home: its page fills the box, under it the two buttons
     * with their words; "don't show today" closes it, and the next launch does not show it again.
     */
    @Test
    public void launcherShowsTheNoticeAndStopTodayKeepsItAwayOnTheNextLaunch() throws Exception {
        // The expected notice is the first entry of the Android app-version record's eventNotice
        // array, the same record the server hands the app.
        JsonObject notice = StandInServer.start().store().find("appVersions", "platform", "ANDROID")
                .getAsJsonArray("eventNotice").get(0).getAsJsonObject();
        ActivityController<EventActivity> controller = openNotice();
        EventActivity activity = controller.get();
        EventBaseBinding binding = (EventBaseBinding) activity.getBinding();

        // The web view's last loaded URL must equal the notice's eventUrl.
        assertEquals(notice.get("eventUrl").getAsString(), shadowOf(binding.eventWebView).getLastLoadedUrl());
        // the page fills the box (the host's web view measures nothing itself)
        assertTrue(binding.containerLayout.getWidth() > 0 && binding.containerLayout.getHeight() > 0);
        assertSame(binding.containerLayout, binding.eventWebView.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, binding.eventWebView.getLayoutParams().height);
        assertEquals(View.VISIBLE, binding.eventWebView.getVisibility());
        assertEquals(activity.getString(R.string.close), binding.closeButton.getText().toString());
        assertEquals(activity.getString(R.string.event_stop_today), binding.stopTodayButton.getText().toString());
        assertTrue(binding.closeButton.getWidth() > 0 && binding.stopTodayButton.getWidth() > 0);

        // Idling after the click lets any work the click posted run before the finish check.
        binding.stopTodayButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The screen is torn down before the preference is read, so the check sees the state after
        // the activity's whole lifecycle.
        controller.pause().stop().destroy();
        // The stop times are one string preference; the test only needs it to contain the notice's
        // id, whatever else it holds.
        String stopTimes = new TemporaryPrefs(RuntimeEnvironment.getApplication()).stringPreference("PREF_EVENT_STOP_TIME", null).get();
        assertTrue(stopTimes.contains(notice.get("id").getAsString()));

        // On the second launch the notice is still started, but it finishes at once.
        assertTrue(openNotice().get().isFinishing());
    }
}
