/*
 * Loads search result pages through the AutoLoadScroller cycle, sending the query as the first
 * argument of load. The search overloads reset paging and fetch the first page at once, by default
 * from FIRST_PAGE (1) with BODY_PAGE_SIZE (20) items. Later pages come from approved forward
 * scrolls, and each Disposable joins the shared CompositeDisposable.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.Paginated;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public abstract class SearchAutoLoadScroller<T> extends AutoLoadScroller<T> {
    public CompositeDisposable subscriptions;
    public static final int FIRST_PAGE = 1;
    public static final int BODY_PAGE_SIZE = 20;

    public SearchAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                  @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                  @NonNull CompositeDisposable subscriptions) {
        super(loadPredicate, scheduler);
        this.subscriptions = subscriptions;
    }

    public abstract Single<Paginated<T>> load(String channelId, int page, int size);

    public SearchAutoLoadScroller<T> setQuery(String query, int firstPage, int size) {
        this.firstPage = firstPage;
        this.page = firstPage;
        this.size = size;
        this.param = query;

        return this;
    }

    public void search(String query) {
        setQuery(query, FIRST_PAGE, BODY_PAGE_SIZE).onLoad();
    }

    /**
     * Lets the caller choose the starting page and size; the first onSuccess then reports reqPage
     * equal to firstPage.
     */
    public void search(String query, int firstPage, int size) {
        setQuery(query, firstPage, size).onLoad();
    }

    /**
     * Reruns the stored query from page 1 with the default size.
     */
    public void search() {
        setQuery(param, FIRST_PAGE, BODY_PAGE_SIZE).onLoad();
    }

    @Override
    public void onLoad() {
        subscriptions.add(process(load(param, page, size)));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
