package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.AppRootComponent;
import com.kakao.playball.AppApplication;
import com.kakao.playball.preferences.AuthPref;
import standin.server.StandInServer;

/** What the tests that run the program against the stand-in server share. */
public final class ProgramRun {
    private ProgramRun() {
    }

    /** Starts the stand-in server (once) and waits until the app's hosts reach it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start();
        // A lookup that failed before the server wrote its hosts file is cached for a few seconds.
        for (int i = 0; i < 150; i++) {
            try {
                java.net.InetAddress.getByName("app-tv.example");
                break;
            } catch (java.net.UnknownHostException e) {
                Thread.sleep(100);
            }
        }
        return server;
    }

    /** Runs the main looper while the server answers on other threads, until the condition holds. */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // long enough for a clip between its pre-roll and post-roll (10 s each on the stand-in engine)
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static AppRootComponent component() {
        return (AppRootComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Signed in as user 1001, as a login leaves it (the session as the request interceptor reads it, in the older preference class). */
    public static void signIn() {
        AuthPref authPref = new AuthPref(RuntimeEnvironment.getApplication());
        authPref.authToken().put("standin-token-1001");
        authPref.userId().put(1001L);
        component().authPrefs.get().authStep().save(6);
    }
}
