/*
 * Fetches PlayingInfo for a UUID, running the request on the injected scheduler and passing the
 * result or the error to the callbacks on the Android main thread, with the returned Disposable
 * used to cancel it.
 */
package com.kakao.playball.provider;

import androidx.annotation.NonNull;

import com.kakao.playball.api.v1.KlimtApiService;
import com.kakao.playball.domain.model.PlayingInfo;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class KlimtApiProvider {

    public KlimtApiService klimtApiService;
    public Scheduler scheduler;

    /**
     * Unlike the other providers here, the scheduler parameter has no ApiScheduler qualifier, so
     * the caller decides which one is used.
     */
    public KlimtApiProvider(@NonNull KlimtApiService klimtApiService,
                            @NonNull Scheduler scheduler) {
        this.klimtApiService = klimtApiService;
        this.scheduler = scheduler;
    }

    @NonNull
    public Disposable loadPlayingInfo(@NonNull String uuid, @NonNull Consumer<PlayingInfo> consumer,
                                   @NonNull Consumer<Throwable> errorConsumer) {
        return klimtApiService.getPlayingInfo(uuid).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, errorConsumer);
    }
}
