/*
 * Handles three clicks on a PopupControllerView. Action 0 is play/pause and chooses
 * onPlayPauseClicked or start from the clicked view's selected state. Actions 1 and 2 forward home
 * and close to the popup listener held in listener3. The controller is cast from owner on each
 * call, a null listener makes the click do nothing, and any other index throws
 * NullPointerException.
 */
package app.player.popup;

import android.view.View;

import syrinia.player.controller.PlayerControllerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View click callback for a {@link PopupControllerView}, chosen by action index.
 */
public final class ToggleClickHandler extends Lambda implements Function1 {
    /**
     * 0 play/pause, 1 home, 2 close.
     */
    public final int action;
    public final Object owner;

    public ToggleClickHandler(int action, Object obj) {
        super(1);
        this.action = action;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // listener3 is a PopupCustomViewListener, separate from the playback listener
                // returned by getListener.
                PopupCustomViewListener popupListener = ((PopupControllerView) this.owner).listener3;
                if (popupListener != null) {
                    popupListener.onHomeClick();
                }
                return Unit.INSTANCE;
            } else if (i == 2) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                PopupCustomViewListener popupListener = ((PopupControllerView) this.owner).listener3;
                if (popupListener != null) {
                    popupListener.onCloseClick();
                }
                return Unit.INSTANCE;
            } else {
                throw null;
            }
        } else {
            // Only the clicked view's selection is read. It is not flipped here, and no auto-hide
            // timing is touched.
            View view = (View) obj;
            Intrinsics.checkNotNullParameter(view, "it");
            // A selected play/pause view means playback is running.
            if (view.isSelected()) {
                PopupControllerView popupControllerView = (PopupControllerView) this.owner;
                int defaultStyleRes = PopupControllerView.DEFAULT_STYLE_RES;
                PlayerControllerView.Listener listener = popupControllerView.getListener();
                if (listener != null) {
                    listener.onPlayPauseClicked();
                }
            } else {
                PopupControllerView popupControllerView = (PopupControllerView) this.owner;
                int defaultStyleRes = PopupControllerView.DEFAULT_STYLE_RES;
                PlayerControllerView.Listener listener = popupControllerView.getListener();
                if (listener != null) {
                    listener.start();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
