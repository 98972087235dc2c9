/*
 * Keeps a list of search-history entries and serves it to a sectioned list adapter. The adapter
 * gets the item count, binds each entry, and gets view holders for the header, the items, the
 * footer and an empty placeholder. setSearchHistoryItems replaces the whole list, switches the
 * section state, drops the header when the list is empty, and then tells the listener so the owner
 * can refresh. A click on an entry reaches the listener as onSearchHistoryItemClickSearch with the
 * keyword.
 */
package com.kakao.playball.ui.search.history;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kakao.emoticon.cache.util.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.room.SearchHistory;
import com.kakao.playball.ui.search.SearchFragmentPresenterImpl;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinSection;

import java.util.List;

/**
 * 검색 기록리스트를 표현하기위한 섹션구조
 */
public class HistorySection extends KotlinSection {
    public Context context;
    public CrashReporter crashReporter;
    public SearchFragmentPresenterImpl presenter;
    public OnSearchHistorySectionListener listener;
    public SettingPref settingPref;
    /**
     * Starts as an empty list, so getContentItemsTotal returns 0 before any entries are set.
     * setSearchHistoryItems replaces this reference with the list it is given.
     */
    public List<SearchHistory> searchHistoryList = Lists.newArrayList();

    public HistorySection(@NonNull Context context, @NonNull CrashReporter crashReporter,
                          @NonNull SearchFragmentPresenterImpl presenter, @NonNull SettingPref settingPref,
                          @NonNull OnSearchHistorySectionListener listener) {
        this.context = context;
        this.crashReporter = crashReporter;
        this.presenter = presenter;
        this.listener = listener;
        this.settingPref = settingPref;

        // Sets the layout for each part of the section. setSearchHistoryItems later sets the
        // header id to 0 for an empty list and restores it otherwise.
        setItemResourceId(R.layout.viewholder_search_history_item);
        setHeaderResourceId(R.layout.viewholder_search_history_header);
        setFooterResourceId(R.layout.viewholder_search_history_footer);
        setNoItemResourceId(R.layout.viewholder_search_history_no_items);
    }

    @Override
    public int getContentItemsTotal() {
        return searchHistoryList.size();
    }

    @Override
    public void onBindItemViewHolder(@NonNull GenericViewHolder holder, int position) {
        // Indexes the current list directly, so position must be below getContentItemsTotal().
        holder.bind(searchHistoryList.get(position));
    }

    @Override
    @NonNull
    public GenericViewHolder getNoItemViewHolder(@NonNull View itemView) {
        return new HistoryNoItemViewHolder(itemView);
    }

    @Override
    @NonNull
    public GenericViewHolder getHeaderViewHolder(@NonNull View itemView) {
        return new HistoryHeaderViewHolder(context, itemView, presenter);
    }

    @Override
    @NonNull
    public GenericViewHolder getItemViewHolder(@NonNull View itemView) {
        // The lambda forwards the keyword chosen in a row to the section listener, so the item
        // holder never needs the listener itself.
        return new HistoryItemViewHolder(itemView, crashReporter, presenter, keyword -> listener.onSearchHistoryItemClickSearch(keyword));
    }

    @Override
    @NonNull
    public GenericViewHolder getFooterViewHolder(@NonNull View itemView) {
        return new HistoryFooterViewHolder(context, itemView, settingPref, presenter);
    }

    public void setSearchHistoryItems(List<SearchHistory> searchHistoryList) {
        // The reference is kept as given, so a null argument fails on isEmpty below.
        this.searchHistoryList = searchHistoryList;
        // 5: 항목 없음, 3: 로드됨
        setState(this.searchHistoryList.isEmpty() ? 5 : 3);
        // A header id of 0 means an empty history gets no header layout; a non-empty history gets
        // the normal header back.
        setHeaderResourceId(this.searchHistoryList.isEmpty() ? 0 : R.layout.viewholder_search_history_header);

        Preconditions.checkNotNull(listener);
        // Runs after the state and header changes, so the listener refreshes against the updated
        // section.
        listener.searchHistoryChangeItem();
    }

    @Override
    public void removeAll() {
    }

    public interface OnSearchHistorySectionListener {
        void searchHistoryChangeItem();
        void onSearchHistoryItemClickSearch(String keyword);
    }
}
