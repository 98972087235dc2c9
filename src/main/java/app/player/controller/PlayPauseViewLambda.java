/*
 * Kotlin one-argument callback that handles taps on an IntroController's controls, with the action
 * picked by the kind fixed at construction. Each branch first checks the view argument for null.
 * It then reads the controller's listener fresh and skips the call when the listener is null, so a
 * tap before a listener is attached does little. Kind 0 starts playback and schedules auto-hide
 * when nothing is playing; otherwise it calls onFullScreenClicked and cancels the pending hide.
 * Kinds 1 to 3 pass play/pause, settings and dim requests to the listener.
 */
package app.player.controller;

import android.view.View;

import syrinia.player.controller.PlayerControllerView;
import com.kakao.tv.player.widget.PlayPauseView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlayPauseViewLambda extends Lambda implements Function1<View, Unit> {

    public final int kind;
    public final Object target;

    public PlayPauseViewLambda(int kind, Object target) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        int defaultFlag;
        switch(kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) it, "it");
                // playPauseButton may be some other view type. The instanceof check turns that
                // case into null, so pendingAnimation is set only on a real PlayPauseView.
                View view = ((IntroController) target).playPauseButton;
                if (!(view instanceof PlayPauseView)) {
                    view = null;
                }

                PlayPauseView playPauseView = (PlayPauseView) view;
                if (playPauseView != null) {
                    // The flag is set before either listener branch below runs, whichever one is
                    // taken.
                    playPauseView.pendingAnimation = true;
                }

                PlayerControllerView.Listener listener = ((IntroController) target).getListener();
                // A missing listener counts as not playing. That branch then calls start only if a
                // listener exists, but it still schedules auto-hide.
                if ((listener == null) || !listener.isPlaying()) {
                    listener = ((IntroController) target).getListener();
                    if (listener != null) {
                        listener.start();
                    }
                    ((IntroController) target).scheduleAutoHide();
                } else {
                    listener = ((IntroController) target).getListener();
                    if (listener != null) {
                        listener.onFullScreenClicked();
                    }

                    // removeCallbacks drops a pending hideControlsRunnable posted on this view, so
                    // the controls are not auto-hidden after this branch.
                    IntroController instance = (IntroController) target;
                    instance.removeCallbacks(
                            instance.hideControlsRunnable);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) it, "it");
                defaultFlag = IntroController.DEFAULT_FLAG;
                listener = ((IntroController) target).getListener();
                if (listener != null) {
                    listener.onPlayPauseClicked();
                }

                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) it, "it");
                defaultFlag = IntroController.DEFAULT_FLAG;
                listener = ((IntroController) target).getListener();
                if (listener != null) {
                    listener.onSettingsClicked();
                }
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) it, "it");
                defaultFlag = IntroController.DEFAULT_FLAG;
                listener = ((IntroController) target).getListener();
                if (listener != null) {
                    // Sends the inverse of fullScreenButton's selected state: a selected button
                    // sends false and an unselected one sends true. The button's state is read
                    // here, not changed.
                    listener.onDimChanged(!((IntroController) target).fullScreenButton.isSelected());
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 3 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
