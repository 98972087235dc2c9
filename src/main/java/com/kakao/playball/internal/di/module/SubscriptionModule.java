/*
 * Provides a new, empty CompositeDisposable on every request, because the method carries no scope
 * annotation.
 */
package com.kakao.playball.internal.di.module;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@dagger.Module
public class SubscriptionModule {
    @Provides
    public CompositeDisposable provideCompositeSubscription() {
        return new CompositeDisposable();
    }
}
