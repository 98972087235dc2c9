package com.kakao.playball.ui.viewmodel;

import c2.c.a.c.a;

/**
 * True only for ScreenMode.FULL. MINI, NORMAL and null all give false.
 */
public final class IsFullModeMapper<I, O> implements a {
    @Override
    public final Object d(Object o) {
        return (PlayerViewModel.ScreenMode) o == PlayerViewModel.ScreenMode.FULL;
    }
}
