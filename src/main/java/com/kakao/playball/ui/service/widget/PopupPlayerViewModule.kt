/*
 * Dagger module built around one PopupPlayerView that hands the view back out and builds its
 * presenter from application-wide bindings.
 */
package com.kakao.playball.ui.service.widget

import com.kakao.playball.internal.di.annotation.PerView
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.provider.ClipLinkProvider
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

@Module
class PopupPlayerViewModule (view : PopupPlayerView) {
    /**
     * Held weakly so the module does not keep the view alive.
     */
    val viewWeakReference : WeakReference<PopupPlayerView> = WeakReference(view)

    @Provides
    internal fun providePopupPlayerView() : PopupPlayerView {
        // Throws NullPointerException if the view has been collected before it is requested.
        return viewWeakReference.get()!!
    }

    /**
     * PerView scope means each component creates at most one presenter.
     */
    @PerView
    @Provides
    internal fun providePopupPlayerViewPresenter(bus: Bus, settingPref: SettingPref, subscription: CompositeDisposable, clipLinkProvider: ClipLinkProvider): PopupPlayerViewPresenter
                    = PopupPlayerViewPresenter(bus, settingPref, subscription, clipLinkProvider)
}
