/*
 * Drives the search screen: it opens a direct search from a keyword in the fragment arguments,
 * keeps the recent-search list in a Room-backed DAO, and switches tabs when told to over an Otto
 * bus. onCreate registers on the bus and onDestroy unregisters and cancels any pending history
 * load, so these two calls bracket the presenter's active life. DAO work runs on the io scheduler.
 * History results are delivered on the Android main thread and only reach the view if one is
 * attached.
 */
package com.kakao.playball.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kakao.playball.event.MoreSelectEvent;
import com.kakao.playball.mvp.presenter.FragmentPresenter;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.room.SearchHistory;
import com.kakao.playball.room.SearchHistoryDao;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.TrackingUtil;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

public class SearchFragmentPresenterImpl extends FragmentPresenter<SearchFragmentView> {

    public Bus bus;
    public SettingPref settingPref;
    public Tracker tracker;
    public SearchHistoryDao searchHistoryDao;
    /**
     * The subscription from the latest loadSearchHistory call. It is replaced on each load and
     * cleared in onDestroy, so only one history query is live at a time.
     */
    public Disposable searchDisposable;

    public String keyword;
    public Bundle bundle;

    public SearchFragmentPresenterImpl(@NonNull Fragment fragment,
                                       @NonNull Bus bus,
                                       @NonNull SettingPref settingPref,
                                       @NonNull Tracker tracker,
                                       @NonNull SearchHistoryDao searchHistoryDao) {
        this.bus = bus;
        this.settingPref = settingPref;
        this.tracker = tracker;
        this.searchHistoryDao = searchHistoryDao;

        // The arguments are read once here. Changes made to the fragment's arguments later are not
        // seen, and the field is null if the fragment had none.
        bundle = fragment.getArguments();
    }

    @Override
    public void onCreate() {
        // Must run before bus events can reach onSelectedTabItem. onDestroy undoes this
        // registration.
        bus.register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // nothing
    }

    @Override
    public void onCreateView() {
        // Triggers a search only when the arguments carry a non-null "SEARCH_KEYWORD" and a view
        // is attached. Otherwise nothing happens and keyword stays null.
        if (null != bundle) {
            keyword = bundle.getString("SEARCH_KEYWORD");

            if (null != keyword && hasView()) {
                getView().searchDirect(keyword);
            }
        }
    }

    @Override
    public void onPause() {
        // nothing
    }

    @Override
    public void onResume() {
        // nothing
    }

    @Override
    public void onStart() {
        // nothing
    }

    @Override
    public void onStop() {
        // nothing
    }

    @Override
    public void onDestroyView() {
        // nothing
    }

    @Override
    public void onDestroy() {
        // Cancels an unfinished history load so its callback cannot reach the view after
        // destruction. The field is then nulled so a second destroy does not dispose it again.
        if (null != searchDisposable) {
            searchDisposable.dispose();
            searchDisposable = null;
        }

        bus.unregister(this);
    }

    /**
     * Chooses the one-argument tracker call when no map is given, so callers can pass null instead
     * of building an empty map.
     */
    public void sendTrackingEvent(@NonNull String action, @Nullable Map<String, Object> eventMap) {
        if (null == eventMap) {
            tracker.event(action);
        } else {
            tracker.event(action, eventMap);
        }
    }

    public void loadSearchHistory() {
        // Disposes the previous query first. Calling this repeatedly therefore leaves only the
        // newest subscription bound to the view.
        if (null != searchDisposable) {
            searchDisposable.dispose();
            searchDisposable = null;
        }

        // Queries on the io scheduler and delivers on the main thread, because the view is touched
        // in the callback. Errors go to Timber instead of the view.
        searchDisposable = searchHistoryDao.selectAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchHistories -> {
                    if (hasView()) {
                        getView().bindSearchHistoryItems(searchHistories);
                    }
                }, Timber::e);

    }

    public void onSearchHistoryItemAdd(@NonNull String keyword) {
        // When the history setting is off, the keyword is not stored at all.
        if (settingPref.searchHistoryEnable().get()) {
            // keep only the most recent 20 entries after inserting
            searchHistoryDao.insert(new SearchHistory(keyword))
                    .doOnComplete(() -> {
                        // This runs only after the insert completes, so the trim counts the new
                        // row. The trim's own subscription is not kept.
                        searchHistoryDao.clearExceptLimit(20)
                                .subscribe();
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public void onSearchHistoryItemDelete(@NonNull String keyword) {
        // Deletion matches by a new SearchHistory built from the keyword. Neither this nor the add
        // path updates the view, so callers must reload to see the change.
        searchHistoryDao.delete(new SearchHistory(keyword))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void deleteAllSearchHistory() {
        searchHistoryDao.clear()
                .subscribeOn(Schedulers.io())
                .subscribe();

        // The tracking event is sent right away and does not wait for the clear to finish.
        sendTrackingEvent("검색", TrackingUtil.eventMap("최근 검색어 전체 삭제", "최근 검색어 전체 삭제"));
    }

    @Subscribe
    public void onSelectedTabItem(final MoreSelectEvent moreSelectEvent) {
        // 60 is the event code for selecting a search tab
        if (moreSelectEvent.getEventCode() == 60) {
            // Any other event code is ignored. The tab switch is skipped when no view is attached.
            if (hasView()) {
                getView().setCurrentItem(moreSelectEvent.getPosition());
            }
        }
    }

}
