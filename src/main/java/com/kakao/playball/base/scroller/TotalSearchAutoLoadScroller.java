/*
 * Binds a paged search query to the auto-loading scroller. setQuery stores the query, first page
 * and page size in inherited fields, and onLoad passes them to the subclass's load, wraps the
 * result with process, and adds the resulting Disposable to the shared CompositeDisposable.
 * setQuery must run before the first load, because onLoad reads param, page and size as they were
 * last set.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.search.SearchResult;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public abstract class TotalSearchAutoLoadScroller extends TotalAutoLoadScroller{
    public CompositeDisposable subscriptions;

    public abstract Single<SearchResult> load(String search, int page, int size);

    public TotalSearchAutoLoadScroller(@NonNull LoadPredicate predicate, @NonNull @IOScheduler.ApiScheduler Scheduler apiScheduler, @NonNull CompositeDisposable subscriptions) {
        super(predicate, apiScheduler);
        this.subscriptions = subscriptions;
    }

    @Override
    public void onLoad() {
        // Adding each load to the shared container lets its owner cancel pending requests by
        // clearing it.
        subscriptions.add(process(load(param, page, size)));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    /**
     * Page is reset to firstPage so that a new query restarts paging; this is returned for
     * chaining.
     */
    public TotalSearchAutoLoadScroller setQuery(String query, int firstPage, int pageSize) {
        this.firstPage = firstPage;
        page = firstPage;
        this.size = pageSize;
        this.param = query;
        return this;
    }

}
