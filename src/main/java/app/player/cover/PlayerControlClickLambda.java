/*
 * Routes player cover control clicks to the listeners of a PlayerCoverView, with the index fixed
 * at construction choosing the control. Index 0 sends onMiniClick to the view's player listener
 * and, in MINI screen mode, also onBackClick to listener2. Index 1 sends onMiniPlayerClick, and
 * index 2 sends onFullScreenClick with the clicked view's selected state.
 */
package app.player.cover;

import android.view.View;

import app.player.view.BasePlayerView;

import com.kakao.tv.player.common.SyriNiaEnums;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin one-argument function taking the clicked view; super(1) records that arity. An index
 * outside 0 to 2 makes invoke throw, and a null listener turns the click into a no-op.
 */
public final class PlayerControlClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object touchCallback;

    public PlayerControlClickLambda(int index, Object touchCallback) {
        super(1);
        this.index = index;
        this.touchCallback = touchCallback;
    }

    @Override
    public final Unit invoke(View view) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                CoverViewListener listener = ((PlayerCoverView)this.touchCallback).listener2;
                if (listener != null) {
                    listener.onFullScreenClick(view.isSelected());
                }
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(view, "it");
            CoverViewListener listener = ((PlayerCoverView)this.touchCallback).listener2;
            if (listener != null) {
                listener.onMiniPlayerClick();
            }
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(view, "it");
        BasePlayerView.PlayerViewListener listener = ((PlayerCoverView)this.touchCallback).getListener();
        if (listener != null) {
            listener.onMiniClick();
        }
        PlayerCoverView coverView = (PlayerCoverView)this.touchCallback;
        // Both listeners can fire on one click: onMiniClick always, onBackClick only in MINI mode.
        if (coverView.screenMode == SyriNiaEnums.ScreenMode.MINI) {
            CoverViewListener coverListener = coverView.listener2;
            if (coverListener != null) {
                coverListener.onBackClick();
            }
        }
        return Unit.INSTANCE;
    }
}
