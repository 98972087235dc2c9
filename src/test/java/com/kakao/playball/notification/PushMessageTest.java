/*
 * Drives the app's Firebase messaging service with messages built through RemoteMessage.Builder.
 * It checks what NotificationManager then holds, where a tapped notification leads, and where a
 * new push token is stored. Each test builds its own service. receive runs delivery on a worker
 * thread while pumping the main looper, and nextScreen steps through the screens a tap starts. The
 * token tests read the server's store directly, so they rely on the server started once for the
 * class and on the device key ProgramRun hands out.
 */
package com.kakao.playball.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.splash.SplashActivity;
import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import standin.ProgramRun;
import standin.server.StandInServer;

/** Push messages as Firebase hands them to the app's messaging service, and the push token. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /**
     * push_type names the data key that holds the JSON payload, here "channel_subscribe". The
     * channel id and live link id are spliced into that JSON unquoted and quoted respectively.
     */
    private static RemoteMessage channelWentLive(long channelId, String liveLinkId) {
        return new RemoteMessage.Builder("app@push").addData("push_type", "channel_subscribe")
                .addData("channel_subscribe", "{\"channelId\":" + channelId + ",\"channelName\":\"Mina's kitchen\","
                        + "\"liveLinkId\":\"" + liveLinkId + "\",\"liveTitle\":\"Noodles tonight\"}")
                .addData("hit_uri", "/hit/1").build();
    }

    /** Firebase calls the service off the main thread; the service's job runs on the main looper. */
    private static void receive(FCMMessagingService service, RemoteMessage message) throws Exception {
        Thread thread = new Thread(() -> service.onMessageReceived(message));
        thread.start();
        // The loop keeps the main looper moving while the worker lives, so work the worker hands
        // to the main thread runs before receive returns. Each pass advances the main looper 10
        // ms, then waits at most 10 ms for the thread to end.
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            thread.join(10);
        }
    }

    @Test
    public void aChannelThatWentLiveShowsItsNotificationUnlessLivePushesAreOff() throws Exception {
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        // This preference gates channel_subscribe pushes; the second half of the test turns it
        // off.
        service.settingPref.liveBroadcastPush().set(true);
        receive(service, channelWentLive(1, "101"));
        // The notification is looked up by the channel id it was sent for (1 here, 2 below).
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Mina's kitchen", shadowOf(notification).getContentTitle().toString());
        assertEquals("Noodles tonight", shadowOf(notification).getContentText().toString());
        // A tap opens the live through the app's deep link.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(service.getString(com.kakao.playball.R.string.syrinia_live_scheme) + "://channelsubscribe", tap.getDataString());
        // The tap's extras carry the kind of content and the liveLinkId from the payload ("101").
        assertEquals("live", tap.getStringExtra("TYPE"));
        assertEquals("101", tap.getStringExtra("link_Id"));

        service.settingPref.liveBroadcastPush().set(false);
        // A different channel id is used so that an empty slot at id 2 cannot be confused with the
        // notification already posted at id 1.
        receive(service, channelWentLive(2, "102"));
        assertNull(shadowOf(manager).getNotification(2));
    }

    /** A broadcast push that carries no hit URI still shows, on the channel the settings name for all pushes. */
    @Test
    public void aBroadcastPushWithoutHitUriShowsOnTheAllChannel() throws Exception {
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // This preference gates all_push messages, as liveBroadcastPush does for channel pushes.
        service.settingPref.adInfoPush().set(true);
        receive(service, new RemoteMessage.Builder("app@push").addData("push_type", "all_push")
                .addData("all_push", "{\"title\":\"Weekend festival\",\"description\":\"Starts at eight\","
                        + "\"link\":\"" + service.getString(com.kakao.playball.R.string.syrinia_live_scheme) + "://live?id=101\"}")
                .build());
        // The test waits until the manager holds any notification before reading it.
        runUntil(() -> !shadowOf(manager).getAllNotifications().isEmpty());

        // With no id known for this push, the first notification held is taken.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Weekend festival", shadowOf(notification).getContentTitle().toString());
        assertEquals("notification_channel_all", notification.getChannelId());
    }

    /** Lets the screen run until it starts the next one (the most recent first), and returns that one's intent. */
    private static Intent nextScreen(android.app.Activity activity) throws InterruptedException {
        // At most 100 rounds: each advances the main looper 100 ms and sleeps 20 ms of real time
        // so background threads can progress. That caps the wait near 10 s of looper time and 2 s
        // of real time. peek leaves the queue intact, while the final get removes the entry and
        // returns null if nothing started.
        for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A tap goes through the deep-link entry and the splash to home, with the live to open (home's player opens it). */
    @Test
    public void aTappedNotificationTakesItsLiveHome() throws Exception {
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        service.settingPref.liveBroadcastPush().set(true);
        receive(service, channelWentLive(1, "101"));
        Intent tap = shadowOf(shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(1).contentIntent).getSavedIntent();
        // The tap intent must resolve through the package manager to the transparent splash, the
        // deep-link entry.
        assertEquals(SplashTransparentActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(tap, 0).activityInfo.name);

        Intent splash = nextScreen(Robolectric.buildActivity(SplashTransparentActivity.class, tap).setup().get());
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        nextScreen(launcher); // the server's event notice, over home
        // nextScreen removed the most recent start, the notice, so this read returns the screen
        // started before it.
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("live", home.getStringExtra("TYPE"));
        assertEquals("101", home.getStringExtra("link_Id"));
    }

    /** Home registers a fresh device's push client (its consent dialog answered); a new token then reaches that client. */
    @Test
    public void aNewTokenUpdatesThePushClientHomeRegistered() throws Exception {
        // A device key the push server has no client for yet.
        String deviceKey = ProgramRun.freshPushDevice();
        standin.server.Store store = StandInServer.start().store();
        HomeActivity home = ProgramRun.openHome();
        ProgramRun.pushConsent(home).binding.positiveText.performClick();
        // The consent tap registers the client asynchronously, so the test waits for the store to
        // hold it.
        runUntil(() -> store.find("pushClients", "key", deviceKey) != null);

        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        service.onNewToken("token-2");
        // Robolectric records the service that onNewToken starts without running it, so the test
        // builds it and calls onHandleIntent synchronously.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        FCMRegistrationIntentService registration =
                Robolectric.buildService(FCMRegistrationIntentService.class, started).create().get();
        registration.onHandleIntent(started);

        assertEquals("token-2", store.find("pushClients", "key", deviceKey).get("pushToken").getAsString());
        // The token is also kept locally in the temporary preferences.
        assertEquals("token-2", registration.temporaryPref.fcmToken().getValue());
    }

    /** A device the push server does not know yet: the token is kept and the service ends; home's consent registers the client. */
    @Test
    public void aNewTokenOnAnUnknownDeviceIsKeptForHomesRegistration() throws Exception {
        String deviceKey = ProgramRun.freshPushDevice();
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        service.onNewToken("token-3");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        FCMRegistrationIntentService registration =
                Robolectric.buildService(FCMRegistrationIntentService.class, started).create().get();
        registration.onHandleIntent(started);

        assertEquals("token-3", registration.temporaryPref.fcmToken().getValue());
        // With no consent given, the server holds no client for this device even though the token
        // was kept.
        assertNull(StandInServer.start().store().find("pushClients", "key", deviceKey));
    }
}
