/*
 * Loads a channel's clip pages through the AutoLoadScroller cycle, always asking for
 * ClipStatus.AVAILABLE clips in a chosen sort order. loadClip resets the paging fields and starts
 * the first request at once; later pages come from scroll events. Each request's Disposable goes
 * into the shared CompositeDisposable, so disposing it cancels pending loads. Every scroll event
 * also reports whether the item view is on top.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.common.sort.ClipLinkSortType;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.Paginated;
import com.kakao.playball.domain.model.clip.ClipStatus;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public abstract class ChannelClipListAutoLoadScroller<T> extends AutoLoadScroller<T> {
    public CompositeDisposable subscriptions;
    public ClipStatus status;
    public ClipLinkSortType clipLinkSortType;

    public ChannelClipListAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                           @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                           @NonNull CompositeDisposable subscriptions) {
        super(loadPredicate, scheduler);
        this.subscriptions = subscriptions;
    }

    public abstract Single<Paginated<T>> load(String channelId, int page, int size, ClipStatus status, ClipLinkSortType sortType);

    /**
     * Restarts paging at firstPage. isLast is left as it was, so scroll loading stays blocked
     * until the first new response sets it.
     */
    private ChannelClipListAutoLoadScroller<T> setChannel(String channelId, int firstPage, int size, ClipLinkSortType sortType) {
        this.clipLinkSortType = sortType;
        this.firstPage = firstPage;
        this.page = firstPage;
        this.size = size;
        this.param = channelId;
        this.status = ClipStatus.AVAILABLE;

        return this;
    }

    public void loadClip(@NonNull String channelId, int firstPage, int size, ClipLinkSortType sortType) {
        setChannel(channelId, firstPage, size, sortType).onLoad();
    }

    @Override
    public void onLoad() {
        // Reads the current fields at call time, so the page requested is whichever page process
        // last advanced to.
        subscriptions.add(process(load(param, page, size, status, clipLinkSortType)));
    }

    public abstract void onItemViewOnTop(boolean isItemViewOnTop);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onItemViewOnTop(loadPredicate.isItemViewOnTop());
    }
}
