/*
 * Declares the binding for RewardEmoticonDownloadProvider, built from a SimpleRequestService, the
 * scheduler qualified as ApiScheduler, and a CompositeDisposable supplied by the graph.
 */
package com.kakao.playball.internal.di.module;

import androidx.annotation.NonNull;

import com.kakao.playball.api.SimpleRequestService;
import com.kakao.playball.internal.di.annotation.IOScheduler;
import com.kakao.playball.provider.RewardEmoticonDownloadProvider;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

@dagger.Module
public class RewardEmoticonDownloadModule {
    /**
     * Singleton scope means the owning component reuses one provider; the NonNull marks are
     * annotations only and do no runtime check.
     */
    @Provides
    @Singleton
    public RewardEmoticonDownloadProvider provideRewardEmoticonDownload(
            @NonNull SimpleRequestService simpleRequestService,
            @NonNull @IOScheduler.ApiScheduler Scheduler apiScheduler,
            @NonNull CompositeDisposable subscription) {
        return new RewardEmoticonDownloadProvider(simpleRequestService, apiScheduler, subscription);
    }

}
