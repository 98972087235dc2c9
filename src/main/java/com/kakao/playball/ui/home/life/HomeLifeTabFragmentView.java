package com.kakao.playball.ui.home.life;

import androidx.annotation.NonNull;

import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentView;

/** The life tab: the live list, with the operated live above it. */
public interface HomeLifeTabFragmentView extends HomeTagTabFragmentView {
    void setOperationLiveItem(@NonNull LiveLink item);
}
