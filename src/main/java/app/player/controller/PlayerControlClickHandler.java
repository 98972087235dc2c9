/*
 * Routes ten button clicks of a LiveController to its controller listener. The action index fixed
 * at construction picks the case, and owner is cast to LiveController on every call. Most cases
 * only null-check the clicked view and forward to an optional PlayerControllerView.Listener, so a
 * missing listener makes the click do nothing. The play/pause, full-screen, close and toggle cases
 * also change the controller's own state: auto-hide timing, button selection or visibility.
 * Indices outside 0 to 9 throw NullPointerException.
 */
package app.player.controller;

import android.view.View;
import android.widget.ImageView;

import syrinia.player.controller.PlayerControllerView;

import com.kakao.tv.player.widget.PlayPauseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View click callback for the buttons of a {@link LiveController}, chosen by action index.
 */
public final class PlayerControlClickHandler extends Lambda implements Function1 {
    /**
     * 0 back, 1 play/pause, 2 full screen, 3 menu, 4 close, 5 quality, 6 mute, 7 share, 8 toggle,
     * 9 live action.
     */
    public final int action;
    public final Object owner;

    public PlayerControlClickHandler(int action, Object obj) {
        super(1);
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 2 clears this; it becomes the full-screen state passed to the listener.
        boolean selected = true;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LiveController liveController = (LiveController) this.owner;
                int defaultState = LiveController.DEFAULT_STATE;
                PlayerControllerView.Listener listener5 = liveController.getListener();
                if (listener5 != null) {
                    listener5.onBackClick();
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LiveController liveController2 = (LiveController) this.owner;
                View playPauseButton = liveController2.playPauseButton;
                // The play/pause button is typed as a plain View. The flag is set only when it
                // really is a PlayPauseView; otherwise the reference becomes null and this step is
                // skipped.
                if (!(playPauseButton instanceof PlayPauseView)) {
                    playPauseButton = null;
                }
                PlayPauseView playPauseView = (PlayPauseView) playPauseButton;
                if (playPauseView != null) {
                    playPauseView.pendingAnimation = true;
                }
                PlayerControllerView.Listener listener6 = liveController2.getListener();
                // With no listener the click counts as not playing, so the else branch runs. start
                // is then skipped and only auto-hide is scheduled.
                if (listener6 != null && listener6.isPlaying()) {
                    PlayerControllerView.Listener listener4 = ((LiveController) this.owner).getListener();
                    if (listener4 != null) {
                        listener4.pause();
                    }
                    LiveController liveController3 = (LiveController) this.owner;
                    // On pause the hide runnable is removed, so the controls stay on screen.
                    // Resuming re-arms it through scheduleAutoHide.
                    liveController3.removeCallbacks(liveController3.hideControlsRunnable);
                } else {
                    PlayerControllerView.Listener listener7 = ((LiveController) this.owner).getListener();
                    if (listener7 != null) {
                        listener7.start();
                    }
                    ((LiveController) this.owner).scheduleAutoHide();
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ImageView fullScreenButton = ((LiveController) this.owner).fullScreenButton;
                if (fullScreenButton != null) {
                    // The button is flipped first and read back afterwards, so the listener gets
                    // the new state: an unselected button gives true.
                    fullScreenButton.setSelected(!fullScreenButton.isSelected());
                }
                PlayerControllerView.Listener listener8 = ((LiveController) this.owner).getListener();
                if (listener8 != null) {
                    ImageView fullScreenButton2 = ((LiveController) this.owner).fullScreenButton;
                    // A missing full-screen button reports false.
                    if (fullScreenButton2 == null || !fullScreenButton2.isSelected()) {
                        selected = false;
                    }
                    listener8.onFullScreenClick(selected);
                }
                ((LiveController) this.owner).show(true);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LiveController liveController4 = (LiveController) this.owner;
                int defaultState2 = LiveController.DEFAULT_STATE;
                PlayerControllerView.Listener listener9 = liveController4.getListener();
                if (listener9 != null) {
                    listener9.onMenuClick();
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((LiveController) this.owner).hide();
                PlayerControllerView.Listener listener10 = ((LiveController) this.owner).getListener();
                if (listener10 != null) {
                    listener10.onCloseClick();
                }
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LiveController liveController5 = (LiveController) this.owner;
                int defaultState3 = LiveController.DEFAULT_STATE;
                PlayerControllerView.Listener listener11 = liveController5.getListener();
                if (listener11 != null) {
                    listener11.onQualityClick();
                }
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LiveController liveController6 = (LiveController) this.owner;
                int defaultState4 = LiveController.DEFAULT_STATE;
                PlayerControllerView.Listener listener12 = liveController6.getListener();
                if (listener12 != null) {
                    // With no mute button this asks for mute (true). The button's selection is not
                    // changed here.
                    View muteButton = ((LiveController) this.owner).muteButton;
                    // Requests the opposite of the current mute state.
                    listener12.onMuteClick(muteButton == null || !muteButton.isSelected());
                }
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LiveController liveController7 = (LiveController) this.owner;
                int defaultState5 = LiveController.DEFAULT_STATE;
                PlayerControllerView.Listener listener13 = liveController7.getListener();
                if (listener13 != null) {
                    listener13.onShareClick();
                }
                return Unit.INSTANCE;
            case 8:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                LiveController liveController8 = (LiveController) this.owner;
                int defaultState6 = LiveController.DEFAULT_STATE;
                PlayerControllerView.Listener listener14 = liveController8.getListener();
                if (listener14 != null) {
                    // Unlike case 6, this reads the clicked view's own selection and does not flip
                    // it; a selected view sends false.
                    listener14.onToggleClick(!view.isSelected());
                }
                ((LiveController) this.owner).show(true);
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Uses the separate liveListener field rather than getListener, so it works even
                // when no controller listener is set.
                LiveController.LiveListener liveListener = ((LiveController) this.owner).liveListener;
                if (liveListener != null) {
                    liveListener.onLiveAction();
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
