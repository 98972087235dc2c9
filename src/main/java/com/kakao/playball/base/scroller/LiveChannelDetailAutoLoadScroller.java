/*
 * Loads pages of ClipLink items through an AutoLoadScroller subclass that starts at a page given
 * to the constructor and shows no loading indicator. It declares its own page, size, param,
 * scheduler, isLast, loadPredicate and isLoading fields, which hide the inherited ones. It also
 * overrides both onScrolled and process, so the whole load cycle reads and writes these fields. A
 * load starts when a forward scroll finds the item view on top.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.clip.ClipLink;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LiveChannelDetailAutoLoadScroller extends AutoLoadScroller<ClipLink> {
    public CompositeDisposable subscriptions;
    public int page;
    public int size;
    public String param;
    public Scheduler scheduler;
    public boolean isLast;
    public LoadPredicate loadPredicate;

    public AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * firstPage is the inherited field and page is this class's own, and both are set to loadPage,
     * so the first request and its onSuccess report use loadPage.
     */
    public LiveChannelDetailAutoLoadScroller(@NonNull LoadPredicate loadPredicate, @NonNull Scheduler scheduler, CompositeDisposable subscriptions, int loadPage) {
        super(loadPredicate, scheduler);
        this.scheduler = scheduler;
        this.loadPredicate = loadPredicate;
        this.subscriptions = subscriptions;
        this.firstPage = loadPage;
        this.page = loadPage;
    }

    public abstract Single<Paginated<ClipLink>> load(int page);

    @Override
    public void onLoad() {
        subscriptions.add(process(load(page)));
    }

    @Override
    public void onShowLoading(int reqPage) {
        //해당 페이징은 하단 진단표시가 필요없음
    }

    @Override
    public void onHideLoading(int reqPage) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if ((dy > 0 || dx > 0) && !isLoading.get() && !isLast) {
            // Unlike the base class, the trigger is isItemViewOnTop rather than call.
            if (loadPredicate.isItemViewOnTop()) {
                isLoading.set(true);
                onLoad();
            }
        }
    }

    @Override
    public Disposable process(Single<Paginated<ClipLink>> single) {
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
                    // Advances this class's page after onSuccess reports the fetched page. On
                    // error it stays unchanged, so the next load repeats that page.
                    page++;
                    isLoading.set(false);
                }, (throwable) -> {
                    onHideLoading(page);
                    onFailed(throwable);
                    isLoading.set(false);
                });
    }
}
