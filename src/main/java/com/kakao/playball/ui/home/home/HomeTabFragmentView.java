package com.kakao.playball.ui.home.home;

import androidx.annotation.NonNull;

import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.domain.model.home.HomeTabCustomModel;
import com.kakao.playball.ui.home.common.HomeChannelActionView;

/**
 * The featured home tab as HomeTabFragmentPresenterImpl drives it: the loaded home, the favourite
 * channels, loading and failure, and the prompts of the subscribe and add-friend actions.
 */
public interface HomeTabFragmentView extends HomeChannelActionView {
    void setHomeTabItem(@NonNull HomeTabCustomModel homeTabCustomModel);

    void updateChannelSubscribeList(Paginated<ChannelSubscription> subscribeChannelPaginated);

    void onAllViewTabSelected();

    void showLogin(int requestCode);

    void showLoading();

    void hideLoading();

    void onResultFailed(String message);

    void showNotExistTalkUserAlert();

    void notifyList();
}
