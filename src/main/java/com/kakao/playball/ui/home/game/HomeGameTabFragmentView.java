package com.kakao.playball.ui.home.game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.domain.model.home.ThemeLive;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentView;

/** The game tab: the live list, with the operated live and theme live above it. */
public interface HomeGameTabFragmentView extends HomeTagTabFragmentView {
    void setOperationLiveItem(@NonNull LiveLink operationLiveLink);

    void setOperationThemeLiveItem(@Nullable ThemeLive bannerThemeLive);
}
