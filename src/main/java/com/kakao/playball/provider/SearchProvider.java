/*
 * Runs total-search queries for a keyword and links them to paging. search fetches page 1 with
 * BODY_PAGE_SIZE results and delivers it on the main thread. getAutoScroller builds a
 * TotalSearchAutoLoadScroller whose load fetches later pages and appends each one to the view,
 * starting from page 2. Page 1 is therefore expected to come from search, and the scroller
 * continues after it. Both paths go through total, which forwards straight to SearchService.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.base.scroller.TotalSearchAutoLoadScroller;
import com.kakao.playball.base.scroller.predicate.LinearLayoutManagerLoadPredicate;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.search.SearchResult;
import com.kakao.playball.ui.search.total.TotalFragmentView;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

public class SearchProvider {

    /**
     * Results per page, used both for the first page in search and for every page the scroller
     * loads.
     */
    public static final int BODY_PAGE_SIZE = 20;
    public static final int FIRST_PAGE = 1;

    public Scheduler scheduler;
    public SearchService searchService;

    public SearchProvider(@NonNull SearchService searchService, @NonNull Scheduler scheduler) {
        this.searchService = searchService;
        this.scheduler = scheduler;
    }

    public TotalSearchAutoLoadScroller getAutoScroller(@NonNull String keyword, @NonNull TotalFragmentView view, @NonNull  CompositeDisposable subscription) {

        // The predicate is built from the view's LinearLayoutManager, so the view must return its
        // layout manager when this is called.
        LinearLayoutManagerLoadPredicate predicate = new LinearLayoutManagerLoadPredicate(view.getLinearLayoutManager());

        final TotalSearchAutoLoadScroller totalSearchAutoLoadScroller = new TotalSearchAutoLoadScroller(predicate, scheduler, subscription) {

            @Override
            public Single<SearchResult> load(String query, int page, int size) {
                // load receives (query, page, size) but total takes (query, size, page), so the
                // arguments are reordered here to reach the right parameters.
                return total(query, size, page);
            }

            @Override
            public void onSuccess(String query, int size, int page, @NonNull List<ClipLink> responses, Long total) {
                // Only the clip list is appended to the view; the query, paging values and total
                // count are not used.
                view.addItems(responses);
            }

            @Override
            public void onFailed(int nextPage, @NonNull Throwable throwable) {
                // Page-load failures are only logged; the view is not told about them.
                Timber.d(throwable, throwable.getMessage());
            }

            @Override
            public void onShowLoading() {
                view.bottomShowLoading();
            }

            @Override
            public void onHideLoading() {
                view.bottomHideLoading();
            }
        };

        // Starts the scroller at page 2 (FIRST_PAGE + 1) because search already fetched page 1, so
        // the scroller's first load asks for page 2 with 20 results.
        return totalSearchAutoLoadScroller.setQuery(keyword, FIRST_PAGE + 1, SearchProvider.BODY_PAGE_SIZE);
    }


    /**
     * Fetches page 1 on the scheduler and returns the Disposable so the caller can cancel it.
     */
    public Disposable search(@NonNull String keyword, @NonNull Consumer<SearchResult> success, @NonNull Consumer<Throwable> failed) {
        return total(keyword, BODY_PAGE_SIZE, FIRST_PAGE)
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, failed);
    }


    /**
     * Returns the request without any scheduler applied; search adds threading itself, and the
     * scroller is given the scheduler and subscription when it is built.
     */
    public Single<SearchResult> total(@NonNull String query, int size, int page) {
        return searchService.total(query, size, page);
    }


}
