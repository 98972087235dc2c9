package com.kakao.playball.ui.home;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.kakao.playball.R;
import com.kakao.playball.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.dialog.MessageDialog;
import standin.ProgramRun;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

/** Home's push-client check: a device the push server does not know, or whose event push consent is a year old, is asked for it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomePushClientTest {
    private Store store;
    private String deviceKey;

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** A fresh device: the push server has no client for it (another test's home may have registered one). */
    @Before
    public void freshDevice() throws Exception {
        ProgramRun.startFirebase();
        store = StandInServer.start().store();
        deviceKey = ProgramRun.component().temporaryPrefs.get().deviceKey();
        JsonObject client = store.find("pushClients", "key", deviceKey);
        if (client != null) {
            store.remove("pushClients", client);
        }
    }

    /** The launcher, through the splash, to home; the consent dialog home shows. */
    private static MessageDialog homeFromTheLauncher() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        runUntil(splash::isFinishing);
        Intent home = shadowOf(splash).getNextStartedActivity();
        while (!HomeActivity.class.getName().equals(home.getComponent().getClassName())) {
            home = shadowOf(splash).getNextStartedActivity();
        }
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        runUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing());
        MessageDialog consent = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(consent.getContext().getString(R.string.alarm_alert_event_receive_agree_message),
                consent.binding.messageText.getText().toString());
        return consent;
    }

    @Test
    public void homeRegistersAFreshDeviceWithTheEventPushConsentItAsks() throws Exception {
        MessageDialog consent = homeFromTheLauncher();
        consent.binding.positiveText.performClick();

        runUntil(() -> store.find("pushClients", "key", deviceKey) != null);
        assertFalse(consent.isShowing());
        assertTrue(store.find("pushClients", "key", deviceKey).get("canTakeEventPush").getAsBoolean());
        assertTrue(ProgramRun.component().settingPrefs.get().adInfoPush().get());
    }

    @Test
    public void aYearOldConsentIsAskedAgainAndTheAnswerUpdatesTheClient() throws Exception {
        JsonObject client = new JsonObject();
        client.addProperty("key", deviceKey);
        client.addProperty("platform", "android");
        client.addProperty("canTakeEventPush", true);
        client.addProperty("canTakeBroadcastingPush", true);
        client.addProperty("eventPushUpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000)));
        store.list("pushClients").add(client);

        homeFromTheLauncher().binding.negativeText.performClick();

        runUntil(() -> !client.get("canTakeEventPush").getAsBoolean());
        assertTrue(client.get("canTakeBroadcastingPush").getAsBoolean());
    }
}
