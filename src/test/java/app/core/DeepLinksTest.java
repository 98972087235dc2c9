package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.ProgramRun.runUntil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kakao.playball.R;
import com.kakao.playball.ui.cookie.CookieBoxActivity;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.splash.SplashActivity;
import com.kakao.playball.ui.splash.transparent.SplashTransparentActivity;
import com.kakao.playball.ui.web.WebViewActivity2;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.ProgramRun;

/**
 * Deep-link hosts opened while the app is not running: the link's entry, the splash, home, then its screen
 * (the home host has its test beside its screen: HomeTabsTest).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeepLinksTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        ProgramRun.startServer();
    }

    /** The app's link of that host and path, in the scheme the manifest registers (the app's resource). */
    private static String link(String hostAndPath) {
        return RuntimeEnvironment.getApplication().getString(R.string.syrinia_live_scheme) + "://" + hostAndPath;
    }

    /** Follows a link to home; returns home's controller (the caller checks what home opened, then ends it). */
    private static ActivityController<HomeActivity> openHome(String link) throws InterruptedException {
        Activity entry = Robolectric.buildActivity(SplashTransparentActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent splashIntent = shadowOf(entry).getNextStartedActivity();
        assertEquals(link, SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent[] home = new Intent[1];
        runUntil(() -> {
            for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    home[0] = next;
                }
            }
            return home[0] != null;
        });
        return Robolectric.buildActivity(HomeActivity.class, home[0]).setup();
    }

    private static Intent nextStarted(Activity activity, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        runUntil(() -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the link, waits until home shows what the link asks for, then ends that home (the app is not running again). */
    private static void opens(String link, java.util.function.Predicate<HomeActivity> shown) throws InterruptedException {
        ActivityController<HomeActivity> home = openHome(link);
        runUntil(() -> shown.test(home.get()));
        home.pause().stop().destroy();
    }

    /** Whether home shows the fragment under the tag, opened with the argument. */
    private static boolean argument(HomeActivity home, String tag, String key, Object value) {
        androidx.fragment.app.Fragment screen = home.getSupportFragmentManager().findFragmentByTag(tag);
        return screen != null && value.equals(screen.requireArguments().get(key));
    }

    @Test
    public void everyHostOpensItsScreen() throws Exception {
        opens(link("live?liveLinkId=102"), home -> home.getPlayerFragment() != null);
        opens(link("clip?clipLinkId=201"), home -> home.getPlayerFragment() != null);
        opens(link("channel?channelId=1"), home -> argument(home, "channelHome", "channelId", 1L));
        opens(link("searchresult?query=live%20game"), home -> argument(home, "search", "SEARCH_KEYWORD", "live game"));

        ActivityController<HomeActivity> home = openHome(link("cookiebox/history/received"));
        assertEquals("/history/received", nextStarted(home.get(), CookieBoxActivity.class).getStringExtra("PATH"));
        home.pause().stop().destroy();
        home = openHome(link("web?link=tv.example/policy"));
        assertEquals("http://tv.example/policy", nextStarted(home.get(), WebViewActivity2.class).getStringExtra("URL"));
        home.pause().stop().destroy();

        // A channel's live push: its link carries the live in its extras.
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse(link("channelsubscribe")));
        push.putExtra("TYPE", "live");
        push.putExtra("link_Id", "102");
        Activity entry = Robolectric.buildActivity(SplashTransparentActivity.class, push).setup().get();
        Intent splashIntent = shadowOf(entry).getNextStartedActivity();
        assertNotNull(splashIntent);
        assertEquals("102", splashIntent.getStringExtra("link_Id"));
    }

    /** A link without its query still opens its screen: the search with no keyword, the web page. */
    @Test
    public void aLinkWithoutItsParameterOpensItsScreen() throws Exception {
        opens(link("searchresult"), home -> argument(home, "search", "SEARCH_KEYWORD", ""));
        ActivityController<HomeActivity> home = openHome(link("web"));
        assertEquals("http://", nextStarted(home.get(), WebViewActivity2.class).getStringExtra("URL"));
        home.pause().stop().destroy();
    }
}
