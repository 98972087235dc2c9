package com.kakao.playball.receiver;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.AppRootComponent;
import app.event.bus.RxBus;
import app.event.message.TerminalFrame;
import io.reactivex.disposables.Disposable;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SleepTimerTest {

    @After
    public void tearDown() {
        ShadowAlarmManager.setAutoSchedule(false);
    }

    /** The sleep timer's alarm fires at its time: playback is told to stop and the app's screens close. */
    @Test
    public void timerFiresAndClosesTheApp() throws Exception {
        StandInServer.start();
        ShadowAlarmManager.setAutoSchedule(true);
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        AppRootComponent root = (AppRootComponent) app.generatedComponent();
        // A screen of the app in front (any one: the receiver closes the task of the current one).
        Intent page = new Intent(app, WebActivity.class).putExtra("URL", "https://tv.example/info/policy");
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        List<Object> stops = new ArrayList<>();
        Disposable subscription = RxBus.observe(TerminalFrame.class).subscribe(stops::add);

        // Robolectric's wall clock, which fires the alarms, starts where the app reads the time.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // As the settings screen's time picker sets it: in 30 minutes, without the reminder toast.
        long at = System.currentTimeMillis() + Duration.ofMinutes(30).toMillis();
        root.appDestroyTimer.get().schedule(at, false);
        assertEquals(at, (long) root.settingPrefs.get().appDestroyTimerMs().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertTrue(stops.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        subscription.dispose();

        assertEquals(1, stops.size());
        assertEquals(0L, (long) root.settingPrefs.get().appDestroyTimerMs().get());
        assertTrue(screen.isFinishing());
        assertEquals(0, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
    }
}
