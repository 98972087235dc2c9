/*
 * Builds the player view directly in a bare FragmentActivity and registers the screen's controller
 * and finished-cover factories with a listener that records method names. It then checks which
 * covers the view shows during and after playback. The first test plays a clip and clicks two
 * controller buttons. After advancing the paused looper past the clip's duration, it clicks share
 * on the finished cover. The second loads one live that plays and another whose load fails,
 * checking the error code and the error cover's message. View models come from the app's own
 * factory map, so they are built as in the program.
 */
package app.player.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.kakao.playball.AppApplication;
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.playball.ui.viewmodel.PlayerViewModel;
import com.kakao.tv.player.model.VideoRequest;
import com.kakao.tv.player.model.enums.VideoType;
import com.kakao.tv.player.network.exception.KatzException;
import com.kakao.tv.player.view.SyriNiaPlayerView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.core.AppRootComponent;
import app.player.error.NormalErrorView;
import app.player.glue.PlayerPresenter;
import standin.server.StandInServer;
import standin.ProgramRun;

/**
 * The player screen's covers, as the player view makes them from the factories the screen
 * registers: the clip's controller while it plays, its finished cover when it ends; their buttons
 * reach the screen's listener.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PlayerCoversTest {
    @Rule
    public final TestRule screens = ProgramRun.closesScreens();

    @BeforeClass
    public static void startServer() throws Exception {
        // StandInServer is started once for the class, then the host-name lookup is retried up to
        // 150 times, 100 ms apart, until it resolves.
        StandInServer.start();
        for (int i = 0; i < 150; i++) {
            try {
                java.net.InetAddress.getByName("tv.example");
                break;
            } catch (java.net.UnknownHostException e) {
                Thread.sleep(100);
            }
        }
    }

    /**
     * Advances the paused main looper in 50 ms steps until the condition holds, giving up silently
     * after 100 rounds. The short real sleep lets off-looper work post results.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The view models of the player screen, made by the program's own factories. */
    private static ViewModelProvider modelsOf(FragmentActivity activity) {
        // The app component's viewModelFactories map is keyed by canonical class name. Each
        // entry's get() yields a factory whose create takes a SavedStateHandle, here always a
        // fresh empty one.
        AppRootComponent component = (AppRootComponent) ((AppApplication) RuntimeEnvironment.getApplication()).generatedComponent();
        return new ViewModelProvider(activity, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                return (T) component.viewModelFactories.get(type.getCanonicalName()).get().create(new SavedStateHandle());
            }
        });
    }

    @Test
    public void aClipShowsItsControllerWhilePlayingAndItsFinishedCoverAtTheEnd() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewModelProvider models = modelsOf(activity);
        PlayerViewModel playerViewModel = models.get(PlayerViewModel.class);
        PlayerDetailViewModel detailViewModel = models.get(PlayerDetailViewModel.class);
        List<String> calls = new ArrayList<>();
        // A dynamic proxy implements every CoverViewListener method by recording its name, so the
        // test can assert which callbacks ran and in what order. Returning null suits the void
        // methods.
        CoverViewListener listener = (CoverViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CoverViewListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        SyriNiaPlayerView view = new SyriNiaPlayerView(activity);
        activity.setContentView(view);
        // The factories are registered before loadVideo, so the view can build the controller and
        // the finished cover from them.
        view.registerFactory(new VodControllerView.VodControllerFactory(listener, playerViewModel, detailViewModel, false));
        view.registerFactory(new ClipFinishView.ClipFinishViewFactory(listener, detailViewModel));
        PlayerPresenter player = view.playerPresenter;

        view.loadVideo("205");
        // Waits past any ad, so the controller read next is the clip's own.
        runUntil(() -> player.isPlaying() && !player.adPlaying);
        VodControllerView controller = (VodControllerView) view.controllerView.getChildAt(0);
        // A nonzero size shows the button was laid out, so the click reaches a visible view.
        assertTrue(controller.binding.imageMore.getWidth() > 0 && controller.binding.imageMore.getHeight() > 0);
        controller.binding.imageMore.performClick();
        controller.binding.imagePopup.performClick();
        // Idling delivers anything the clicks posted before the recorded calls are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onMoreMenuClick", "onPopupPlayerClick"), calls);

        // to the clip's end (its duration in the store)
        runUntil(() -> player.getDuration() > 0);
        // Advances looper time to half a second past the duration in 500 ms steps. For a duration
        // of 10000 ms, end is 10500 and the loop runs 21 times.
        for (long played = 0, end = player.getDuration() + 500; played < end; played += 500) {
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        }
        // The finished cover appears as the first child of additionalContainer once playback has
        // ended.
        runUntil(() -> view.additionalContainer.getChildCount() > 0);
        assertTrue(view.additionalContainer.getChildAt(0) instanceof ClipFinishView);
        ((ClipFinishView) view.additionalContainer.getChildAt(0)).binding.imageShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last recorded call is checked, since the earlier ones came from the controller.
        assertEquals("onShareClick", calls.get(calls.size() - 1));
    }

    @Test
    public void aLivePlaysItsStreamAndAFinishedOneShowsTheServersMessage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SyriNiaPlayerView view = new SyriNiaPlayerView(activity);
        activity.setContentView(view);
        PlayerPresenter player = view.playerPresenter;

        // The request carries only the type and link id of the live.
        view.loadVideo(new VideoRequest.Builder().type(VideoType.LIVE).linkId("101").build(), true);
        runUntil(player::isPlaying);
        assertTrue(player.isLive());
        // The presenter must hold the stream URL the server answered for live 101.
        assertEquals("http://media.example/live/5001/AUTO.m3u8", player.videoUrl);

        // The same view loads a second live; its failure lands in the presenter's error value
        // instead of starting playback.
        view.loadVideo(new VideoRequest.Builder().type(VideoType.LIVE).linkId("104").build(), true);
        runUntil(() -> player.error.getValue() != null);
        assertEquals("LiveFinished", ((KatzException) player.error.getValue()).getErrorCode());
        // The server's message is expected on the error cover placed in additionalContainer.
        assertEquals("the live is not on air",
                ((NormalErrorView) view.additionalContainer.getChildAt(0)).textErrorMessage.getText().toString());
    }
}
