package com.kakao.playball.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AnimationUtils;
import android.widget.TimePicker;

import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.playball.utils.NavigationUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.databinding.ActivitySettingBinding;
import app.event.bus.RxBus;
import app.event.message.TerminalFrame;
import app.request.ForegroundTracker;
import io.reactivex.disposables.Disposable;
import standin.server.StandInServer;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SleepTimerTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @After
    public void tearDown() {
        ShadowAlarmManager.setAutoSchedule(false);
        // The main thread's animation time never runs back (AnimationUtils) and outlives the test: left at
        // the wall time, ahead of the next tests' clocks, a list scroll begun in their frames never ends.
        ReflectionHelpers.<ThreadLocal<?>>getStaticField(AnimationUtils.class, "sAnimationState").remove();
    }

    /**
     * The settings screen (opened as NavigationUtils opens it) sets the sleep timer from its time
     * picker; at that time the alarm's receiver tells playback to stop and closes the app's screens.
     */
    @Test
    public void timerSetInSettingsFiresAndClosesTheApp() throws Exception {
        StandInServer.start();
        ShadowAlarmManager.setAutoSchedule(true);
        // Robolectric's wall clock, which fires the alarms, starts where the app reads the time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationUtils.goSettingActivity(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        List<Object> stops = new ArrayList<>();
        Disposable subscription = RxBus.observe(TerminalFrame.class).subscribe(stops::add);

        // The timer row shows the time picker; the time chosen there is 30 minutes from now.
        ((ActivitySettingBinding) settings.getBinding()).aboutSection.itemFour.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.timePickerDialog.isShowing());
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 30);
        settings.onTimeSet(new TimePicker(settings), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        assertTrue(settings.getViewModel().settingPref.appDestroyTimerMs().get() > System.currentTimeMillis());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(28));
        assertTrue(stops.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        subscription.dispose();

        assertEquals(1, stops.size());
        assertEquals(0L, (long) settings.getViewModel().settingPref.appDestroyTimerMs().get());
        assertTrue(settings.isFinishing());
    }

    /** The tracker the timer's receiver reads tells its listeners when the app's first screen starts and its last stops. */
    @Test
    public void foregroundTrackerTellsForegroundThenBackground() {
        ForegroundTracker tracker = ((AppApplication) RuntimeEnvironment.getApplication()).getForeground();
        List<String> events = new ArrayList<>();
        ForegroundTracker.ForegroundListener listener = new ForegroundTracker.ForegroundListener() {
            @Override public void onForeground() { events.add("foreground"); }
            @Override public void onBackground() { events.add("background"); }
        };
        tracker.listeners.listeners.add(new WeakReference<>(listener));

        Robolectric.buildActivity(Activity.class).setup().stop();
        assertEquals(Arrays.asList("foreground", "background"), events);
    }
}
