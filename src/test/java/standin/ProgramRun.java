package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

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
import com.kakao.playball.ui.splash.SplashActivity;
import standin.server.StandInServer;

/** What the tests that run the program against the stand-in server share. */
public final class ProgramRun {
    private ProgramRun() {
    }

    /** Starts the stand-in server (once) and waits until the app's hosts reach it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = StandInServer.start();
        // Waits until the app's hosts resolve through the hosts file that the server wrote.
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

    /**
     * A rule for a test that opens screens: afterwards each screen it left open is closed as the system
     * closes it (paused, stopped, destroyed, its windows removed), so that its view models let go of the
     * app's bus and of their requests, and the requests still on their way are answered, so that none of
     * the test's replies or bus events runs in the next test (Robolectric drops what the main looper still
     * holds).
     */
    public static TestRule closesScreens() {
        return new ExternalResource() {
            @Override
            protected void after() {
                Stage[] open = {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED};
                for (Stage stage : open) {
                    for (Activity activity : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))) {
                        if (stage == Stage.RESUMED) {
                            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
                        }
                        if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                            ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                                    ClassParameter.from(boolean.class, true), ClassParameter.from(String.class, "stop"));
                        }
                        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
                    }
                }
                // as the system closes a destroyed screen's windows, its dialogs' too
                for (android.view.View window : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) {
                    WindowManagerGlobal.getInstance().removeView(window, true);
                }
                // their replies, still on their way, end up with the closed screens before the next test starts
                for (int i = 0; i < 200 && exchanging(); i++) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        };
    }

    /** Whether a thread is in an HTTP exchange (of OkHttp or of the platform's connection). */
    private static boolean exchanging() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("okhttp3.internal.connection.RealCall")
                        || frame.getClassName().startsWith("sun.net.www.protocol.http.HttpURLConnection")) {
                    return true;
                }
            }
        }
        return false;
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

    /** As runUntil, drawing the activity's window a frame a turn as a phone's screen does: a pager's or a sliding panel's scroll goes on only while frames are drawn. */
    public static void drawUntil(Activity activity, BooleanSupplier condition) throws InterruptedException {
        android.view.View window = activity.getWindow().getDecorView();
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        runUntil(() -> {
            window.draw(screen);
            return condition.getAsBoolean();
        });
    }

    /**
     * The view a finger taps, once the screen is drawn: it shows, with a size (and a word, if it is a
     * text), and the first view that takes a touch at its centre is it (or one inside it), not a view
     * laid over it.
     */
    public static void assertTappable(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        assertTrue("not shown: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("no word: " + view, !(view instanceof android.widget.TextView) || ((android.widget.TextView) view).getText().length() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        android.view.View taker = touchTaker(view.getRootView(), at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        android.view.View inside = taker;
        while (inside != null && inside != view && inside.getParent() instanceof android.view.View) {
            inside = (android.view.View) inside.getParent();
        }
        assertTrue(view + " is covered by " + taker, inside == view);
    }

    /** The view that takes a touch at (x, y) of the window: the topmost (by z, then drawing order) that takes clicks. */
    private static android.view.View touchTaker(android.view.View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != android.view.View.VISIBLE
                || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            List<android.view.View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort(java.util.Comparator.comparing(android.view.View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                android.view.View taker = touchTaker(children.get(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    /** The toolbar's navigation button: the button that shows its navigation icon (none without the icon). */
    public static android.view.View navigationButton(androidx.appcompat.widget.Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            android.view.View child = toolbar.getChildAt(i);
            if (child instanceof android.widget.ImageButton && toolbar.getNavigationIcon() != null
                    && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                return child;
            }
        }
        throw new AssertionError("no navigation button: " + toolbar);
    }

    /** A tap on the video where no button is: down and up at a quarter of its width, half its height. */
    public static void tapVideo(com.kakao.tv.player.view.SyriNiaPlayerView view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 4f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
    }

    /** The player's controls as a user brings them up: once they have hidden themselves as the video plays, a tap on the video. */
    public static void showControls(com.kakao.tv.player.view.SyriNiaPlayerView view) throws InterruptedException {
        syrinia.player.controller.PlayerControllerView controller = (syrinia.player.controller.PlayerControllerView) view.controllerView.getChildAt(0);
        runUntil(() -> !controller.controlsVisible);
        tapVideo(view);
        assertTrue(controller.controlsVisible);
    }

    /** A clip's end as a user reaches it: once its content plays, the controls brought up and the seek bar dragged to two seconds before the end. */
    public static void dragToTheEnd(com.kakao.tv.player.view.SyriNiaPlayerView view) throws InterruptedException {
        runUntil(() -> view.playerPresenter.player.getDuration() > 0 && !view.playerPresenter.adPlaying && view.isPlaying()
                && view.controllerView.getChildAt(0) instanceof app.player.cover.VodControllerView);
        com.kakao.tv.player.widget.KTVSeekBar seekBar = ((app.player.cover.VodControllerView) view.controllerView.getChildAt(0)).binding.seekBarVod;
        runUntil(() -> seekBar.max > 1000);
        showControls(view);
        int target = seekBar.max - 2000;
        seekBar.seekListener.onSeekStart(target / 2, seekBar.max, 0);
        seekBar.seekListener.onSeekChanged(target, seekBar.max, 0);
        seekBar.seekListener.onSeekStop(target, seekBar.max, 0);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Opens the launcher (the manifest's launch intent) and, once it has started home, home from the intent it sent. */
    public static HomeActivity openHome() throws InterruptedException {
        // Robolectric drops the main looper's messages between tests, ButterKnife's "taps on again" among them
        try {
            java.lang.reflect.Field taps = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent[] home = new Intent[1];
        runUntil(() -> {
            // the server's event notices open over home: home is the last screen the launcher starts
            for (Intent next = shadowOf(splash).getNextStartedActivity(); next != null; next = shadowOf(splash).getNextStartedActivity()) {
                if (HomeActivity.class.getName().equals(next.getComponent().getClassName())) {
                    home[0] = next;
                }
            }
            return home[0] != null;
        });
        return Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
    }

    /** On home, a tap on the tab of that page; returns the tab's fragment once the pager made it. */
    public static androidx.fragment.app.Fragment tapTab(HomeActivity home, String page) {
        home.tabLayout.getTabAt(home.getPagerAdapter().indexOfPage(page)).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getPagerAdapter().getFragment(home.viewPager.getCurrentItem());
    }

    public static AppRootComponent component() {
        return (AppRootComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** Signed in as user 1001, as a login leaves it (the session as the request interceptor reads it, in the older preference class). */
    public static void signIn() {
        signIn("standin-token-1001", 1001L);
    }

    /** Signed in with a session of the store; the sign-in's token listener hands the token to the player too. */
    public static void signIn(String token, long userId) {
        AuthPref authPref = new AuthPref(RuntimeEnvironment.getApplication());
        authPref.authToken().put(token);
        authPref.userId().put(userId);
        component().authPrefs.get().authStep().save(6);
        component().authManager.get().setAccessToken(token);
    }

    /** Firebase started, as the push library's merged manifest entries and init provider start it on a phone. */
    public static void startFirebase() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (com.google.firebase.FirebaseApp.getApps(app).isEmpty()) {
            android.content.pm.ServiceInfo discovery = new android.content.pm.ServiceInfo();
            discovery.packageName = app.getPackageName();
            discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
            discovery.metaData = new android.os.Bundle();
            for (String registrar : new String[]{"iid.Registrar", "installations.FirebaseInstallationsRegistrar"}) {
                discovery.metaData.putString("com.google.firebase.components:com.google.firebase." + registrar,
                        "com.google.firebase.components.ComponentRegistrar");
            }
            shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
            com.google.firebase.FirebaseApp.initializeApp(app);
        }
    }

    /** A device the push server does not know yet (another test's home may have registered this one), Firebase started: its push client key. */
    public static String freshPushDevice() throws Exception {
        startFirebase();
        String deviceKey = component().temporaryPrefs.get().deviceKey();
        standin.server.Store store = StandInServer.start().store();
        for (com.google.gson.JsonObject client; (client = store.find("pushClients", "key", deviceKey)) != null; ) {
            store.remove("pushClients", client);
        }
        return deviceKey;
    }

    /**
     * The event push consent dialog this home shows on a device the push server does not know (or whose
     * consent is a year old); an earlier test's home, whose check may answer late, shows its own.
     */
    public static app.ui.dialog.MessageDialog pushConsent(HomeActivity home) throws InterruptedException {
        runUntil(() -> dialogOf(home) instanceof app.ui.dialog.MessageDialog);
        return (app.ui.dialog.MessageDialog) dialogOf(home);
    }

    /** The last dialog the activity shows that is still showing (an earlier test's screen may show its own meanwhile). */
    public static android.app.Dialog dialogOf(android.app.Activity activity) {
        android.app.Dialog last = null;
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                last = dialog;
            }
        }
        return last;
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
        android.widget.ImageView play = ((VideoItemBinding) DataBindingUtil.getBinding(lives.findViewHolderForAdapterPosition(position).itemView)).actionImage;
        // the play image shows, so a finger can reach it
        assertTrue(play.getWidth() > 0 && play.getHeight() > 0);
        play.performClick();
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
        // the list as the window lays it out, scrolled to the row
        list.scrollToPosition(position);
        runUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        // a tap on the row plays it (its action image opens the channel's menu); the list over home takes it
        assertTappable(list.findViewHolderForAdapterPosition(position).itemView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        runUntil(() -> home.getPlayerFragment() != null);
        return (PlayerFragment) home.getPlayerFragment();
    }
}
