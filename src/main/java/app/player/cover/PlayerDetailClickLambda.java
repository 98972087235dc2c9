/*
 * Routes taps from the ClipFinishView held in touchCallback to its controller listener, its
 * overlay listener or its view model, picking the target by the index fixed at construction.
 * invoke casts touchCallback to ClipFinishView on every call, so an owner of any other type throws
 * ClassCastException. Listener calls are skipped when the listener is null, while cases 2 and 3
 * throw when the view model is unset.
 */
package app.player.cover;

import android.view.View;

import app.player.ui.AdPlayerView;

import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel;
import com.kakao.tv.player.common.SyriNiaEnums;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Index selects the ClipFinishView control: 0 extra action, 1 view tap, 2 replay, 3 play next, 4
 * action, 5 selectable, 6 toggle. Any other index throws a NullPointerException.
 */
public final class PlayerDetailClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Picks the case in invoke and never changes after construction.
     */
    public final int index;
    /**
     * Held as Object and cast to ClipFinishView at each click, so the listener and view model are
     * read fresh every time.
     */
    public final Object touchCallback;

    public PlayerDetailClickLambda(int index, Object touchCallback) {
        // Arity one, matching the single View argument of Function1.
        super(1);
        this.index = index;
        this.touchCallback = touchCallback;
    }

    @Override
    public final Unit invoke(View view) {
        // Every case first rejects a null view through the parameter check named "it", then
        // returns Unit.INSTANCE once its work is done.
        switch(this.index) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                CoverViewListener controllerListener = ((ClipFinishView)this.touchCallback).controllerListener;
                if (controllerListener != null) {
                    // Case 0 reaches only the controller listener's share callback and leaves the
                    // view model untouched.
                    controllerListener.onShareClick();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                // Case 1 uses the overlay listener from getListener(), not controllerListener, so
                // it can fire even when no controller listener is set.
                AdPlayerView.PlayerOverlayListener listener = ((ClipFinishView)this.touchCallback).getListener();
                if (listener != null) {
                    listener.onPlay();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                PlayerDetailViewModel viewModel = ((ClipFinishView)this.touchCallback).viewModel;
                // A missing view model throws here, before replay starts.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                    throw null;
                }

                // The chat controller is taken from the view model on each click, not cached here.
                viewModel.getChatController().emitCurrentLink();
                // In MINI mode the controller also hears about the tap, but only after replay has
                // been requested.
                if (((ClipFinishView)this.touchCallback).getScreenMode() == SyriNiaEnums.ScreenMode.MINI) {
                    CoverViewListener controllerListener = ((ClipFinishView)this.touchCallback).controllerListener;
                    if (controllerListener != null) {
                        controllerListener.onBackClick();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                PlayerDetailViewModel viewModel = ((ClipFinishView)this.touchCallback).viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("detailViewModel");
                    throw null;
                }

                // Case 3 only stops the chat controller's timer; no listener is told and the
                // screen mode is not checked.
                viewModel.getChatController().stopTimer();
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "it");
                CoverViewListener controllerListener = ((ClipFinishView)this.touchCallback).controllerListener;
                if (controllerListener != null) {
                    // Case 4 sends no state; the controller listener decides what the action
                    // means.
                    controllerListener.onMiniPlayerClick();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(view, "it");
                CoverViewListener controllerListener = ((ClipFinishView)this.touchCallback).controllerListener;
                if (controllerListener != null) {
                    // Passes the view's selected state as it is at click time.
                    controllerListener.onFullScreenClick(view.isSelected());
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The cast runs again here, and the view model and binding are read straight from
                // the view's fields.
                ClipFinishView clipFinishView = (ClipFinishView)this.touchCallback;
                // Reads the switch's checked state at click time, after the click has already
                // changed it: the next clip's autoplay.
                clipFinishView.viewModel.setAutoplay(clipFinishView.binding.switchRepeat.isChecked());
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
