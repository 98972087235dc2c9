package com.kakao.playball.ui.viewmodel;

import c2.c.a.c.a;

import com.kakao.playball.domain.model.channel.Channel;

/**
 * Maps a Channel to its isOriginal flag. The channel must be non-null.
 */
public final class IsOriginalMapper<I, O> implements a {
    @Override
    public final Object d(Object o) {
        return ((Channel) o).isOriginal();
    }
}
