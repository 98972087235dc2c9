/*
 * Contract that the presenter uses to drive the plus friend screen: loading indicators for the
 * first and later pages, replacing or appending channel items, empty and failed results, scroll
 * listeners, alerts, starting live playback and the friend count. PlusFriendFragment implements
 * it.
 */
package com.kakao.playball.ui.my.plus;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.view.MVPView;

import java.util.List;

public interface PlusFriendFragmentView extends MVPView {

    void showLoading();

    void hideLoading();

    void setItems(List<Channel> items);

    void addItems(List<Channel> items);

    void onItemClicked(Channel channel);

    void bottomShowLoading();

    void bottomHideLoading();

    void onResultFailed();

    void onResultSuccess(boolean isEmpty);

    void addOnScrollListener(RecyclerView.OnScrollListener listener);

    void removeOnScrollListener(RecyclerView.OnScrollListener listener);

    void scrollTop(boolean isSmooth);

    void onUpdateResultCount(Long totalCount);

    void onClearData();

    void sendLiveData(LiveLink link);

    void setPlusFriendsCount(int count);

    void onAlertMessageBox(String message);

    /**
     * The presenter uses this layout manager to build the scroller's load predicate.
     */
    LinearLayoutManager getLinearLayoutManager();

    void showPlusFriendInfo();
}
