/*
 * Click actions for a PlayerControllerView; one class serves fourteen buttons, picked by the mode
 * given at construction. Most modes forward the click to the view's BaseControllerView.Listener
 * and do nothing when no listener is set. A few modes call the view's own banner methods. Mode 6
 * toggles playback and also manages auto-hide: it either starts playback and schedules hiding, or
 * pauses and cancels the pending hideRunnable. Modes 7, 10 and 13 derive a boolean from a view's
 * selected state before passing it on.
 */
package app.sdk.tv.player.ui.controller;

import android.view.View;
import android.widget.ImageView;

import com.kakao.tv.player.widget.PlayPauseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.player.error.BaseControllerView;

public final class PlayerClickAction extends Lambda implements Function1<View, Unit> {
    public final int mode;
    public final Object owner;

    /**
     * super(1) declares a function with one argument. owner must be a PlayerControllerView, or
     * every mode's cast fails.
     */
    public PlayerClickAction(int i, Object playerControllerView) {
        super(1);
        mode = i;
        owner = playerControllerView;
    }

    /**
     * invoke receives a plain Object, and each mode casts it to View. An argument that is not a
     * View fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object p0) {
        switch(mode) {
            case 0:
                View view = (View) p0;
                Intrinsics.checkNotNullParameter(view, "it");
                // Modes 0 and 2 are next and previous, and the click is dropped when getListener
                // returns null.
                BaseControllerView.Listener listener = ((PlayerControllerView) owner).getListener();
                if (listener != null) {
                    listener.onNextClicked();
                }
                return Unit.INSTANCE;
            // Modes 1, 3 and 4 call the owner's banner methods directly, without going through the
            // listener.
            case 1:
                View view2 = (View) p0;
                Intrinsics.checkNotNullParameter(view2, "it");
                ((PlayerControllerView) owner).onBannerActionClicked();
                return Unit.INSTANCE;
            case 2:
                View view3 = (View) p0;
                Intrinsics.checkNotNullParameter(view3, "it");
                BaseControllerView.Listener listener2 = ((PlayerControllerView) owner).getListener();
                if (listener2 != null) {
                    listener2.onPreviousClicked();
                }
                return Unit.INSTANCE;
            case 3:
                View view4 = (View) p0;
                Intrinsics.checkNotNullParameter(view4, "it");
                ((PlayerControllerView) owner).onBannerDismissed();
                return Unit.INSTANCE;
            case 4:
                View view5 = (View) p0;
                Intrinsics.checkNotNullParameter(view5, "it");
                ((PlayerControllerView) owner).onBannerLinkClicked();
                return Unit.INSTANCE;
            case 5:
                View view6 = (View) p0;
                Intrinsics.checkNotNullParameter(view6, "it");
                BaseControllerView.Listener listener3 = ((PlayerControllerView) owner).getListener();
                if (listener3 != null) {
                    listener3.onBannerClicked();
                }
                return Unit.INSTANCE;
            case 6:
                View view7 = (View) p0;
                Intrinsics.checkNotNullParameter(view7, "it");
                PlayerControllerView playerControllerView = (PlayerControllerView) owner;
                View playPauseButton = playerControllerView.mPlayPauseButtonView;
                // The instanceof test stops a play/pause view of any other type from being cast.
                // In that case m is left untouched.
                PlayPauseView playPauseView = (PlayPauseView) (playPauseButton instanceof PlayPauseView ? playPauseButton : null);
                if (playPauseView != null) {
                    playPauseView.m = true;
                }
                BaseControllerView.Listener listener4 = playerControllerView.getListener();
                // This branch runs when there is no listener, or when the listener is not playing.
                // start is called only if a listener exists, but scheduleHide runs either way.
                if (listener4 == null || !listener4.isPlaying()) {
                    BaseControllerView.Listener listener5 = ((PlayerControllerView) owner).getListener();
                    if (listener5 != null) {
                        listener5.start();
                    }
                    ((PlayerControllerView) owner).scheduleHide();
                } else {
                    BaseControllerView.Listener listener6 = ((PlayerControllerView) owner).getListener();
                    if (listener6 != null) {
                        listener6.pause();
                    }
                    PlayerControllerView playerControllerView2 = (PlayerControllerView) owner;
                    // Pausing removes the hideRunnable already posted on the view, so it cannot
                    // fire while playback is paused.
                    playerControllerView2.removeCallbacks(playerControllerView2.hideRunnable);
                }
                return Unit.INSTANCE;
            case 7:
                View view8 = (View) p0;
                Intrinsics.checkNotNullParameter(view8, "it");
                BaseControllerView.Listener listener7 = ((PlayerControllerView) owner).getListener();
                if (listener7 != null) {
                    ImageView imageView = ((PlayerControllerView) owner).mFullScreenView;
                    // The value sent is the inverse of mFullScreenView's selected state. A null
                    // view counts as unselected, so the call then gets true.
                    listener7.onDimChanged(!(imageView != null && imageView.isSelected()));
                }
                return Unit.INSTANCE;
            case 8:
                View view9 = (View) p0;
                Intrinsics.checkNotNullParameter(view9, "it");
                BaseControllerView.Listener listener8 = ((PlayerControllerView) owner).getListener();
                if (listener8 != null) {
                    // The settings, play/pause, share and remind-banner clicks (modes 8, 9, 11 and
                    // 12) are plain listener calls with no argument.
                    listener8.onSettingsClicked();
                }
                return Unit.INSTANCE;
            case 9:
                View view10 = (View) p0;
                Intrinsics.checkNotNullParameter(view10, "it");
                BaseControllerView.Listener listener9 = ((PlayerControllerView) owner).getListener();
                if (listener9 != null) {
                    listener9.onPlayPauseClicked();
                }
                return Unit.INSTANCE;
            case 10:
                View view11 = (View) p0;
                Intrinsics.checkNotNullParameter(view11, "it");
                BaseControllerView.Listener listener10 = ((PlayerControllerView) owner).getListener();
                if (listener10 != null) {
                    View view12 = ((PlayerControllerView) owner).mMuteView;
                    // mMuteView follows the same pattern: selected sends false, while unselected
                    // or null sends true.
                    listener10.onPlayingChanged(!(view12 != null && view12.isSelected()));
                }
                return Unit.INSTANCE;
            case 11:
                View view13 = (View) p0;
                Intrinsics.checkNotNullParameter(view13, "it");
                BaseControllerView.Listener listener11 = ((PlayerControllerView) owner).getListener();
                if (listener11 != null) {
                    listener11.onShareClicked();
                }
                return Unit.INSTANCE;
            case 12:
                View view14 = (View) p0;
                Intrinsics.checkNotNullParameter(view14, "it");
                BaseControllerView.Listener listener12 = ((PlayerControllerView) owner).getListener();
                if (listener12 != null) {
                    listener12.onRemindBannerClicked();
                }
                return Unit.INSTANCE;
            case 13:
                View view15 = (View) p0;
                Intrinsics.checkNotNullParameter(view15, "it");
                BaseControllerView.Listener listener13 = ((PlayerControllerView) owner).getListener();
                if (listener13 != null) {
                    // Here the clicked view itself is read: selected sends false and unselected
                    // sends true. Afterwards show(true) runs even when no listener is set.
                    listener13.onMuteChanged(!view15.isSelected());
                }
                ((PlayerControllerView) owner).show(true);
                return Unit.INSTANCE;
            default:
                // Any mode outside 0 to 13 throws a NullPointerException.
                throw null;
        }
    }
}
