/*
 * Holds the featured-service client and the API scheduler and offers one call that fetches the
 * on-air subscription channel state, subscribing on that scheduler and handing the Boolean result
 * or the error to the callbacks on the Android main thread. The returned Disposable lets the
 * caller cancel the request.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.kakao.playball.api.v1.FeaturedService;
import com.kakao.playball.internal.di.annotation.IOScheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HomeProvider {

    /**
     * Paging constants for callers; no method in this class reads them.
     */
    public static final int FIRST_PAGE = 1;
    public static final int BODY_PAGE_SIZE = 20;
    public FeaturedService featuredService;
    public Scheduler scheduler;

    public HomeProvider(@NonNull FeaturedService featuredService,
                        @IOScheduler.ApiScheduler @NonNull Scheduler scheduler) {
        this.featuredService = featuredService;
        this.scheduler = scheduler;
    }

    @NonNull
    public Disposable getSubscriptionOnAirChannels(@NonNull Consumer<Boolean> consumer,
                                                   @NonNull Consumer<Throwable> errorConsumer) {
        return featuredService.getOnAirSubscriptionChannels()
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }
}
