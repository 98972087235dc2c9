/*
 * Supplies the camera screen's objects to the per-activity component. Every provider is
 * @PerActivity, so inside one component each object is built once and then shared. The NppCaster
 * goes to both encoders, the renderer and the presenter, one MuxerThread goes to both encoders and
 * the renderer, and each encoder is wrapped in its own thread object that the renderer receives.
 * The bus, preferences and other services that appear only as parameters are bound elsewhere in
 * the graph.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.internal.di.annotation.ApplicationContext;
import com.kakao.playball.internal.di.annotation.PerActivity;
import com.kakao.playball.internal.di.module.base.ActivityModule;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.CastProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.event.CastEvent;
import com.kakao.playball.ui.camera.media.CameraRenderer;
import com.kakao.playball.ui.camera.media.common.NppMsg;
import com.kakao.playball.ui.camera.media.core.AudioEncoder;
import com.kakao.playball.ui.camera.media.core.VideoEncoder;
import com.kakao.playball.ui.camera.media.thread.AudioThread;
import com.kakao.playball.ui.camera.media.thread.MuxerThread;
import com.kakao.playball.ui.camera.media.thread.VideoThread;
import com.kakao.playball.ui.camera.tts.TextToSpeechImpl;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;
import com.kakao.playball.ui.player.live.chatting.module.Chat;
import com.squareup.otto.Bus;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Extends ActivityModule for its activityWeakReference, which the dialog and presenter providers
 * read when they run.
 */
@dagger.Module
public class CameraActivityModule extends ActivityModule {

    /**
     * The activity goes to the base module; this class declares no fields of its own.
     */
    public CameraActivityModule(@NonNull AppCompatActivity activity) {
        super(activity);
    }

    @Provides
    @PerActivity
    public NppCaster provideNppCaster(@NonNull final Bus bus) {
        return new NppCaster(new NppCaster.Callback() {
            @Override
            public void onCastEvent(int event, int ret, int extra, byte[] data) {
                // Only ret, the result code, is turned into a message; event, extra and data are
                // forwarded unchanged.
                String msg = NppMsg.getLastErrorMessage(ret);
                // Otto dispatches this post synchronously to subscribers on the thread that called
                // onCastEvent.
                bus.post(new CastEvent(event, msg, extra, data));
            }
        });
    }

    @Provides
    @PerActivity
    public Display provideDisplay(@ApplicationContext @NonNull Context context) {
        // Takes the default display of the WindowManager reached through the application context;
        // the cast relies on WINDOW_SERVICE returning a WindowManager.
        return ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    @Provides
    @PerActivity
    public CameraRenderer provideCameraRenderer(@ApplicationContext @NonNull Context context, @NonNull Bus bus, @NonNull NppCaster caster,
                                         @NonNull MuxerThread muxer, @NonNull VideoThread video, @NonNull AudioThread audio,
                                         @NonNull Display display, @NonNull SettingPref settingPref) {
        return new CameraRenderer(context, bus, caster, muxer, video, audio, display, settingPref);
    }

    @Provides
    @PerActivity
    public PowerManager providePowerManager(@ApplicationContext @NonNull Context context) {
        return (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    @Provides
    @PerActivity
    public MuxerThread provideMuxerThread() {
        return new MuxerThread();
    }

    @Provides
    @PerActivity
    public AudioEncoder provideAudioEncoder(@NonNull Bus bus, @NonNull NppCaster caster, @NonNull MuxerThread muxer) {
        return new AudioEncoder(bus, caster, muxer);
    }

    @Provides
    @PerActivity
    public AudioThread provideAudioThread(@NonNull AudioEncoder audioEncoder) {
        return new AudioThread(audioEncoder);
    }

    @Provides
    @PerActivity
    public VideoEncoder provideVideoEncoder(@NonNull Bus bus, @NonNull NppCaster caster, @NonNull MuxerThread muxer) {
        return new VideoEncoder(bus, caster, muxer);
    }

    @Provides
    @PerActivity
    public VideoThread provideVideoThread(@NonNull VideoEncoder videoEncoder) {
        // Same pairing as the audio side: one VideoEncoder per VideoThread.
        return new VideoThread(videoEncoder);
    }

    @Provides
    @PerActivity
    public ConnectivityManager provideConnectivityManager(@ApplicationContext @NonNull Context context) {
        // Looked up through the application context like the other system services; only the
        // presenter receives it.
        return (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    @Provides
    @PerActivity
    public PlayballMessageDialog providePlayballMessageDialog() {
        // Built from the activity, not from the application context, unlike the system-service
        // providers.
        return new PlayballMessageDialog(activityWeakReference.get());
    }

    @Provides
    @PerActivity
    public TextToSpeechImpl provideTextToSpeechImpl(@ApplicationContext @NonNull Context applicationContext) {
        // Gets the application context, so the speech wrapper is not built on the activity.
        return new TextToSpeechImpl(applicationContext);
    }

    @Provides
    @PerActivity
    public CameraActivityPresenterImpl provideCameraActivityPresenterImpl(@NonNull Bus bus,
                                                                   @NonNull AuthPref authPref,
                                                                   @NonNull SettingPref settingPref,
                                                                   @NonNull LiveLinkProvider liveLinkProvider,
                                                                   @NonNull CastProvider castProvider,
                                                                   @NonNull UserProvider userProvider,
                                                                   @NonNull Chat chat,
                                                                   @NonNull PushApiProvider pushApiProvider,
                                                                   @NonNull Tracker tracker,
                                                                   @NonNull CompositeDisposable disposable,
                                                                   @NonNull NppCaster caster,
                                                                   @NonNull ConnectivityManager connectivityManager,
                                                                   @NonNull TextToSpeechImpl textToSpeech) {
        // The activity comes first and the thirteen injected objects follow in parameter order;
        // the presenter shares this component's NppCaster, the one whose events the bus carries.
        return new CameraActivityPresenterImpl(activityWeakReference.get(), bus, authPref, settingPref, liveLinkProvider, castProvider,
                userProvider, chat, pushApiProvider, tracker, disposable, caster, connectivityManager, textToSpeech);
    }
}
