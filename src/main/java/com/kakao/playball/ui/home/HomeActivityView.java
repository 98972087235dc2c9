/*
 * Declares what HomeActivityPresenterImpl calls on the home screen: delivering fetched live or
 * clip links with their origin, opening channel, theme, category, search and more-list screens,
 * controlling the player, toggling container accessibility, and reporting push agreement outcomes.
 */
package com.kakao.playball.ui.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.view.MVPView;
import com.kakao.playball.ui.search.model.Footer;

public interface HomeActivityView extends MVPView {
    void setHomeContainerAccessibilityMode(int mode);

    /**
     * The presenter shown always passes null for imageView.
     */
    void sendLiveData(@NonNull LiveLink liveLink, @Nullable ImageView imageView, @Nullable String from);

    void sendClipData(@NonNull ClipLink clipLink, @Nullable String from);

    void onMoreClick(Footer footer);

    void minimizePlayer();

    void destroyPlayer();

    void addChannelHomeFragment(Long channelId, String from);

    void addHomeThemeClipFragment(String category, String type, String title);

    void addHomeThemeLiveFragment(String group, Long id, String title);

    void addHomeCategoryClipRecommended(String category, String title);

    void closeSearch();

    void addSearchFragment(String keyword);

    void deviceNotFound();

    void showAlarmUpdateDialog();
}
