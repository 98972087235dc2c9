/*
 * Turns gestures on the player view into player actions. A double tap on a seekable, idle,
 * non-live player seeks 10 seconds back on the left half or forward on the right. Repeated taps in
 * the same direction accumulate in the SeekViewModel's pendingSeekMs and pendingSeekSeconds and
 * restart its 500 ms IntervalScheduler. A single tap is consumed while that seek task exists;
 * otherwise it toggles the controller or pauses, depending on the presenter's screenMode ordinal.
 * A fling reports whether it was a long, fast downward swipe.
 */
package app.player.glue;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.player.listener.PlayerEvents;
import app.player.util.Logger;
import app.player.viewmodel.SeekRunnable;
import app.player.viewmodel.SeekViewModel;
import app.timer.IntervalScheduler;
import app.timer.IntervalTicker;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.internal.Intrinsics;

import syrinia.player.controller.PlayerControllerView;

import java.util.concurrent.TimeUnit;

public final class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SyriNiaPlayerView playerView;

    public PlayerGestureListener(SyriNiaPlayerView view) {
        this.playerView = view;
    }

    /**
     * Returns true for a playing full-size VOD player and whenever the seek path runs, even if the
     * position leaves no room to seek. Returns false for ads, other VOD cases, a pending start,
     * mini mode, live streams, a non-idle view state or disabled double-tap seek.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        SyriNiaPlayerView playerView = this.playerView;
        if (playerView.isVodPlayer() && !this.playerView.isMini() && SyriNiaPlayerView.presenterOf(this.playerView).isPlaying()) {
            PlayerEvents playerEvents = this.playerView.playerListener;
            return true;
        }
        PlayerPresenter syriNiaPlayerPresenter = this.playerView.playerPresenter;
        // A null playerPresenter raises Kotlin's uninitialized-property exception instead of
        // continuing.
        if (syriNiaPlayerPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
            throw null;
        } else if (syriNiaPlayerPresenter.adPlaying || this.playerView.isVodPlayer()) {
            return false;
        } else {
            SyriNiaPlayerView syriNiaPlayerView = this.playerView;
            PlayerPresenter syriNiaPlayerPresenter2 = syriNiaPlayerView.playerPresenter;
            if (syriNiaPlayerPresenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                throw null;
            } else if (syriNiaPlayerPresenter2.pendingStart || syriNiaPlayerView.isMini()) {
                return false;
            }
            PlayerPresenter syriNiaPlayerPresenter3 = this.playerView.playerPresenter;
            if (syriNiaPlayerPresenter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
                throw null;
            } else if (syriNiaPlayerPresenter3.isLive() || !SyriNiaPlayerView.presenterOf(this.playerView).isIdleViewState() || !this.playerView.getPlayerSettings().doubleTapSeekEnabled) {
                return false;
            } else {
                PlayerControllerView playerControllerView = this.playerView.controllerView;
                // Visible controls are hidden at once, before any seek state changes.
                if (playerControllerView != null && playerControllerView.controlsVisible) {
                    playerControllerView.hideImmediately();
                }
                PlayerPresenter presenter = SyriNiaPlayerView.presenterOf(this.playerView);
                // Whether the tap landed on the left half of the player
                boolean isLeftSide = event.getX() <= ((float) this.playerView.getWidth()) * 0.5f;
                // With a width of 1080, a tap at x = 540 counts as left, because the test is less
                // than or equal to 540.
                SeekViewModel seekViewModel = presenter.seekState;
                // A left tap needs more than 1500 ms already played, and a right tap needs more
                // than 1500 ms remaining; at position 1200, for example, a left tap seeks nothing
                // but still returns true.
                boolean canSeek = (!isLeftSide || seekViewModel.presenter.getCurrentPosition() > 1500L) && (isLeftSide || seekViewModel.presenter.getDuration() - seekViewModel.presenter.getCurrentPosition() > 1500L);
                if (canSeek) {
                    // A fresh session starts when no task exists or the tap reverses direction,
                    // for example a left tap while pendingSeekMs is +10000. The new
                    // SeekRunnable-backed task replaces the old one, and both pending values reset
                    // to a single 10000 step.
                    if (seekViewModel.seekTask == null || (isLeftSide && seekViewModel.pendingSeekMs > 0L) || (!isLeftSide && seekViewModel.pendingSeekMs < 0L)) {
                        IntervalScheduler intervalScheduler = seekViewModel.seekTask = new IntervalScheduler(new SeekRunnable(seekViewModel, isLeftSide));
                        seekViewModel.pendingSeekSeconds = isLeftSide ? -10000L : 10000L;
                        seekViewModel.pendingSeekMs = isLeftSide ? -10000L : 10000L;
                        intervalScheduler.start(500L, TimeUnit.MILLISECONDS);
                    } else {
                        // Otherwise the tap extends the session, with offsets bounded below by
                        // -currentPosition and above by 1000 ms before the end.
                        long duration = seekViewModel.presenter.getDuration();
                        long currentPosition = seekViewModel.presenter.getCurrentPosition();
                        long minOffset = -currentPosition;
                        long maxOffset = (duration - currentPosition) - 1000L;
                        long pendingSeconds = seekViewModel.pendingSeekSeconds;
                        // pendingSeekSeconds grows only while it is strictly inside the bounds;
                        // the check happens before the step is added.
                        if (pendingSeconds > minOffset && pendingSeconds < maxOffset) {
                            seekViewModel.pendingSeekSeconds = pendingSeconds + (isLeftSide ? -10000L : 10000L);
                        }
                        long nextPendingMs = seekViewModel.pendingSeekMs + (isLeftSide ? -10000L : 10000L);
                        seekViewModel.pendingSeekMs = nextPendingMs;
                        // pendingSeekMs always steps and then clamps. At position 25000 of 60000,
                        // maxOffset is 34000, so a right tap on 30000 gives min(34000, 40000) =
                        // 34000.
                        seekViewModel.pendingSeekMs = isLeftSide ? Math.max(minOffset, nextPendingMs) : Math.min(maxOffset, nextPendingMs);
                        if (!isLeftSide) {
                            // The amount passed is whole seconds taken from pendingSeekSeconds;
                            // for example, 20000 becomes 20.
                            SeekViewModel.seekForward(seekViewModel, (int) (Math.abs(seekViewModel.pendingSeekSeconds) / 1000L), 0L, 2);
                        } else {
                            SeekViewModel.seekBackward(seekViewModel, (int) (Math.abs(seekViewModel.pendingSeekSeconds) / 1000L), 0L, 2);
                        }
                        // Cancelling the running ticker and starting again restarts the
                        // scheduler's 500 ms timing from this latest tap.
                        IntervalScheduler intervalScheduler2 = seekViewModel.seekTask;
                        if (intervalScheduler2 != null) {
                            IntervalTicker intervalTicker = intervalScheduler2.ticker;
                            if (intervalTicker != null) {
                                intervalTicker.cancel();
                            }
                        }
                        IntervalScheduler intervalScheduler3 = seekViewModel.seekTask;
                        if (intervalScheduler3 != null) {
                            intervalScheduler3.start(500L, TimeUnit.MILLISECONDS);
                        }
                    }
                }
                return true;
            }
        }
    }

    /**
     * Null events give false. A fling counts only if its vertical travel exceeds its horizontal
     * travel and 100 px, and its vertical speed exceeds 100. It then returns true only for
     * downward motion, such as a drag from y 200 to y 450 at velocity 800.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        if (motionEvent == null || motionEvent2 == null) {
            return false;
        }
        try {
            if (Math.abs(motionEvent2.getX() - motionEvent.getX()) < Math.abs(motionEvent2.getY() - motionEvent.getY()) && Math.abs(motionEvent2.getY() - motionEvent.getY()) > 100.0f && Math.abs(velocityY) > 100.0f) {
                if (motionEvent2.getY() - motionEvent.getY() > 0.0f) {
                    PlayerEvents playerEvents = this.playerView.playerListener;
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            Logger.e(e);
            return false;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (SyriNiaPlayerView.presenterOf(this.playerView).seekState.seekTask != null) {
            return true;
        }
        // Ordinal 0 toggles the controller when needShowMiniController is set and pauses
        // otherwise; ordinal 1 toggles it for non-VOD players; ordinal 2 toggles it for any
        // player; other ordinals do nothing.
        int ordinal = SyriNiaPlayerView.presenterOf(this.playerView).screenMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // Without additional children, the controller view is forced VISIBLE before
                    // toggling; with children, only toggleVisibility runs.
                    if (!this.playerView.hasAdditionalChildren()) {
                        FrameLayout frameLayout = this.playerView.controllerView;
                        if (frameLayout != null) {
                            frameLayout.setVisibility(0);
                        }
                    }
                    PlayerControllerView playerControllerView = this.playerView.controllerView;
                    if (playerControllerView != null) {
                        playerControllerView.toggleVisibility();
                    }
                    if (this.playerView.isVodPlayer() && SyriNiaPlayerView.presenterOf(this.playerView).isIdleViewState()) {
                        PlayerEvents playerEvents = this.playerView.playerListener;
                    }
                }
            } else if (this.playerView.isVodPlayer()) {
                if (this.playerView.isPresenterActive()) {
                    PlayerEvents playerEvents2 = this.playerView.playerListener;
                }
            } else if (!this.playerView.hasAdditionalChildren()) {
                FrameLayout frameLayout2 = this.playerView.controllerView;
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(0);
                }
                PlayerControllerView playerControllerView2 = this.playerView.controllerView;
                if (playerControllerView2 != null) {
                    playerControllerView2.toggleVisibility();
                }
            } else {
                PlayerControllerView playerControllerView3 = this.playerView.controllerView;
                if (playerControllerView3 != null) {
                    playerControllerView3.toggleVisibility();
                }
            }
        } else if (this.playerView.needShowMiniController) {
            if (!this.playerView.hasAdditionalChildren()) {
                FrameLayout frameLayout3 = this.playerView.controllerView;
                if (frameLayout3 != null) {
                    frameLayout3.setVisibility(0);
                }
                PlayerControllerView playerControllerView4 = this.playerView.controllerView;
                if (playerControllerView4 != null) {
                    playerControllerView4.toggleVisibility();
                }
            } else {
                PlayerControllerView playerControllerView5 = this.playerView.controllerView;
                if (playerControllerView5 != null) {
                    playerControllerView5.toggleVisibility();
                }
            }
        } else {
            PlayerEvents playerEvents3 = this.playerView.playerListener;
            if (playerEvents3 != null) {
                playerEvents3.onPause();
            }
        }
        // The result comes from SimpleOnGestureListener, which returns false for this callback.
        return super.onSingleTapConfirmed(motionEvent);
    }
}
