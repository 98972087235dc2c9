/*
 * Plays video ads in a RelativeLayout by running a MediaPlayer onto a TextureView surface while a
 * MonetAdController drives the ad flow and its on-screen controls. requestAd builds the controller
 * around the inner monetAdPlayer, the progress provider and the controller layout; the controller
 * then calls loadAdVideo, which blanks the surface and prepares a new MediaPlayer asynchronously.
 * onPrepared shows the view, pauses the content through the presenter and starts playback, or
 * defers it through needPlayWhenReady until the surface callback fires. The controller listener
 * brackets each ad break with content pause and resume requests, and stop() hides the view and
 * releases the player. setPlayerPresenter must be called before the texture becomes available and
 * before requestAd, because those paths use the presenter without a null check.
 */
package com.kakao.playball.ui.player.widget.ad;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.ui.player.PlayerFragmentPresenterImpl;
import com.kakao.playball.ui.player.PlayerPresenter;
import com.kakao.playball.ui.player.widget.AspectRatioTextureView;
import com.kakao.playball.ui.service.PopupPlayerServicePresenterImpl;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.Timer;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.viewmodel.player.PlayerSizeViewModel;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.kakao.tv.player.ad.ContentsProgressProvider;
import com.kakao.tv.player.ad.MonetAdController;
import com.kakao.tv.player.ad.MonetAdPlayer;
import com.kakao.tv.player.ad.MonetProgressUpdate;
import com.kakao.tv.player.ad.widget.MonetAdControllerLayout;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.utils.PlayerLog;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * The view is its own LifecycleOwner, so the view-model observers registered in initViewModel are
 * tied to window attachment: the state is STARTED on attach and DESTROYED on detach.
 */
public class AdPlayerView extends RelativeLayout implements MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener, LifecycleOwner {

    /**
     * Called from onVideoSizeChanged with the width divided by the height, along with the raw
     * dimensions.
     */
    public interface OnAdPlayerViewListenre {
        void onAspectRatioChanged(float aspectRatio, int videoWidth, int videoHeight);
    }

    /**
     * The three bound views are null until init() runs ButterKnife.bind after inflating the
     * layout.
     */
    @BindView(R.id.texture_view)
    public AspectRatioTextureView textureView;

    @BindView(R.id.layout_monet_ad_controller)
    public MonetAdControllerLayout monetAdControllerLayout;

    @BindView(R.id.image_down)
    public ImageView imageMini;

    /**
     * Wraps the TextureView's SurfaceTexture. It is set in onSurfaceTextureAvailable and released
     * and nulled in onSurfaceTextureDestroyed; while it is null, playback started from onPrepared
     * is deferred.
     */
    public Surface surface;
    /**
     * Set by onPrepared when no surface exists yet, consumed by onSurfaceTextureAvailable, and
     * cleared by releaseMediaPlayer so a surface that arrives later cannot start a released ad.
     */
    public boolean needPlayWhenReady = false;

    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;

    public PlayerPresenter playerPresenter;
    public PlayerSizeViewModel playerSizeViewModel;
    public PlayerStateViewModel playerStateViewModel;
    /**
     * Becomes true only when the presenter is a PopupPlayerServicePresenterImpl. It suppresses the
     * ad play button and the hiding of system UI.
     */
    public boolean isPopupPlayer = false;
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public MonetAdController monetAdController;

    public MediaPlayer mediaPlayer;
    public MonetAdPlayer.MonetAdPlayerCallback monetAdPlayerCallback;
    /**
     * At most one timer is live, because startControllerHideTimer stops any existing one before
     * creating another.
     */
    public Timer controllerHideTimer;

    /**
     * Shared by every MonetAdController that requestAd creates.
     */
    public RequestQueue2 requestQueue2 = new RequestQueue2("ad_reqeust");
    public GestureDetectorCompat gestureDetectorCompat;

    /**
     * While true, onTouchEvent consumes every touch. setPopupPlayer turns it off so touches reach
     * the superclass.
     */
    public boolean blockTouch = true;
    public OnAdPlayerViewListenre listener;
    /**
     * Set by onContentsPauseRequest, reset in requestAd and consumed by onPrepared. onPrepared
     * shows the view and starts playback only while this flag is true.
     */
    public boolean contentPauseRequested;

    // MonetAdPlayer
    public MonetAdPlayer monetAdPlayer = new MonetAdPlayer() {

        // Constants from EGL14
        public static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        public static final int EGL_OPENGL_ES2_BIT = 0x0004;

        // Paints the surface opaque black with a temporary EGL context, so an earlier frame is not
        // left on screen. It initializes the display, picks one RGBA 8-bit ES2 config, creates a
        // context and a window surface over the Surface, clears and swaps once, then destroys
        // everything. The EGL surface is gone before this returns, which frees the Surface for the
        // MediaPlayer attached next. A null or invalid surface returns at once.
        private void clearSurfaceView(Surface surface) {
            PlayerLog.i("clearSurfaceView");
            if (surface == null || !surface.isValid()) {
                return;
            }
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLDisplay dpy = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

            egl.eglInitialize(dpy, null);

            // Attribute and value pairs, ended by EGL_NONE.
            int[] configSpec = {
                    EGL10.EGL_RED_SIZE, 8,
                    EGL10.EGL_GREEN_SIZE, 8,
                    EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8,
                    EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE, 0,
                    EGL10.EGL_NONE
            };

            // Asks for at most one matching config and uses the first slot.
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            egl.eglChooseConfig(dpy, configSpec, configs, configs.length,
                    numConfigs);
            EGLConfig config = configs[0];

            int[] contextSpec = {
                    EGL_CONTEXT_CLIENT_VERSION, 2,
                    EGL10.EGL_NONE
            };

            // The context requests client version 2, so the GLES20 clear calls below are valid.
            EGLContext context = egl.eglCreateContext(dpy, config, EGL10.EGL_NO_CONTEXT, contextSpec);

            int[] surfaceAttribs = {
                    EGL10.EGL_NONE
            };

            EGLSurface windowSurface = egl.eglCreateWindowSurface(dpy, config, surface, surfaceAttribs);
            // Binding the context and surface makes the GLES20 clear target this Surface.
            egl.eglMakeCurrent(dpy, windowSurface, windowSurface, context);

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            egl.eglSwapBuffers(dpy, windowSurface);

            // Teardown runs in reverse: destroy the surface, unbind, destroy the context, then
            // terminate the display.
            egl.eglDestroySurface(dpy, windowSurface);
            egl.eglMakeCurrent(dpy, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(dpy, context);
            egl.eglTerminate(dpy);
        }

        @Override
        public void addMonetAdPlayerCallback(MonetAdPlayerCallback monetAdPlayerCallback) {
            // Only one callback is held; a new one replaces the previous one.
            AdPlayerView.this.monetAdPlayerCallback = monetAdPlayerCallback;
        }

        @Override
        public boolean isAdVideoPlaying() {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        }

        @Override
        public void loadAdVideo(String url) {
            // Blanking runs before initMediaPlayer attaches the surface to the new player.
            // Playback does not begin here but in onPrepared.
            clearSurfaceView(surface);
            initMediaPlayer(url);
        }

        @Override
        public void pauseAdVideo() {
            // Audio focus is dropped and the hide timer stopped even when no player exists. The
            // pause callbacks and presenter notifications happen only when a player is present.
            abandonAudioFocus();

            if (!isPopupPlayer) {
                monetAdControllerLayout.showAdPlayButton();
            }

            stopControllerHideTimer();

            if (mediaPlayer != null) {
                mediaPlayer.pause();

                if (monetAdPlayerCallback != null) {
                    monetAdPlayerCallback.pauseCallback();
                }

                if(playerPresenter != null) {
                    playerPresenter.adPaused();
                    playerPresenter.keepScreen(false);
                }

            }

        }

        @Override
        public void playAdVideo() {
            // Does not start the MediaPlayer itself; that happens through startPlay. It binds the
            // controller with controls visible unless this is the popup player, arms the hide
            // timer and takes audio focus.
            if (monetAdPlayerCallback != null) {
                monetAdPlayerCallback.playCallback();
            }

            monetAdController.bindMonetAdController(!isPopupPlayer);
            startControllerHideTimer();
            requestAudioFocus();
        }

        @Override
        public void removeMonetAdPlayerCallback() {
            monetAdPlayerCallback = null;
        }

        @Override
        public void resumeAdVideo() {
            // startPlay skips start() on a null player but still calls
            // playerPresenter.hideLoading, so the presenter must already be set.
            startPlay();

            if (monetAdPlayerCallback != null) {
                monetAdPlayerCallback.resumeCallback();
            }

            monetAdControllerLayout.hideAdPlayButton();

            if(playerPresenter != null) {
                playerPresenter.keepScreen(true);
            }

            startControllerHideTimer();
        }

        @Override
        public void stopAdVideo() {
            // releaseMediaPlayer also clears needPlayWhenReady and abandons focus again.
            abandonAudioFocus();
            releaseMediaPlayer();
        }
    };

    /**
     * While the view is visible, reports ad progress in milliseconds from the MediaPlayer, for
     * example (4500, 15000) for an ad 4.5 s into 15 s. It returns TIME_NOT_READY when there is no
     * player or it is not playing, such as while preparing or paused. While the view is hidden, it
     * reports the content position from the presenter with a duration of 0.
     */
    public ContentsProgressProvider contentsProgressProvider = new ContentsProgressProvider() {

        @Override
        public MonetProgressUpdate getMonetAdContentProgressUpdate() {
            if (getVisibility() == VISIBLE) {
                if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
                    return MonetProgressUpdate.TIME_NOT_READY;
                }

                return new MonetProgressUpdate(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            } else {
                // diff from contents duration
                return new MonetProgressUpdate(playerPresenter.getCurrentPosition(), 0);
            }
        }
    };

    public MonetAdController.OnMonetAdControllerListener onMonetAdControllerListener = new MonetAdController.OnMonetAdControllerListener() {

        //빈 데이터만 왔을 경우 재확인용
        public boolean emptyAd  = false;

        @Override
        public void onContentsPauseRequest() {

            // This flag is what lets the next onPrepared show the view and start the ad.
            contentPauseRequested = true;
            playerPresenter.adStart();

            if (playerStateViewModel != null) {
                playerStateViewModel.setAdShown(true);
            }
        }

        @Override
        public void onContentsResumeRequest() {
            // When the controller has been told that the content finished, through
            // endContentsPlayer's onContentCompletion, the ad is stopped and VOD completion is
            // reported instead of resuming.
            if (monetAdController.isContentComplete()) {
                stop();
                playerPresenter.vodPlaybackComplete();

            } else {

                stop();

                if (monetAdPlayerCallback != null) {
                    monetAdPlayerCallback.contentsPlayStart();
                }

                // The flush is skipped only when the last response carried no ads. emptyAd is then
                // reset so the next break starts clean.
                if( !emptyAd ) { //광고 있었을때 상황에는 본편 재생이여도 player idle 상태임. start 상태가 아니므로
                    playerPresenter.flush();
                }
                emptyAd = false;

                playerPresenter.adCompleted();
            }

            if (playerStateViewModel != null) {
                playerStateViewModel.setAdShown(false);
            }
        }

        @Override
        public void onOpenAdLink(String url) {
            // StringUtils.isEmpty covers both null and "", so neither opens a web view.
            if (!StringUtils.isEmpty(url)) {
                playerPresenter.goAdWebView(url);
            }
        }

        @Override
        public void onEmptyAdData() {
            emptyAd = true;
        }
    };

    /**
     * Every constructor funnels into init().
     */
    public AdPlayerView(Context context) {
        super(context);
        init();
    }

    public AdPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * audioFocusChangeListener is the same object used in requestAudioFocus, so this releases that
     * request.
     */
    private void abandonAudioFocus() {
        audioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    /**
     * If a player already exists it switches to the new surface at once; otherwise initMediaPlayer
     * picks the field up later.
     */
    private void changeSurface(Surface surface) {
        this.surface = surface;

        if (mediaPlayer != null) {
            mediaPlayer.setSurface(this.surface);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Inflates the layout into this view and then binds the @BindView fields. This must happen
        // before any bound view is touched below.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_player, this, true));

        surface = null;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Throws NullPointerException if setPlayerPresenter has not been called before the
                // texture becomes available.
                Preconditions.checkNotNull(playerPresenter);

                changeSurface(new Surface(surfaceTexture));

                // Completes a start that onPrepared deferred because no surface existed at the
                // time.
                if(needPlayWhenReady) {
                    Timber.d("ad surface is prepared. play ad");
                    startPlay();
                    needPlayWhenReady = false;
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                Preconditions.checkNotNull(playerPresenter);

                // Releasing and nulling the wrapper makes later prepares defer until a new texture
                // arrives. Returning true lets TextureView release the SurfaceTexture itself.
                if (surface != null) {
                    surface.release();
                    surface = null;
                }

                // Returning true lets TextureView release the SurfaceTexture itself.
                // The Surface wrapper created in onSurfaceTextureAvailable is released here.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

            }
        });

        // Ignores focus changes; it only serves as the key for requesting and abandoning focus.
        audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // Fed from onTouchEvent. Only a single tap has an effect.
        gestureDetectorCompat = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // 최소화 모드일때 아래 메소드를 실행시 참조 오류발생, 발생원인은 정확히 모르나 TextureView에서 터치이벤트가 되었을 때의 경우로 예외처리함.
                if (playerSizeViewModel != null && playerSizeViewModel.isMinimized()) {
                    return false;
                }

                // TODO: 하위 AutoHide를 사용한다면 ControllerLock상태일 때 잠금버튼 보이기, Timer설정 필요, 메인 컨트롤러에서도 람다로 설정해야함
                // 컨트롤러가 CONTROLLER_LOCK 상태면 메소드가 실행되지 않고 Lock 버튼만 보여줌, 터치가 LockButton에서 동작할 수 있도록 참 리턴
                if (playerStateViewModel != null && playerStateViewModel.isControllerLocked()) {
                    // While locked, the controller is not toggled and true is returned.
                    return true;
                }

                // Toggles the ad controls on an ordinary tap.
                toggleController();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });

        // The fullscreen button acts only for the fragment presenter; with any other presenter the
        // click does nothing.
        monetAdControllerLayout.setCallback(fullScreen -> {
            if (playerPresenter instanceof PlayerFragmentPresenterImpl) {
                ((PlayerFragmentPresenterImpl) playerPresenter).setFullScreenButtonClick(fullScreen);
                ((PlayerFragmentPresenterImpl) playerPresenter).setFullScreenMode(fullScreen);
                ((PlayerFragmentPresenterImpl) playerPresenter).sendTrackingPlayerLandscapeButtonClick(fullScreen);
            }
        });
    }

    private void initMediaPlayer(String url) {
        // Any previous player is released first, so only one MediaPlayer exists at a time.
        releaseMediaPlayer();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // This view handles every MediaPlayer callback, so prepareAsync ends in either onPrepared
        // or onError.
        mediaPlayer.setOnVideoSizeChangedListener(AdPlayerView.this);
        mediaPlayer.setOnPreparedListener(AdPlayerView.this);
        mediaPlayer.setOnErrorListener(AdPlayerView.this);
        mediaPlayer.setOnBufferingUpdateListener(AdPlayerView.this);
        mediaPlayer.setOnInfoListener(AdPlayerView.this);
        mediaPlayer.setOnCompletionListener(AdPlayerView.this);

        // With no surface yet, the player prepares without one and is given the surface later
        // through changeSurface.
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }

        try {
            // If setDataSource or prepareAsync throws, the error is only logged and the player is
            // left unprepared.
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    private void releaseMediaPlayer() {
        // Clearing the pending flag first stops a later surface callback from starting an ad that
        // is being released.
        needPlayWhenReady = false;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        abandonAudioFocus();
    }

    /**
     * Requests AUDIOFOCUS_GAIN on STREAM_MUSIC, the same stream the player uses; the result is not
     * checked.
     */
    private void requestAudioFocus() {
        // 광고는 무조건 audio focus를 가져간다.
        audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Controls are shown only when entering fullscreen while not minimized and visible. For the
     * layout mode, minimized takes priority over fullscreen; for example, fullscreen with
     * minimized gives minimalize() and no controls.
     */
    private void setFullScreenMode(boolean isFullScreen) {
        if (isFullScreen && !playerSizeViewModel.isMinimized() && isVisible()) {
            showController();
        }

        if(playerSizeViewModel.isMinimized()) {
            monetAdControllerLayout.minimalize();
        }
        else if(isFullScreen) {
            monetAdControllerLayout.fullscreen();
        }
        else {
            monetAdControllerLayout.normalize();
        }
    }

    /**
     * Ignored while the view is hidden. State 2 shows the controls and chooses the fullscreen or
     * normal layout from the view model, states 3 and 4 both minimalize, and 1 or any other value
     * does nothing.
     */
    private void setPlayerSizeState(int playerSizeState) {
        if (isVisible()) {
            switch (playerSizeState) {
                case 1:
                    break;

                case 2:
                    showController();
                    if(playerSizeViewModel.isFullscreen()) {
                        monetAdControllerLayout.fullscreen();
                    }
                    else {
                        monetAdControllerLayout.normalize();
                    }
                    break;

                case 3:
                case 4:
                    monetAdControllerLayout.minimalize();
                    break;
            }
        }
    }

    private void startControllerHideTimer() {
        // Timer 기능을 하는 TalkBack이 켜져 있을 경우 자동 숨기기 버튼을 비활성화 한다.
        if (AndroidUtils.isAccessibilityEnabled(getContext())) {
            return;
        }

        if (controllerHideTimer != null) {
            stopControllerHideTimer();
        }

        // After 3 the callback runs hideController, which also stops and drops this timer.
        controllerHideTimer = new Timer((elapsedSecond) -> hideController(), 3, false, true);
        controllerHideTimer.start();
    }

    /**
     * start() runs only when a player exists, but the focus request and hideLoading run every
     * time.
     */
    private void startPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }

        // 광고는 무조건 audio focus를 가져간다.
        requestAudioFocus();
        playerPresenter.hideLoading();
    }

    /**
     * Stops, releases and nulls the timer so the next start creates a fresh one.
     */
    private void stopControllerHideTimer() {
        if (controllerHideTimer != null) {
            controllerHideTimer.stop();
            controllerHideTimer.release();
            controllerHideTimer = null;
        }
    }

    /**
     * Returns true and informs the controller of content completion when the callback reports it
     * handled content completion; returns false when there is no callback or it returns false.
     */
    public boolean endContentsPlayer() {
        if (monetAdPlayerCallback != null && monetAdPlayerCallback.contentsPlayComplete()) {
            if (monetAdController != null) {
                monetAdController.onContentCompletion();
            }
            return true;
        }

        return false;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Hides the play button and the down button. System UI is hidden only for a non-popup player
     * that is fullscreen and currently shown. The auto-hide timer is then stopped.
     */
    public void hideController() {
        monetAdControllerLayout.hideAdPlayButton();
        imageMini.setVisibility(GONE);
        if (!isPopupPlayer && (playerPresenter.isFullScreen() && isShown())) {
            playerPresenter.hideSystemUi();
        }

        stopControllerHideTimer();
    }

    /**
     * Registers the observers with this view as owner, so their lifetime follows the attach and
     * detach state marked in lifecycleRegistry.
     */
    public void initViewModel(PlayerStateViewModel playerStateViewModel, PlayerSizeViewModel playerSizeViewModel) {
        this.playerSizeViewModel = playerSizeViewModel;
        this.playerSizeViewModel.observeFullscreen(this, isFullScreen -> setFullScreenMode(isFullScreen));
        this.playerSizeViewModel.observeSizeState(this, sizeState -> setPlayerSizeState(sizeState));
        this.playerSizeViewModel.observeMinimizeRate(this, rate -> {
            if (rate != null) {
                textureView.setParentRate(rate);
            }
        });
        this.playerSizeViewModel.observeScale(this, scale ->  {
            if (scale != null) {
                textureView.setParentScale(scale.getX(), scale.getY());
            }
        });
        this.playerStateViewModel = playerStateViewModel;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // STARTED on attach lets the observers registered in initViewModel become active.
        lifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    /**
     * With the fragment presenter this switches to mini mode; with the popup presenter it stops
     * the ad and then closes the popup.
     */
    @OnClick({R.id.image_down})
    public void onClickDownBtn() {
        if (playerPresenter instanceof PlayerFragmentPresenterImpl) {
            ((PlayerFragmentPresenterImpl) playerPresenter).changeMiniMode();
        } else if (playerPresenter instanceof PopupPlayerServicePresenterImpl) {
            stop();
            ((PopupPlayerServicePresenterImpl) playerPresenter).closePopupPlayer();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reports the ad's duration to the callback and drops focus; the player is not released
        // here.
        hideController();

        if (monetAdPlayerCallback != null) {
            monetAdPlayerCallback.completeCallback(mediaPlayer.getDuration());
        }

        abandonAudioFocus();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marks DESTROYED for the observers and tears down the ad controller if one was created.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED);

        if(monetAdController != null) {
            monetAdController.destroyMonetAd();
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        hideController();

        if (monetAdPlayerCallback != null) {
            monetAdPlayerCallback.errorCallback();
        }

        // Returning false makes MediaPlayer go on to call onCompletion, so completeCallback also
        // fires after an error.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // contentPauseRequested 멤버 필요한 방법을 찾아봐야함
        if (contentPauseRequested) {
            contentPauseRequested = false;
            setVisibility(VISIBLE);
            monetAdControllerLayout.setVisibility(playerPresenter.isPlayerMinimize() ? INVISIBLE : VISIBLE);

            // For 1280x720 the ratio is 1.777…; a zero width gives 0, which fails the check, and
            // the TextureView keeps its ratio.
            float aspectRatio = (float) mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight();
            if (aspectRatio > 0) {
                textureView.setAspectRatio(aspectRatio, new Pair<>(getWidth(), getHeight()));

                if (playerSizeViewModel != null) {
                    playerSizeViewModel.setVideoAspectRatio(aspectRatio);
                }
            }

            // Starts now if a surface exists; otherwise onSurfaceTextureAvailable starts playback
            // when it arrives.
            if(surface != null) {
                needPlayWhenReady = false;
                startPlay();
            }
            else {
                Timber.d("ad surface is null");
                needPlayWhenReady = true;
            }

            // 광고 로딩할때 Contents Controller Layer에서 광고 Controller Layer를 띄웠기 때문에 Control Layer를 숨겨야 한다.
            if (!playerPresenter.isVodPlaybackComplete()) {
                playerPresenter.pause();
            }

            // 콘텐츠 컨트롤러를 숨기는 부분의 경우는 컨트롤러가 보인상태로 한번도 MediaPlayer를 호출한적이 없기 때문에
            // 컨트롤러가 보이도록 한다면 광고바가 컨트롤러에 의해서 가려지게 된다.
            // 따라서 지금 MediaPlayer를 처음으로 호출 했는데 컨트롤러가 보이는 상태면 일단 숨기고 처리한다.
            // 이 문제를 어떻게 처리 해야 할까...
            playerPresenter.hideController();
            // Keeps the screen on while the ad plays; pauseAdVideo turns it off again.
            playerPresenter.keepScreen(true);
        }

        // Notifies the callback after every successful prepare.
        if (monetAdPlayerCallback != null) {
            monetAdPlayerCallback.preparedCallback();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees the event first, which is where a tap toggles the controls.
        if (gestureDetectorCompat != null) {
            gestureDetectorCompat.onTouchEvent(event);
        }

        // TODO: 1. Constraint Layout으로 변경하면서 View Touch 우선순위가 달라져서 Lock버튼이 표시되도록 하기 위해 청자부에 위 코드 적성,
        // TODO:    onSingleTapUp에서 참 리턴시 여기서 처리하지 않으면 아래 ForceTouchSupport에서 Touch Event가 사라짐.
        if (playerStateViewModel != null && playerStateViewModel.isControllerLocked()) {
            ToastUtils.show(R.string.player_state_lock_message);
        }

        // With blockTouch true every touch is consumed here and goes no further.
        return blockTouch || super.onTouchEvent(event);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        if (listener != null) {
            // Example: 640x360 gives 1.777…, passed on with the raw size.
            float aspectRatio = (float) width / (float) height;
            listener.onAspectRatioChanged(aspectRatio, width, height);
        }
    }

    /**
     * Does nothing without a player. Otherwise it pauses, shows the play button for a non-popup
     * player, and then runs monetAdPlayer.pauseAdVideo, which pauses again and notifies the
     * callback and the presenter.
     */
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();

            if (monetAdControllerLayout != null && !isPopupPlayer) {
                monetAdControllerLayout.showAdPlayButton();
            }

            if (monetAdPlayer != null) {
                monetAdPlayer.pauseAdVideo();
            }
        }
    }

    public void requestAd(String vastTagUrl) {
        // A new controller is built on each request and bound to this view's player, progress
        // provider, layout and queue.
        monetAdController = new MonetAdController(getContext(), monetAdPlayer, contentsProgressProvider, monetAdControllerLayout, requestQueue2);
        monetAdController.setOnMonetAdControllerListener(onMonetAdControllerListener);
        monetAdController.setOnMonetMidTextBannerListener(midTextBanner -> {

            if (null == midTextBanner) {
                return;
            }

            // The banner is forwarded only when its duration parses to a number above 0, so "" or
            // "0" is dropped; a non-numeric duration makes Long.parseLong throw
            // NumberFormatException.
            if (TextUtils.isEmpty(midTextBanner.getDuration()) || Long.parseLong(midTextBanner.getDuration()) <= 0) {
                return;
            }

            playerPresenter.setMidTextBanner(midTextBanner);
        });

        // Resetting the flag stops a stale pause request from an earlier break from making the
        // next onPrepared show the ad.
        contentPauseRequested = false;
        monetAdController.requestAdsResponseAndPlayAds(vastTagUrl);

        // 광고 요청할때, 콘텐츠 컨트롤러 레이어를 숨기기 위해서
        playerPresenter.hideController();
        // The loading indicator stays up until startPlay calls hideLoading.
        playerPresenter.showLoading();
    }

    /**
     * The play button shown here is hidden again by resumeAdVideo, so it ends up hidden; startPlay
     * runs here and again inside resumeAdVideo.
     */
    public void resume() {
        if (mediaPlayer != null) {
            startPlay();
        }

        monetAdControllerLayout.showAdPlayButton();

        if (monetAdPlayer != null) {
            monetAdPlayer.resumeAdVideo();
        }
    }

    public void setOnAdPlayerViewListenre(@NonNull OnAdPlayerViewListenre listenre) {
        this.listener = listenre;
    }

    /**
     * Only ever sets isPopupPlayer to true; a later non-popup presenter leaves it unchanged.
     */
    public void setPlayerPresenter(@NonNull PlayerPresenter presenter) {
        this.playerPresenter = presenter;
        if (playerPresenter instanceof PopupPlayerServicePresenterImpl) {
            isPopupPlayer = true;
        }
    }

    /**
     * Popup player 대응.
     */
    public void setPopupPlayer() {
        // Hides the down button and lets touches pass through to the superclass.
        imageMini.setVisibility(GONE);
        blockTouch = false;
    }

    /**
     * Does nothing without a player. The hide timer is armed only while the ad is playing, so a
     * paused ad keeps its controls visible.
     */
    public void showController() {
        if (mediaPlayer == null) {
            return;
        }

        if (!isPopupPlayer) {
            monetAdControllerLayout.showAdPlayButton();
        }
        imageMini.setVisibility(VISIBLE);

        if (isPlaying()) {
            startControllerHideTimer();
        }
    }

    public void startContentPlayer() {
        if (monetAdPlayerCallback != null) {
            monetAdPlayerCallback.contentsPlayStart();
        }
    }

    /**
     * Resets the controller, hides the view, and releases the player along with its audio focus.
     */
    public void stop() {
        if(monetAdController != null){
            monetAdController.resetController();
        }

        setVisibility(INVISIBLE);

        releaseMediaPlayer();
    }

    public void toggleController() {
        // Shows the controls when a player exists and the play button is hidden; otherwise,
        // including when no player exists, it hides them.
        if (mediaPlayer != null && !monetAdControllerLayout.isShownPlayButton()) {
            showController();
        } else {
            hideController();
        }
    }

}
