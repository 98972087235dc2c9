/*
 * Loads a channel's live list pages through the AutoLoadScroller cycle, filtered by a LiveStatus
 * that is passed to every page request. loadChannel resets paging for the channel and fetches
 * firstPage at once. Later pages come from approved forward scrolls with the same channel and
 * status, and each Disposable joins the shared CompositeDisposable.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.live.LiveStatus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public abstract class TVingAutoLoadScroller<T> extends AutoLoadScroller<T> {
    public CompositeDisposable subscriptions;
    public LiveStatus status;

    public TVingAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                 @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                 @NonNull CompositeDisposable subscriptions) {
        super(loadPredicate, scheduler);
        this.subscriptions = subscriptions;
    }

    public abstract Single<Paginated<T>> load(String channelId, int page, int size, LiveStatus status);

    /**
     * Resets page to firstPage. isLast keeps its old value until the first response for the new
     * channel sets it.
     */
    private TVingAutoLoadScroller<T> setChannel(String channelId, int firstPage, int size, LiveStatus status) {
        this.firstPage = firstPage;
        this.page = firstPage;
        this.size = size;
        this.param = channelId;
        this.status = status;

        return this;
    }

    public void loadChannel(@NonNull String channelId, int firstPage, int size, @NonNull LiveStatus status) {
        setChannel(channelId, firstPage, size, status).onLoad();
    }

    @Override
    public void onLoad() {
        // Reads param, page, size and status at call time, so a later loadChannel changes what
        // subsequent scroll loads ask for.
        subscriptions.add(process(load(param, page, size, status)));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
