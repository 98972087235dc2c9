/*
 * Lets operation data reach a list section: a single featured live link that must not be null, and
 * a theme live that may be null.
 */
package com.kakao.playball.ui.home.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.domain.model.home.ThemeLive;
import com.kakao.playball.domain.model.live.LiveLink;

public interface OnHomeCategoryOperationListener {

    void setOperationLiveItem(@NonNull LiveLink liveLink);

    void setOperationThemeLiveItem(@Nullable ThemeLive themeLive);
}
