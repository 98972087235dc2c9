package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppRootComponent;
import app.databinding.VideoItemBinding;
import app.home.live.HomeLiveTabFragment;
import app.home.original.HomeOriginalTabFragment;
import app.home.original.OriginalTotalFragment;
import app.player.ui.PlayerFragment;
import com.kakao.playball.R;
import com.kakao.playball.ui.home.HomeActivity;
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

    /** Opens the launcher activity the manifest names and runs it until it goes on; returns the screens it started, in order. */
    public static List<Intent> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        runUntil(launcher::isFinishing);
        List<Intent> started = new ArrayList<>();
        // the host hands the latest first
        for (Intent next; (next = shadowOf(launcher).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        return started;
    }

    /** The launcher, then the home it opens (the screens the home starts itself are left to read). */
    public static HomeActivity openHome() throws Exception {
        for (Intent next : launch()) {
            if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                return home;
            }
        }
        throw new AssertionError("the launcher opened no home");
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

    /** On home's live tab, a tap on the play image of the row at position (0 is the sort header): the player opens over home. */
    public static PlayerFragment tapLive(HomeActivity home, int position) throws InterruptedException {
        home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage("top_live"), false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeLiveTabFragment tab = (HomeLiveTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView lives = tab.getBinding().recyclerView;
        runUntil(() -> lives.getAdapter().getItemCount() > position);
        lives.measure(0, 0);
        lives.layout(0, 0, 1080, 4000);
        runUntil(() -> lives.findViewHolderForAdapterPosition(position) != null);
        ((VideoItemBinding) DataBindingUtil.getBinding(lives.findViewHolderForAdapterPosition(position).itemView)).actionImage.performClick();
        runUntil(() -> home.getPlayerFragment() != null);
        return (PlayerFragment) home.getPlayerFragment();
    }

    /** Home's originals tab, a tap on its "see all" row: the list of all the originals opens over home. */
    public static OriginalTotalFragment openAllOriginals(HomeActivity home) throws InterruptedException {
        home.viewPager.setCurrentItem(home.getPagerAdapter().indexOfPage("top_original"), false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeOriginalTabFragment tab = (HomeOriginalTabFragment) home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
        RecyclerView originals = tab.getBinding().recyclerView;
        runUntil(() -> originals.getAdapter().getItemCount() > 2);
        int total = 0;
        while (originals.getAdapter().getItemViewType(total) != 1) {
            total++;
        }
        int row = total;
        originals.measure(0, 0);
        originals.layout(0, 0, 1080, 8000);
        originals.scrollToPosition(row);
        runUntil(() -> originals.findViewHolderForAdapterPosition(row) != null
                && originals.findViewHolderForAdapterPosition(row).itemView.getHeight() > 0);
        originals.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (OriginalTotalFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Home's originals tab, its "see all" list of all the originals, a tap on the row at position: the player opens over home. */
    public static PlayerFragment tapOriginal(HomeActivity home, int position) throws InterruptedException {
        OriginalTotalFragment all = openAllOriginals(home);
        RecyclerView list = OriginalTotalFragment.access$getBinding(all).recyclerView;
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // a tap on the row plays it (its action image opens the channel's menu)
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        runUntil(() -> home.getPlayerFragment() != null);
        return (PlayerFragment) home.getPlayerFragment();
    }
}
