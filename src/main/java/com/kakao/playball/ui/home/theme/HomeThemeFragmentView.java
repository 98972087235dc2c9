package com.kakao.playball.ui.home.theme;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.ui.home.common.HomeChannelActionView;

import java.util.List;

/** The theme or recommended list opened from a home section's "more", as its presenter drives it. */
public interface HomeThemeFragmentView extends HomeChannelActionView {
    void setClipLinks(List<ClipLink> clipLinks);

    void setLiveLinks(List<LiveLink> liveLinks);

    void notifyList();

    void onResultFailed();

    void showLoading();

    void hideLoading();

    void showNotExistTalkUserAlert();

    void showLogin(int requestCode);

    void scrollTop(boolean isSmoothScroll);
}
