/*
 * Loads category pages through the AutoLoadScroller cycle, passing the category as the first
 * argument of load with a page size of BODY_PAGE_SIZE (20). Both category and search reset paging
 * and start a load immediately, and each request's Disposable joins the shared
 * CompositeDisposable.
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

public abstract class HomeCategoryAutoLoadScroller<T> extends AutoLoadScroller<T> {
    public CompositeDisposable subscriptions;
    public static final int FIRST_PAGE = 1;
    public static final int BODY_PAGE_SIZE = 20;

    public HomeCategoryAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                        @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                        @NonNull CompositeDisposable subscriptions) {
        super(loadPredicate, scheduler);
        this.subscriptions = subscriptions;
    }

    public abstract Single<Paginated<T>> load(String channelId, int page, int size);

    /**
     * Paging starts at page 2 and reports firstPage 2, so the first callback gets reqPage 2, equal
     * to firstPage.
     */
    public HomeCategoryAutoLoadScroller<T> setCategory(String category) {
        this.firstPage = 2;
        this.page = 2;
        this.size = BODY_PAGE_SIZE;
        this.param = category;

        return this;
    }

    public void category(String category) {
        setCategory(category).onLoad();
    }

    /**
     * Restarts from page 2 with the category already stored in param.
     */
    public void search() {
        setCategory(param).onLoad();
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
