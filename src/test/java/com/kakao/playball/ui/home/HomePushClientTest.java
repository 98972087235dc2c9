package com.kakao.playball.ui.home;

import com.google.gson.JsonObject;
import com.kakao.playball.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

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
import static standin.ProgramRun.runUntil;

/** Home's push-client check: a device the push server does not know, or whose event push consent is a year old, is asked for it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomePushClientTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    /**
     * Reset before every test, along with the device key, so each test starts from an unregistered
     * device.
     */
    private Store store;
    private String deviceKey;

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Before
    public void freshDevice() throws Exception {
        store = StandInServer.start().store();
        deviceKey = ProgramRun.freshPushDevice();
    }

    @Test
    public void homeRegistersAFreshDeviceWithTheEventPushConsentItAsks() throws Exception {
        HomeActivity home = ProgramRun.openHome();
        MessageDialog consent = ProgramRun.pushConsent(home);
        assertEquals(home.getString(R.string.alarm_alert_event_receive_agree_message), consent.binding.messageText.getText().toString());
        consent.binding.positiveText.performClick();

        // Registration is asynchronous, so the test polls until the client record with this key
        // exists before reading it.
        runUntil(() -> store.find("pushClients", "key", deviceKey) != null);
        assertFalse(consent.isShowing());
        assertTrue(store.find("pushClients", "key", deviceKey).get("canTakeEventPush").getAsBoolean());
        // Accepting also sets the app's own ad-info push preference, not just the server record.
        assertTrue(ProgramRun.component().settingPrefs.get().adInfoPush().get());
    }

    @Test
    public void aYearOldConsentIsAskedAgainAndTheAnswerUpdatesTheClient() throws Exception {
        JsonObject client = new JsonObject();
        client.addProperty("key", deviceKey);
        client.addProperty("platform", "android");
        client.addProperty("canTakeEventPush", true);
        client.addProperty("canTakeBroadcastingPush", true);
        // The time is 400 days back: 400L × 24 × 3600 × 1000 = 34,560,000,000 ms. The leading 400L
        // keeps this in long arithmetic; as int it would overflow past 2,147,483,647.
        client.addProperty("eventPushUpdateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 400L * 24 * 3600 * 1000)));
        // The client is put straight into the store's list before home opens, so home's check
        // finds it already registered but with stale consent.
        store.list("pushClients").add(client);

        HomeActivity home = ProgramRun.openHome();
        ProgramRun.pushConsent(home).binding.negativeText.performClick();

        // Declining turns canTakeEventPush false. The test waits for that, then checks that
        // broadcasting consent was left true.
        runUntil(() -> !store.find("pushClients", "key", deviceKey).get("canTakeEventPush").getAsBoolean());
        assertTrue(store.find("pushClients", "key", deviceKey).get("canTakeBroadcastingPush").getAsBoolean());
    }
}
