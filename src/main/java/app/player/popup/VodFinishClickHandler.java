/*
 * Turns a tap on a VodFinishedView into one action chosen by the mode given at construction. Close
 * and home go to the owner's listener5, next clip goes to the view model's clip info provider, and
 * replay walks up to the enclosing player view's presenter.
 */
package app.player.popup;

import android.view.View;
import android.view.ViewParent;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The taps on a VodFinishedView: 0 close, 1 home, 2 the next clip now (its progress), 3 replay.
 */
public final class VodFinishClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;
    public final VodFinishedView owner;

    /**
     * Arity 1 marks this as a one-argument function, taking the tapped view.
     */
    public VodFinishClickHandler(int mode, VodFinishedView owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Unit invoke(View view) {
        switch (mode) {
            case 0:
                owner.listener5.onCloseClick();
                break;
            case 1:
                owner.listener5.onHomeClick();
                break;
            case 2:
                // Without a view model the tap does nothing.
                if (owner.viewModel != null) {
                    owner.viewModel.getClipInfoProvider().emitCurrentLink();
                }
                break;
            // Mode 3 and any mode outside 0 to 2 end up here.
            default:
                // The player view that shows this cover plays its clip again from the start.
                for (ViewParent p = owner.getParent(); p != null; p = p.getParent()) {
                    if (p instanceof SyriNiaPlayerView) {
                        ((SyriNiaPlayerView) p).playerPresenter.playAt(0);
                        // Stops at the nearest enclosing player view; if no ancestor is one, the
                        // tap does nothing.
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
