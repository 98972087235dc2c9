/*
 * Loads pages of clip links from a SearchResult with its own copy of the scroll-triggered paging
 * cycle rather than AutoLoadScroller. The abstract onLoad starts each load. process runs a
 * Single<SearchResult> on the injected scheduler and delivers it on the main thread. It takes
 * hasMore, the item list and the total count from the result's clip link list, and counts
 * successful pages in index, which is passed to onFailed. Forward scrolls approved by the
 * LoadPredicate trigger further loads while none is running and isLast is false.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.search.SearchResult;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TotalAutoLoadScroller extends RecyclerView.OnScrollListener {

    public String param;
    public int firstPage;
    public int page;
    public int size;
    public boolean isLast;
    public LoadPredicate loadPredicate;
    public Scheduler scheduler;
    /**
     * Counts successful responses since construction and is never reset in this class.
     */
    public int index;

    public AtomicBoolean isLoading = new AtomicBoolean(false);

    public TotalAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                 @NonNull Scheduler scheduler) {
        this.loadPredicate = loadPredicate;
        this.scheduler = scheduler;
    }

    public abstract void onSuccess(String param, int firstPage, int page, @NonNull List<ClipLink> items, Long totalCount);

    public abstract void onFailed(int index, Throwable throwable);

    public abstract void onShowLoading();

    public abstract void onHideLoading();

    public abstract void onLoad();

    public Disposable process(Single<SearchResult> single) {
        return single
                .toFlowable()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnRequest((l) -> {
                    isLoading.set(true);
                    onShowLoading();
                })
                .doOnError((throwable) -> {
                    onHideLoading();
                    isLoading.set(false);
                })
                .doOnTerminate(() -> {
                    onHideLoading();
                    isLoading.set(false);
                })
                .subscribe(
                        (result) -> {
                            this.onHideLoading();
                            isLast = !result.getClipLinkList().getHasMore();
                            this.onSuccess(param, firstPage, page, result.getClipLinkList().getList(), result.getClipLinkList().getTotalCount());
                            // page advances after onSuccess receives the fetched page. With page
                            // 1, the callback reports 1 and the next load asks for 2.
                            page++;
                            index++;
                            isLoading.set(false);
                        }, (throwable) -> {
                            onHideLoading();
                            onFailed(index, throwable);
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
