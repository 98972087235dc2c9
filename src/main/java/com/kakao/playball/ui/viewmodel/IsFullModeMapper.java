/*
 * Maps a ScreenMode to Boolean true only for FULL; MINI, NORMAL and null all map to false.
 */
package com.kakao.playball.ui.viewmodel;

import androidx.arch.core.util.Function;

public final class IsFullModeMapper<I, O> implements Function {
    @Override
    public final Object apply(Object o) {
        return (PlayerViewModel.ScreenMode) o == PlayerViewModel.ScreenMode.FULL;
    }
}
