/*
 * One-argument callbacks for the buttons of a live player controller, each given the clicked View
 * and returning Unit. Every branch checks that the View is non-null, then reaches the
 * LiveControllerView held in owner. It either calls that view directly or forwards to one of two
 * optional listeners: the player listener from getListener or the cover listener from
 * getCustomViewListener. The full-screen branch uses both, reporting the click first and then
 * asking the player listener whether playback runs to decide on auto-hide.
 */
package app.player.cover;

import android.view.View;

import syrinia.player.controller.PlayerControllerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click callbacks for a LiveControllerView, where kind runs from 0 to 10. owner must be a
 * LiveControllerView. When no listener is set, most kinds do nothing on a click.
 */
public final class CustomViewClickHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public CustomViewClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Boolean bool = null;
        if (kind == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // The view is used through its PlayerControllerView type here, so getListener gives
            // the player-level listener, not the cover listener used by kinds 3 to 10.
            PlayerControllerView controllerView = (LiveControllerView) this.owner;
            int defaultValue = LiveControllerView.DEFAULT_FLAGS;
            PlayerControllerView.Listener listener = controllerView.getListener();
            if (listener != null) {
                listener.onBannerClicked();
            }
            return Unit.INSTANCE;
        } else if (kind == 1) {
            View view = (View) obj;
            Intrinsics.checkNotNullParameter(view, "it");
            ((LiveControllerView) this.owner).togglePlayback(view.isSelected());
            return Unit.INSTANCE;
        } else if (kind == 2) {
            View clickedView = (View) obj;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            PlayerControllerView controllerView = (LiveControllerView) this.owner;
            int defaultValue = LiveControllerView.DEFAULT_FLAGS;
            PlayerControllerView.Listener listener = controllerView.getListener();
            if (listener != null) {
                // The dim button's selected state at click time becomes the argument of
                // onDimChanged.
                listener.onDimChanged(clickedView.isSelected());
            }
            return Unit.INSTANCE;
        } else if (kind == 3) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CoverViewListener customViewListener = ((LiveControllerView) this.owner).getCustomViewListener();
            if (customViewListener != null) {
                customViewListener.onMoreMenuClick();
            }
            return Unit.INSTANCE;
        } else if (kind == 4) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CoverViewListener customViewListener = ((LiveControllerView) this.owner).getCustomViewListener();
            if (customViewListener != null) {
                customViewListener.onMiniPlayerClick();
            }
            return Unit.INSTANCE;
        } else if (kind == 5) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CoverViewListener customViewListener = ((LiveControllerView) this.owner).getCustomViewListener();
            if (customViewListener != null) {
                customViewListener.onPopupPlayerClick();
            }
            return Unit.INSTANCE;
        } else if (kind == 6) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CoverViewListener customViewListener = ((LiveControllerView) this.owner).getCustomViewListener();
            if (customViewListener != null) {
                customViewListener.onShareClick();
            }
            return Unit.INSTANCE;
        } else if (kind == 7) {
            View clickedView = (View) obj;
            Intrinsics.checkNotNullParameter(clickedView, "it");
            CoverViewListener customViewListener = ((LiveControllerView) this.owner).getCustomViewListener();
            if (customViewListener != null) {
                // The clicked button's selected state is passed on unchanged, before auto-hide is
                // considered.
                customViewListener.onFullScreenClick(clickedView.isSelected());
            }
            PlayerControllerView controllerView = (LiveControllerView) this.owner;
            int defaultValue = LiveControllerView.DEFAULT_FLAGS;
            PlayerControllerView.Listener playerListener = controllerView.getListener();
            // bool stays null without a player listener, and areEqual(null, TRUE) is false, so
            // auto-hide is then not scheduled, just as when the player reports it is not playing.
            if (playerListener != null) {
                bool = Boolean.valueOf(playerListener.isPlaying());
            }
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                ((LiveControllerView) this.owner).scheduleAutoHide();
            }
            return Unit.INSTANCE;
        } else if (kind == 8) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CoverViewListener customViewListener = ((LiveControllerView) this.owner).getCustomViewListener();
            if (customViewListener != null) {
                // Kinds 8 and 9 differ only in the flag: 8 passes true and 9 passes false to
                // onScreenLockChanged.
                customViewListener.onScreenLockChanged(true);
            }
            return Unit.INSTANCE;
        } else if (kind == 9) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            CoverViewListener customViewListener = ((LiveControllerView) this.owner).getCustomViewListener();
            if (customViewListener != null) {
                customViewListener.onScreenLockChanged(false);
            }
            return Unit.INSTANCE;
        } else if (kind == 10) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            LiveControllerView controller = (LiveControllerView) this.owner;
            CoverViewListener chatListener = controller.getCustomViewListener();
            if (chatListener != null) {
                // The argument is the current chat visibility; the listener turns it over.
                chatListener.onChatToggle(controller.chatEnabled);
            }
            return Unit.INSTANCE;
        } else {
            // Any kind outside 0 to 10 throws NullPointerException.
            throw null;
        }
    }
}
