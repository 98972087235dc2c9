/*
 * Lists the operations EditAlarmFragmentPresenterImpl calls on its screen. These cover loaders,
 * list changes, scroll-listener wiring, the total count, and the layout manager the paging
 * predicate needs.
 */
package com.kakao.playball.ui.my.edit;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.mvp.view.MVPView;

import java.util.List;

public interface EditAlarmFragmentView extends MVPView {

    void showLoading();

    void hideLoading();

    void bottomShowLoading();

    void bottomHideLoading();

    void addItem(List<ChannelSubscription> channelSubscriptions);

    void invalidateItem(ChannelSubscription channelSubscription);

    void deleteItem(ChannelSubscription channelSubscription);

    void clearItem();

    /**
     * Called when a loaded page has no content. The implementation decides whether to leave the
     * screen.
     */
    void noItemResult();

    void showFailMsg();

    void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener);

    void removeOnScrollListener(RecyclerView.OnScrollListener onScrollListener);

    void setTotalCount(long totalCount);

    LinearLayoutManager getLinearLayoutManager();
}
