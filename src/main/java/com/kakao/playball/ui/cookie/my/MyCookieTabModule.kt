/*
 * Dagger module that builds the cookie tab presenter from three providers and a
 * CompositeDisposable. Scoping it with @PerFragment gives one presenter instance per fragment
 * component.
 */
package com.kakao.playball.ui.cookie.my

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.provider.ChannelProvider
import com.kakao.playball.provider.CookieProvider
import com.kakao.playball.provider.UserProvider

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class MyCookieTabModule(fragment: MyCookieTabFragment) : FragmentModule(fragment) {

    /**
     * The presenter disposes the injected CompositeDisposable in onDestroy, so if the graph shared
     * that container beyond this fragment, other work in it would be cancelled too.
     */
    @Provides
    @PerFragment
    fun providePresenter(cookieProvider: CookieProvider,
                         userProvider: UserProvider,
                         channelProvider: ChannelProvider,
                         compositeDisposable: CompositeDisposable): MyCookieTabPresenterImpl {
        return MyCookieTabPresenterImpl(cookieProvider,
                userProvider,
                channelProvider,
                compositeDisposable)
    }

}
