/*
 * Zero-argument getter that looks up one FrameLayout container in a SyriNiaPlayerView on each
 * call. Kind 0 finds the additional container, 1 the controller container and 2 the cover view
 * container. Any other kind throws NullPointerException, and an id missing from the view gives
 * null.
 */
package com.kakao.tv.player.view;

import android.widget.FrameLayout;

import com.kakao.playball.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerFrameViewGetter extends Lambda implements Function0 {
    public final int kind;
    public final Object playerView;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                return (FrameLayout) ((SyriNiaPlayerView) this.playerView).findViewById(R.id.frame_player_cover_view_container);
            }
            return (FrameLayout) ((SyriNiaPlayerView) this.playerView).findViewById(R.id.frame_player_controller_container);
        }
        return (FrameLayout) ((SyriNiaPlayerView) this.playerView).findViewById(R.id.layout_additional_container);
    }

    public PlayerFrameViewGetter(int i, Object obj) {
        super(0);
        this.kind = i;
        this.playerView = obj;
    }
}
