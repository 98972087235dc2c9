/*
 * Base FrameLayout for player controls that binds presenter LiveData to overridable hooks and
 * manages showing and hiding the controls. Its LifecycleHolder is marked created in the
 * constructor, started on attach, created again on detach and destroyed in dispose, and every
 * observer registered in setPresenter and setFullScreenButtonMediator uses it. show, hide, toggle
 * and the immediate variants work on the views from getFadeInOutViewList, keep controlsVisible in
 * step, report to the Listener and cancel or schedule hideControlsRunnable. Touch exploration
 * makes toggle, scheduleAutoHide and hideImmediately return early so the controls stay on screen.
 */
package syrinia.player.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.player.listener.PlaybackCallbacks;
import app.view.Named;
import app.lifecycle.Disposable;
import app.lifecycle.LifecycleHolder;
import app.player.glue.PlayerPresenter;
import g.a.c.a.a.fullscreen.ScreenModeViewModel;
import app.playback.state.VideoProgress;
import player.scale.ScaleMode;
import app.player.viewmodel.ActionButtonViewModel;
import app.player.viewmodel.PlayerInfoViewModel;
import app.player.viewmodel.PlayerUiViewModel;
import app.player.util.PlayerUtilsKt;

import androidx.lifecycle.Observer;

import com.kakao.tv.player.common.SyriNiaEnums;

import java.util.List;

/**
 * 재생 화면의 Controller 를 나타내기 위한 View 의 추상 클래스
 * setPresenter 메소드 오버라이딩을 통해서 변화되는 정보들을 각각 캐치하여 동작 할 수 있다.
 * <br>
 * 플레이어 디자인 구성요소들을 Controller 를 통해 구현한다.
 */
public abstract class PlayerControllerView extends FrameLayout implements PlaybackCallbacks, Disposable {
    /**
     * Shared with subclasses through getLifecycleOwner so their observers follow the same attach,
     * detach and dispose steps as the ones registered here.
     */
    public final LifecycleHolder lifecycleOwner = new LifecycleHolder();

    public final LifecycleHolder getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * PlayerControllerView 를 생성하기 위한 Factory 인터페이스
     */
    public interface Factory extends Named {
        PlayerControllerView create(Context context);
    }

    /**
     * Receives user actions and visibility changes; it may be null, and every call site shown
     * checks it before use.
     */
    public Listener listener;

    /**
     * 해당 View 에서 발생하는 이벤트를 상위 클래스로 전달하기 위한 인터페이스
     */
    public interface Listener {
        boolean isPlaying();

        void start();

        void onPlayPauseClicked();

        void onPreviousClicked();

        void onNextClicked();

        void onReplayClicked();

        void onSeekTo(long positionMs);

        void onFullScreenClicked();

        void onMiniScreenClicked();

        void onVisibilityChanged(boolean visible);

        void onSettingsClicked();

        void onCloseClicked();

        void onDimChanged(boolean dim);

        void onPlayingChanged(boolean playing);

        void onShareClicked();

        void onMuteChanged(boolean mute);

        void onAdClicked();

        void onRemindBannerClicked();

        void onShowControls();

        void onBannerClicked();
    }

    /**
     * True from show or showImmediately until hide or hideImmediately; toggle and the playing
     * observer read it to decide whether to hide or to restart auto-hide.
     */
    public boolean controlsVisible;

    /**
     * Set from the presenter's screenMode; isFullScreen and isMiniScreen compare against it.
     */
    public SyriNiaEnums.ScreenMode currentScreenMode = SyriNiaEnums.ScreenMode.NORMAL;
    public SyriNiaEnums.ScreenMode prevScreenMode = SyriNiaEnums.ScreenMode.NORMAL;
    /**
     * Written by BooleanObserver indexes 1, 0 and 10 respectively; the code here only stores them.
     */
    public boolean fullScreenButtonVisible = true;
    public boolean playPauseButtonVisible = true;
    public boolean dimViewVisible = true;

    public PlayerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lifecycleOwner.markCreated();
    }

	public void onVisibleChanged(boolean onVisible) {}

    @Override
    public void dispose() {
        lifecycleOwner.markDestroyed();
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Posted on this view by scheduleAutoHide, which removes any queued copy before posting, so at
     * most one auto-hide is pending.
     */
    public final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public final void run() {
            hide();
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        lifecycleOwner.markStarted();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending auto-hide so hide does not run after the view leaves the window.
        removeCallbacks(hideControlsRunnable);
        lifecycleOwner.markCreatedAgain();
    }

    public final boolean isFullScreen() {
        return currentScreenMode == SyriNiaEnums.ScreenMode.FULL;
    }

    public final boolean isMiniScreen() {
        return currentScreenMode == SyriNiaEnums.ScreenMode.MINI;
    }

    /**
     * PlayerController 를 숨기기 위해서 3초 이후 수행될 Runnable 을 등록한다.
     */
    public final void scheduleAutoHide() {
        if (PlayerUtilsKt.isTouchExplorationActive(getContext())) {
            // 접근성 서비스가 켜져있는 경우 항상 노출한다.
            return;
        }
        // Removing first restarts the 3000 ms countdown on every call, so repeated calls keep the
        // controls up until 3 seconds after the last one.
        removeCallbacks(hideControlsRunnable);
        postDelayed(hideControlsRunnable, 3000L);
    }

    /**
     * Controller 를 fadeIn 으로 노출한다.
     * @param withAnim true 이면 재생 중일 때 자동 숨김을 예약한다.
     */
    public void show(boolean withAnim) {
        controlsVisible = true;
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
        // show makes the frame itself visible, while hide only fades the child views and leaves
        // the frame's visibility as it is.
        setVisibility(View.VISIBLE);
        removeCallbacks(hideControlsRunnable);
        fadeInViews();
        // With withAnim false, no listener, or playback not running, nothing is scheduled and the
        // controls stay until hidden explicitly.
        if (withAnim && listener != null && listener.isPlaying()) {
            scheduleAutoHide();
        }
    }

	public void fadeInViews() {
		List<View> fadeInOutViews = getFadeInOutViewList();
		for (View view : fadeInOutViews) {
			// Each listed view fades in over 300 ms.
			PlayerUtilsKt.fadeIn(view, 300L, null, 2);
		}
	}

    /**
     * 노출 중이면 숨기고, 숨겨져 있으면 노출한다.
     */
    public void toggle() {
        if (PlayerUtilsKt.isTouchExplorationActive(getContext())) {
            return;
        }
        // Both the flag and the frame's visibility must hold for a hide; e.g. a frame set GONE
        // elsewhere while controlsVisible is still true is shown, not hidden.
        if (controlsVisible && getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show(true);
        }
    }

    public void hide() {
        removeCallbacks(hideControlsRunnable);
        fadeOutViews();
        // The flag drops at once while the fade is still running, so a toggle during the fade
        // shows the controls again.
        controlsVisible = false;
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

	public void fadeOutViews() {
		List<View> fadeInOutViews = getFadeInOutViewList();
		for (View view : fadeInOutViews) {
			PlayerUtilsKt.fadeOut(view, 300L, null, 2);
		}
	}

    /**
     * fadeIn 애니메이션이 필요없는 경우, 즉시 화면 노출 처리를 위해서 호출한다.
     */
    public void showImmediately() {
        setVisibility(View.VISIBLE);
        removeCallbacks(hideControlsRunnable);
        controlsVisible = true;
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
        // Views switch without animation, unlike show.
        List<View> fadeInOutViews = getFadeInOutViewList();
        for (View view : fadeInOutViews) {
            PlayerUtilsKt.setVisible(view, true);
        }
    }

    /**
     * fadeOut 애니메이션이 필요없는 경우, 즉시 화면 사라짐 처리를 위해서 호출한다.
     */
    public void hideImmediately() {
        if (PlayerUtilsKt.isTouchExplorationActive(getContext())) {
            // 접근성 서비스가 켜져있는 경우 항상 노출한다.
            return;
        }
        removeCallbacks(hideControlsRunnable);
        controlsVisible = false;
        List<View> fadeInOutViews = getFadeInOutViewList();
        for (View view : fadeInOutViews) {
            PlayerUtilsKt.setVisible(view, false);
        }
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    public final void setCurrentScreenMode(SyriNiaEnums.ScreenMode screenMode) {
        currentScreenMode = screenMode;
    }

    public final void setPrevScreenMode(SyriNiaEnums.ScreenMode screenMode) {
        prevScreenMode = screenMode;
    }

    @NonNull
    public final SyriNiaEnums.ScreenMode getCurrentScreenMode() {
        return currentScreenMode;
    }

    @NonNull
    public final SyriNiaEnums.ScreenMode getPrevScreenMode() {
        return prevScreenMode;
    }

    /**
     * 인라인 스크린에서 펄스스크린, 미니스크린으로 전환이 가능한 버튼에 대해서 ScreenModeViewModel 을 바인딩 시켜준다.
     * @param fullScreenButtonMediator 펄스스크린, 미니스크린 전환과 관련된 버튼의 모양을 표시하기 위한 객체
     */
    public final void setFullScreenButtonMediator(@NonNull ScreenModeViewModel fullScreenButtonMediator) {
        // Each new button state goes to onFullScreenButtonDataChanged, an empty hook unless a
        // subclass overrides it.
        fullScreenButtonMediator.stateLiveData.observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                ScreenModeViewModel.ButtonState it = (ScreenModeViewModel.ButtonState) o;
                onFullScreenButtonDataChanged(it);
            }
        });
    }

    public void onFullScreenButtonDataChanged(@NonNull ScreenModeViewModel.ButtonState buttonData) {
    }

    /**
     * present 상태의 주요 값이 담겨있는 PlayerPresenter 를 설정한다.
     * @param presenter 화면에 표시되는 item 정보와 player 의 상태에 대한 viewModel 을 가진다.
     */
    public void setPresenter(@NonNull PlayerPresenter presenter) {
        // Only ScaleMode.ZOOM counts as checked; any other mode, or null, reports false.
        presenter.settingsViewModel.scaleMode.observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                ScaleMode it = (ScaleMode) o;
                onZoomChanged(it == ScaleMode.ZOOM);
            }
        });
        PlayerInfoViewModel screenState = presenter.screenState;
        // StringObserver index 2 passes the screen title to setTitle, skipping null.
        screenState.titleText.observe(lifecycleOwner, new StringObserver(2, this));
        // The mode is stored before the hook runs, so the hook sees the new mode; ordinals 0, 1
        // and 2 call onPrepared, onEnded and onPaused, any other ordinal only updates the fields,
        // and prevScreenMode then takes the same value.
        screenState.screenMode.observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                SyriNiaEnums.ScreenMode it = (SyriNiaEnums.ScreenMode) o;
                if (it != null) {
                    setCurrentScreenMode(it);
                    switch (it.ordinal()) {
                        case 0:
                            onPrepared();
                            break;
                        case 1:
                            onEnded();
                            break;
                        case 2:
                            onPaused();
                            break;
                    }
                    setPrevScreenMode(getCurrentScreenMode());
                }
            }
        });
        // The fullscreen flag goes through BooleanObserver index 6, which calls onSeekingChanged.
        screenState.isFullscreen.observe(lifecycleOwner, new BooleanObserver(6, this));
        PlayerUiViewModel playback = presenter.playerLiveData;
        playback.scaleInfo.observe(lifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                final VideoProgress it = (VideoProgress) o;
                if (it != null) {
                    // Null progress is skipped; position, buffered position and duration reach the
                    // hook unchanged.
                    PlayerControllerView.this.onProgressUpdated(it.currentPosition, it.bufferedPosition, it.duration);
                }
            }
        });
        // Each index picks the receiving method: isPlaying uses 7 for auto-hide and playing state,
        // isLoading 8 for onRemindBannerChanged, isEnded 9 for the mute icon and onVisibleChanged,
        // isMinimized 10 for setVisibleDimView, isLocked 0 for the play/pause flag, isAd 1 for the
        // fullscreen flag, isControlsShown 2 for setAdVisible, isReplayable 3 for
        // onProgressVisibilityChanged and isSeekable 4 for onLoadingChanged.
        playback.isPlaying.observe(lifecycleOwner, new BooleanObserver(7, this));
        playback.isLoading.observe(lifecycleOwner, new BooleanObserver(8, this));
        playback.isEnded.observe(lifecycleOwner, new BooleanObserver(9, this));
        playback.isMinimized.observe(lifecycleOwner, new BooleanObserver(10, this));
        playback.isLocked.observe(lifecycleOwner, new BooleanObserver(0, this));
        playback.isAd.observe(lifecycleOwner, new BooleanObserver(1, this));
        playback.isControlsShown.observe(lifecycleOwner, new BooleanObserver(2, this));
        playback.isReplayable.observe(lifecycleOwner, new BooleanObserver(3, this));
        playback.isSeekable.observe(lifecycleOwner, new BooleanObserver(4, this));
        // The playback title becomes the content description through StringObserver 0, the feature
        // button text becomes the subtitle through index 1, and buttonEnabled reaches
        // setDimVisible through BooleanObserver 5.
        playback.titleText.observe(lifecycleOwner, new StringObserver(0, this));
        ActionButtonViewModel featureButton = presenter.featureState;
        featureButton.buttonText.observe(lifecycleOwner, new StringObserver(1, this));
        featureButton.buttonEnabled.observe(lifecycleOwner, new BooleanObserver(5, this));
    }

    /**
     * 플레이어 Controller 에서 필요한 view list 를 가져오기 위한 추상 함수로서, fadeIn,fadeOut 에 대한 일관된 사용을 위해서 필요하다.
     * @return 각 애니메이션을 실행할 view list
     */
    public abstract List<View> getFadeInOutViewList();

    /**
     * Same effect as setListener; it replaces any earlier listener.
     */
    public final void setOnSyriNiaPlayerControllerListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    public void setTitle(@NonNull String title) {}

    public void setSubtitle(String subTitle) {}

    public void setDimVisible(boolean visible) {}

    public void onZoomChanged(boolean checked) {}

    public void onProgressUpdated(long position, long bufferedPosition, long duration) {}

    public void onSeekingChanged(boolean seeking) {}

    public void onProgressVisibilityChanged(boolean visible) {}

    public void onLoadingChanged(boolean isLoading) {}

    public void onRemindBannerChanged(boolean remindBannerVisible) {}

    public final void setVisiblePlayPauseButton(boolean visible) {
        playPauseButtonVisible = visible;
    }

    public final void setVisibleFullscreenButton(boolean visible) {
        fullScreenButtonVisible = visible;
    }

    public void setAdVisible(boolean visible) {}

    public final void setMuteIconEnable(boolean enable) {}

    public final void setVisibleDimView(boolean visible) {
        dimViewVisible = visible;
    }

    public void setVisibleFullScreenButton(boolean z) {
    }

    /**
     * Called with true by the isPlaying observer when the flag turns true.
     */
    public abstract void setPlayingState(boolean z);

    /**
     * Called by the same observer when isPlaying turns false.
     */
    public abstract void onPlayingStopped();
}
