/*
 * Dagger module that gives each fragment scope a single presenter, built from the fragment's
 * context, the cookie provider and the executor marked as the API scheduler.
 */
package com.kakao.playball.ui.cookie.history

import android.content.Context

import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.provider.CookieProvider

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor

@Module
public class CookieHistoryModule(val fragment: CookieHistoryTabFragment) : FragmentModule(fragment) {
    /**
     * The fragment must already be attached when this runs, because context!! throws if the
     * fragment has no context yet.
     */
    @PerFragment
    @Provides
    public fun providePresenter(cookieProvider: CookieProvider,
                                @IOScheduler.ApiScheduler apiScheduler: Executor): CookieHistoryPresenterImpl =
            CookieHistoryPresenterImpl(fragment.context!!, cookieProvider, apiScheduler)
}
