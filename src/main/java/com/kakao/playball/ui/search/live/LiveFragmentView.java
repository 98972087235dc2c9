/*
 * Contract through which LiveFragmentPresenterImpl drives the live search screen: replacing or
 * appending results, setting the header and result states, showing full-screen or footer loading,
 * attaching its paging scroll listener, and showing login or alert dialogs.
 */
package com.kakao.playball.ui.search.live;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.mvp.view.MVPView;
import com.kakao.playball.ui.search.model.Header;

import java.util.List;

public interface LiveFragmentView extends MVPView {
    void addItems(List<LiveLink> listlinks);

    void onResultFailed();

    void onResultNoItems();

    void addOnScrollListener(RecyclerView.OnScrollListener scrollListener);

    void removeOnScrollListener(RecyclerView.OnScrollListener onScrollListener);

    void scrollTop(boolean type);

    LinearLayoutManager getLinearLayoutManager();

    void notifyList();

    // 로딩표시
    void bottomShowLoading();

    // 로딩숨기기
    void bottomHideLoading();

    // 로딩표시
    void showLoading();

    // 로딩숨기기
    void hideLoading();

    void setHeaderItem(Header header);

    void setItems(List<LiveLink> listlinks);

    void showNotExistTalkUserAlert();

    /**
     * The request code is returned with the login result to the implementing screen's
     * onActivityResult.
     */
    void showLogin(int requestCode);
}
