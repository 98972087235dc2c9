/*
 * Loads the TV tab list through the AutoLoadScroller cycle, starting at page START_PAGE (2) with
 * BODY_PAGE_SIZE (20) items, while firstPage is reported as FIRST_PAGE (1). Each scroll event also
 * reports whether the item view is on top, and every request's Disposable joins the shared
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

/**
 * 다른 페이징과는 달리 첫데이터를 임의로 셋팅후 2페이지를 컨트롤하기위해 만들어짐
 * */
public abstract class HomeTVTabAutoLoadScroller<T> extends AutoLoadScroller<T>  {
    public static final int FIRST_PAGE = 1;
    public static final int BODY_PAGE_SIZE = 20;
    public static final int START_PAGE = 2;

    public CompositeDisposable subscriptions;

    public HomeTVTabAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                     @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                     @NonNull CompositeDisposable subscriptions) {
        super(loadPredicate, scheduler);
        this.subscriptions = subscriptions;
    }

    public abstract Single<Paginated<T>> load(int page, int size);
    public abstract void onItemViewOnTop(boolean isItemViewOnTop);

    /**
     * Because page starts at 2 while firstPage is 1, reqPage in onSuccess runs 2, 3 and so on, and
     * never equals firstPage.
     */
    public HomeTVTabAutoLoadScroller<T> setCurrentPageSize() {
        this.firstPage = FIRST_PAGE;
        this.page = START_PAGE;
        this.size = BODY_PAGE_SIZE;

        return this;
    }

    /**
     * The no-argument overload resets paging and fetches page 2 at once, without checking
     * isLoading.
     */
    public void load() {
        setCurrentPageSize().onLoad();
    }

    @Override
    public void onLoad() {
        subscriptions.add(process(load(page, size)));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onItemViewOnTop(loadPredicate.isItemViewOnTop());
    }

}
