package com.kakao.tv.player.view;

import android.widget.TextView;

import com.kakao.playball.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one TextView in a SyriNiaPlayerView. Index 0 is debug, 1 is seek backward, 2 is seek
 * forward and 3 is toast. Each call repeats findViewById, and any other index throws
 * NullPointerException.
 */
public final class PlayerTextViewGetter extends Lambda implements Function0 {
    public final int index;
    public final Object playerView;

    @Override
    public final Object invoke() {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw null;
                    }
                    return (TextView) ((SyriNiaPlayerView) this.playerView).findViewById(R.id.ktv_text_toast);
                }
                return (TextView) ((SyriNiaPlayerView) this.playerView).findViewById(R.id.text_seeking_forward);
            }
            return (TextView) ((SyriNiaPlayerView) this.playerView).findViewById(R.id.text_seeking_backward);
        }
        return (TextView) ((SyriNiaPlayerView) this.playerView).findViewById(R.id.text_debug);
    }

    public PlayerTextViewGetter(int i, Object obj) {
        super(0);
        this.index = i;
        this.playerView = obj;
    }
}
