/*
 * Operations a home tag tab screen exposes: replacing or appending pages of LiveLinks, reporting
 * failure or no results, full and bottom loading indicators, login and missing-user prompts, and
 * scroll control, including attaching and detaching an AutoLoadScroller.
 */
package com.kakao.playball.ui.home.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kakao.playball.base.scroller.AutoLoadScroller;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.view.MVPView;

import java.util.List;

public interface HomeTagTabFragmentView extends HomeChannelActionView {
    void onResultFailed(String message);

    void setItems(@NonNull List<LiveLink> lives);

    void addItems(@NonNull List<LiveLink> lives);

    void onResultNoItems();

    void notifyList();

    void showLoading();

    void bottomShowLoading();

    void hideLoading();

    void bottomHideLoading();

    void showLogin(int code);

    void showNotExistTalkUserAlert();

    void scrollTop(boolean smooth);

    LinearLayoutManager getLinearLayoutManager();

    void addOnScrollListener(AutoLoadScroller scrollListener);

    void removeOnScrollListener(AutoLoadScroller scrollListener);
}
