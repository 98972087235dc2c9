/*
 * Loads subscription list pages through the AutoLoadScroller cycle using page and size only.
 * subscription() resets paging to FIRST_PAGE (1) and BODY_PAGE_SIZE (20) and fetches the first
 * page at once. Later pages follow approved forward scrolls, and each request's Disposable joins
 * the shared CompositeDisposable.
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

public abstract class SubscribeAutoLoadScroller<T> extends AutoLoadScroller<T> {
    public CompositeDisposable subscriptions;
    public static final int FIRST_PAGE = 1;
    public static final int BODY_PAGE_SIZE = 20;

    public SubscribeAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                     @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                     @NonNull CompositeDisposable subscriptions) {
        super(loadPredicate, scheduler);
        this.subscriptions = subscriptions;
    }

    public abstract Single<Paginated<T>> load(int page, int size);

    /**
     * Leaves param and isLast untouched; isLast changes only when the first new response arrives.
     */
    private SubscribeAutoLoadScroller<T> setSubscribe(int firstPage, int size) {
        this.firstPage = firstPage;
        this.page = firstPage;
        this.size = size;

        return this;
    }

    public void subscription() {
        setSubscribe(FIRST_PAGE, BODY_PAGE_SIZE);
        // Runs after the reset so the request uses page 1 rather than whatever page the previous
        // run reached.
        onLoad();
    }

    @Override
    public void onLoad() {
        subscriptions.add(process(load(page, size)));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
