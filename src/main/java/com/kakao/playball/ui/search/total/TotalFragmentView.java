package com.kakao.playball.ui.search.total;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.mvp.view.MVPView;

import java.util.List;

/**
 * The total search result list's view, as SearchProvider's auto-loading scroller drives it: the
 * next page's clips are appended, with the bottom loading row shown while the page loads.
 */
public interface TotalFragmentView extends MVPView {

    LinearLayoutManager getLinearLayoutManager();

    void addItems(List<ClipLink> items);

    void bottomShowLoading();

    void bottomHideLoading();
}
