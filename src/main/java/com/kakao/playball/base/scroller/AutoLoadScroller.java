/*
 * Loads a RecyclerView list page by page: a forward scroll that the LoadPredicate approves calls
 * the subclass's onLoad, which hands a Single of one page to process. process runs that Single on
 * the injected scheduler, delivers the result on the Android main thread, and maps the outcome to
 * the show/hide, success and failure callbacks. Three pieces of state are shared across calls:
 * page, which advances only after a successful page; isLast, derived from hasMore; and isLoading,
 * which blocks a second load while one runs.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.domain.model.Paginated;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RecyclerView의 스크롤 상태를 감지하여 목록 Item View가 화면의 하단에 보일 때 페이지를 로드한다.
 * 로드가 시작하면 {@link #onShowLoading(int)} , 로드가 종료하면 {@link #onHideLoading(int)} 가 호출된다.
 * 페이지 로드가 성공하면 {@link #onSuccess(String, int, int, List, Long)} , 실패하면 {@link #onFailed(Throwable)}를
 * 호출한다.
 * onScrolled - onLoad - subscriptions - process 순으로 호출
 */
public abstract class AutoLoadScroller<T> extends RecyclerView.OnScrollListener {

    public int page;
    public int size;
    public String param;
    public int firstPage;
    public Scheduler scheduler;
    public boolean isLast;
    public LoadPredicate loadPredicate;

    /**
     * Set before onLoad and again when the request is issued, and cleared after success or
     * failure.
     */
    public AtomicBoolean isLoading = new AtomicBoolean(false);

    public AutoLoadScroller(@NonNull LoadPredicate loadPredicate, @NonNull Scheduler scheduler) {
        this.loadPredicate = loadPredicate;
        this.scheduler = scheduler;
    }

    public abstract void onLoad();

    public abstract void onShowLoading(int reqPage);

    public abstract void onHideLoading(int reqPage);

    public abstract void onFailed(Throwable throwable);

    public abstract void onSuccess(String param, int firstPage, int reqPage, @NonNull List<T> items, Long totalCount);

    public Disposable process(Single<Paginated<T>> single) {
        return single
                .toFlowable()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest((l) -> {
                    isLoading.set(true);
                    onShowLoading(page);
                })
                .subscribe((paginated) -> {
                    this.onHideLoading(page);
                    this.isLast = !paginated.getHasMore();
                    this.onSuccess(param, firstPage, page, paginated.getList(), paginated.getTotalCount());
                    // Incremented after onSuccess, so the callback receives the page just fetched.
                    // With firstPage 1 it reports 1, and the next load asks for 2. The error path
                    // leaves page as it is, so the next load repeats that page.
                    page++;
                    isLoading.set(false);
                }, (throwable) -> {
                    onHideLoading(page);
                    onFailed(throwable);
                    isLoading.set(false);
                });
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if ((dy > 0 || dx > 0) && !isLoading.get() && !isLast) {
            if (loadPredicate.call()) {
                isLoading.set(true);
                onLoad();
            }
        }
    }
}
