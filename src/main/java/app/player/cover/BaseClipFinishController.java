/*
 * Base class for player controller views whose showing can be vetoed by a subclass. show,
 * fadeInViews and showImmediately each return early while the abstract getBlockShowController
 * returns true, and otherwise defer to BannerControllerView. togglePlayback passes play or pause
 * to the inherited listener and starts or cancels the auto-hide timer to match. A
 * CoverViewListener can be attached and read back, and the banner hooks are stubbed so subclasses
 * get no banner views.
 */
package app.player.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import syrinia.player.controller.BannerControllerView;
import syrinia.player.controller.PlayerControllerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseClipFinishController extends BannerControllerView {

    /**
     * Public and null until setControllerListener runs, so anything reading it must handle null.
     */
    public CoverViewListener customViewListener;

    public BaseClipFinishController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

    }

    @Override
    public void show(boolean disableTimeout) {
        // A blocked controller stays hidden whatever the timeout flag says; fadeInViews and
        // showImmediately use the same guard, so all three overridden entry points obey it.
        if(getBlockShowController()) return;
        super.show(disableTimeout);
    }

    @Override
    public void fadeInViews() {
        if(getBlockShowController()) return;
        super.fadeInViews();
    }

    @Override
    public void showImmediately() {
        if(getBlockShowController()) return;
        super.showImmediately();
    }

    /**
     * While playing (the play/pause image is selected) playback pauses and the pending auto-hide
     * is cancelled. Otherwise playback starts and auto-hide is scheduled. A null listener skips
     * only the notification.
     */
    public final void togglePlayback(boolean isPlaying) {
        if (isPlaying) {
            final PlayerControllerView.Listener listener = getListener();
            if (listener != null) listener.onPlayPauseClicked();
            // removeCallbacks drops any pending post of the inherited hideControlsRunnable, while
            // the start branch calls scheduleAutoHide instead.
            removeCallbacks(hideControlsRunnable);
        } else {
            final PlayerControllerView.Listener listener = getListener();
            if (listener != null) listener.start();
            scheduleAutoHide();
        }
    }

    public final CoverViewListener getCustomViewListener() {
        return this.customViewListener;
    }

    /**
     * {@link CoverViewListener}를 인터페이스 할당하는 용도
     */
    public final void setControllerListener(CoverViewListener controllerListener) {
        Intrinsics.checkNotNullParameter(controllerListener, "controllerListener");
        this.customViewListener = controllerListener;
    }

    public abstract boolean getBlockShowController();

    /** The screen lock blocks the controller: while locked it shows nothing but the lock. */
    public final boolean isControllerLocked() {
        return getBlockShowController();
    }

    /**
     * The banner callbacks only reject null arguments, and the banner getters and setters below
     * return null or do nothing.
     */
    @Override
    public void onMidTextBannerStateChanged(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
    }

    @Override
    public void onRemindBannerStateChanged(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
    }

    @Override
    public View getRemindBannerContentView() {
        return null;
    }

    @Override
    public View getMidTextBannerInfoView() {
        return null;
    }

    @Override
    public View getMidTextBannerContentView() {
        return null;
    }

    @Override
    public void setRemindBannerVisible(boolean visible) {
    }

    @Override
    public void setMidTextBannerVisible(boolean visible) {
    }
}
