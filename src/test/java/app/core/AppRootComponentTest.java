package app.core;

import android.app.Activity;

import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program's own component fills every @Inject field, of the application and of the screens. */
@RunWith(RobolectricTestRunner.class)
public class AppRootComponentTest {

    /** The names of the @Inject fields of the object (and its bases) that are still null. */
    private static List<String> unfilled(Object target) throws IllegalAccessException {
        List<String> missing = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    if (field.get(target) == null) {
                        missing.add(type.getSimpleName() + "." + field.getName());
                    }
                }
            }
        }
        return missing;
    }

    private static int injectFields(Object target) {
        int count = 0;
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Started before any application: the application's start already calls the API (the push client key). */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
        // A lookup that failed before the server wrote its hosts file is cached for a few seconds.
        for (int i = 0; i < 150; i++) {
            try {
                java.net.InetAddress.getByName("app-tv.example");
                break;
            } catch (java.net.UnknownHostException e) {
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void applicationGetsEveryInjectedField() throws Exception {
        AppApplication application = (AppApplication) RuntimeEnvironment.getApplication();
        assertTrue(application.generatedComponent() instanceof AppRootComponent);
        assertTrue(injectFields(application) >= 9);
        assertEquals(new ArrayList<String>(), unfilled(application));
    }

    @Test
    public void hiltStyleActivityIsInjected() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(injectFields(splash) > 0);
        assertEquals(new ArrayList<String>(), unfilled(splash));
    }
}
