/*
 * Maps a Channel to the Boolean returned by its isOriginal(), for use with Transformations.map.
 */
package com.kakao.playball.ui.viewmodel;

import androidx.arch.core.util.Function;

import com.kakao.playball.domain.model.channel.Channel;

public final class IsOriginalMapper<I, O> implements Function {
    @Override
    public final Object apply(Object o) {
        return ((Channel) o).isOriginal();
    }
}
