package app.core;

import android.app.Activity;

import android.content.Intent;
import android.net.Uri;

import com.kakao.playball.AppApplication;
import com.kakao.playball.internal.di.component.ApplicationComponent;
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

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import standin.ProgramRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The program's own component fills every @Inject field, of the application and of the screens. */
@RunWith(RobolectricTestRunner.class)
public class AppRootComponentTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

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
        ProgramRun.startServer();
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

    /** The older screens' component is built once, and every thing it offers is bound. */
    @Test
    public void olderComponentBindsEverything() throws Exception {
        AppApplication application = (AppApplication) RuntimeEnvironment.getApplication();
        ApplicationComponent component = application.getApplicationComponent();
        assertSame(component, application.getApplicationComponent());
        for (Method getter : ApplicationComponent.class.getMethods()) {
            if (getter.getParameterCount() == 0 && getter.getReturnType() != void.class) {
                assertNotNull(getter.getName(), getter.invoke(component));
            }
        }
        // One provider per thing: the program's component takes the client from the older one.
        assertSame(component.getOkHttpClient(), ((AppRootComponent) application.generatedComponent()).okHttpClient.get());
    }

    /** A deep link opens the older-style entry, which is injected and routes to the splash (home is not running). */
    @Test
    public void olderStyleActivityIsInjected() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(RuntimeEnvironment.getApplication().getString(com.kakao.playball.R.string.syrinia_live_scheme) + "://home/live"));
        // The manifest sends the app's links to this entry.
        assertEquals(SplashTransparentActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Activity entry = Robolectric.buildActivity(SplashTransparentActivity.class, link).setup().get();
        assertTrue(injectFields(entry) >= 5);
        assertEquals(new ArrayList<String>(), unfilled(entry));
        Intent next = org.robolectric.Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("live", next.getStringExtra("TAB"));
    }
}
