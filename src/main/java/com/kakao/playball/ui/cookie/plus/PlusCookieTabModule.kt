/*
 * Dagger module that creates the presenter for the plus cookie tab. It passes in the fragment's
 * context and the executor qualified as the API scheduler, which the presenter uses for paged
 * fetches.
 */
package com.kakao.playball.ui.cookie.plus

import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.provider.ChannelProvider
import com.kakao.playball.provider.CookieProvider
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.tracking.Tracker
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor

@Module
class PlusCookieTabModule(private val fragment: PlusCookieTabFragment) : FragmentModule(fragment) {

    @PerFragment
    @Provides
    fun providePresenter(
            cookieProvider: CookieProvider,
            userProvider: UserProvider,
            channelProvider: ChannelProvider,
            tracker: Tracker,
            bus: Bus,
            @IOScheduler.ApiScheduler executor: Executor): PlusCookiePresenterImpl {
        // context!! throws if the fragment is not attached to a context when the presenter is
        // first provided.
        return PlusCookiePresenterImpl(fragment.context!!, cookieProvider, userProvider, channelProvider, tracker,
                bus, executor)
    }
}
