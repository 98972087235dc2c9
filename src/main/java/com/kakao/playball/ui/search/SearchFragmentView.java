/*
 * View contract the search presenter drives: switch tabs, run a keyword search, and show stored
 * search history.
 */
package com.kakao.playball.ui.search;

import com.kakao.playball.mvp.view.MVPView;
import com.kakao.playball.room.SearchHistory;

import java.util.List;

public interface SearchFragmentView extends MVPView {
    void setCurrentItem(int position);

    void searchDirect(String keyword);

    void bindSearchHistoryItems(List<SearchHistory> searchHistories);
}
