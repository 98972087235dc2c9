/*
 * Loads a channel's home video pages, each a VideoLinks result holding live links and clip links,
 * with its own copy of the scroll-triggered paging cycle rather than AutoLoadScroller.
 * loadChannelVideos resets the paging fields through setChannel and starts the first load. Forward
 * scrolls approved by the LoadPredicate load later pages until a response reports no more. process
 * subscribes on the injected scheduler, delivers on the main thread, stores the Disposable in the
 * shared CompositeDisposable, and counts successful pages in index, which is passed to onFailed.
 */
package com.kakao.playball.base.scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.base.scroller.predicate.LoadPredicate;
import com.kakao.playball.common.sort.ClipLinkSortType;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.domain.model.channel.VideoLinks;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ChannelHomeAutoLoadScroller extends RecyclerView.OnScrollListener {

    public String param;
    public int firstPage;
    public int page;
    public int size;
    public ClipLinkSortType clipLinkSortType;
    public boolean isLast;
    public LoadPredicate loadPredicate;
    public Scheduler scheduler;
    public CompositeDisposable subscriptions;
    /**
     * Counts successful responses since construction; setChannel does not reset it.
     */
    public int index;

    public AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Resets page to firstPage but leaves isLast and index unchanged.
     */
    public ChannelHomeAutoLoadScroller setChannel(String channelId, int firstPage, int size, ClipLinkSortType clipLinkSortType) {
        this.firstPage = firstPage;
        this.page = firstPage;
        this.size = size;
        this.param = channelId;
        this.clipLinkSortType = clipLinkSortType;
        return this;
    }

    public ChannelHomeAutoLoadScroller(@NonNull LoadPredicate loadPredicate,
                                       @IOScheduler.ApiScheduler @NonNull Scheduler scheduler,
                                       @NonNull CompositeDisposable subscriptions) {
        this.loadPredicate = loadPredicate;
        this.scheduler = scheduler;
        this.subscriptions = subscriptions;
    }

    public void loadChannelVideos(@NonNull String channelId, int firstPage, int size, @NonNull ClipLinkSortType clipLinkSortType) {
        setChannel(channelId, firstPage, size, clipLinkSortType)
                .onLoad();
    }

    public abstract void onSuccess(String param, int firstPage, int page, @NonNull List<LiveLink> liveLinks, @NonNull List<ClipLink> clipLinks);

    public abstract void onFailed(int index, Throwable throwable);

    public abstract void onShowLoading();

    public abstract void onHideLoading();

    public abstract Single<VideoLinks> load(String channelId, int page, int size, ClipLinkSortType clipLinkSortType);

    public void onLoad() {
        subscriptions.add(process(load(param, page, size, clipLinkSortType)));
    }

    public Disposable process(Single<VideoLinks> single) {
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
                        (videoLinks) -> {
                            this.onHideLoading();
                            isLast = !videoLinks.getHasMore();
                            this.onSuccess(param, firstPage, page, videoLinks.getLiveLinkList(), videoLinks.getClipLinkList());
                            // page and index advance only here, after onSuccess has received the
                            // page just fetched. A failure keeps both, so the next load repeats
                            // the same page.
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
        // Only forward scrolling on either axis can trigger a load. isLoading is set before onLoad
        // so that further scroll events during setup start nothing.
        if ((dy > 0 || dx > 0) && !isLoading.get() && !isLast) {
            if (loadPredicate.call()) {
                isLoading.set(true);
                onLoad();
            }
        }
    }

}
