package com.kakao.playball.ui.checking;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.kakao.playball.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import app.databinding.CheckingSystemBindingBase;
import standin.ProgramRun;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** While the server is being checked, its answer opens the maintenance screen with the server's message. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckingSystemTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    @Test
    public void theServersCheckOpensTheMaintenanceScreen() throws Exception {
        // The store hands back its live maintenance object, so setting properties on it changes
        // what the server answers.
        JsonObject maintenance = StandInServer.start().store().maintenance();
        maintenance.addProperty("active", true);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Intent started = null;
            // Up to 100 rounds, each advancing the paused main looper by 100 ms.
            for (int i = 0; i < 100 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                // (the app's first start also opens the guide for new users over home)
                for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                    // Every started intent is drained and only the checking screen's is kept,
                    // because other screens can start in between.
                    if (CheckingSystemActivity.class.getName().equals(next.getComponent().getClassName())) {
                        started = next;
                    }
                }
                // Real time passes each round, so work off the main looper can finish.
                Thread.sleep(20);
            }
            assertNotNull(started);
            assertEquals(CheckingSystemActivity.class.getName(), started.getComponent().getClassName());

            CheckingSystemActivity checking = Robolectric.buildActivity(CheckingSystemActivity.class, started).setup().get();
            // The expected text comes from the store itself, so this passes whatever message the
            // store holds.
            assertEquals(maintenance.get("message").getAsString(),
                    ((CheckingSystemBindingBase) checking.getBinding()).titleView.getText().toString());
        } finally {
            maintenance.addProperty("active", false);
        }
    }
}
