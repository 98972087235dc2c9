package app.broadcast.setting.dialog;

import android.os.Bundle;
import android.os.Looper;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.DialogBroadcastTermsBinding;
import app.util.NetworkStateMonitor;
import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The broadcast terms before going live: start stays off until the terms are accepted; then the
 * channel's sanctions are asked from the server, and a channel without any is let through.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BroadcastTermsTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void acceptedTermsLetAChannelWithoutSanctionsGoLive() throws Exception {
        // The phone is on Wi-Fi.
        NetworkStateMonitor.currentNetworkType = NetworkStateMonitor.NetworkType.WIFI;
        // Home is set up first so the dialog has an activity's fragment manager to attach to.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Channel channel = new Channel();
        channel.setId(1L);
        channel.setCanLive(true);
        BroadcastTermsDialogFragment terms = new BroadcastTermsDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("ARGUMENT_CHANNEL", channel);
        terms.setArguments(arguments);
        // The argument key and the tag are the ones the dialog is shown with, and the transaction
        // runs on the paused looper, so idle(100) below lets the dialog create its views before
        // the binding is read.
        terms.show(home.getSupportFragmentManager(), "FRAGMENT_STACK_BROADCAST_TERMS");
        idle(100);
        List<String> heard = new ArrayList<>();
        // The listener is set after the dialog is shown, so callbacks are recorded only from here
        // on: onAgree appends a fixed marker and showError appends the message itself.
        terms.callbacks = new BroadcastTermsDialogFragment.BroadcastTermsListener() {
            @Override
            public void onAgree() {
                heard.add("agree");
            }

            @Override
            public void showError(String msg) {
                heard.add(msg);
            }
        };
        DialogBroadcastTermsBinding views = (DialogBroadcastTermsBinding) terms.getBinding();

        // Before the terms are accepted, a tap on start must reach neither callback; idle(100)
        // gives any posted work the chance to run before the list is checked.
        views.buttonStartBroadcast.performClick();
        idle(100);
        assertTrue(heard.isEmpty());

        // Tapping the terms text is what accepts them, and the start button's selected state shows
        // it.
        views.textBroadcastTerms.performClick();
        assertTrue(views.buttonStartBroadcast.isSelected());
        views.buttonStartBroadcast.performClick();
        // The sanctions check goes to the server and its answer can arrive off the looper's
        // schedule, so each round sleeps 50 ms of real time, then runs 50 ms of looper time. It
        // stops at the first callback or after 100 rounds, about five seconds.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        // Exactly one agree and no error are expected for this channel.
        assertEquals(List.of("agree"), heard);
    }

    /**
     * Advances the paused main looper's clock by the given milliseconds, running every task that
     * falls due in that window.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
