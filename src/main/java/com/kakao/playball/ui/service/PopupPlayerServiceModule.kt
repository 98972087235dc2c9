/*
 * This Dagger module builds the presenter for the popup player service and hands its Service up to
 * ServiceModule. Dagger fills every parameter of the provider method from the component graph,
 * including the qualified application context and the default IO scheduler. It returns one
 * PopupPlayerServicePresenterImpl per service component.
 */
package com.kakao.playball.ui.service

import android.app.Service
import android.content.Context

import com.kakao.playball.common.delegator.GoogleAdidDeletator
import com.kakao.playball.internal.di.annotation.ApplicationContext
import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.internal.di.annotation.PerService
import com.kakao.playball.internal.di.module.base.ServiceModule
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.preferences.DebugPref
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.provider.AdRequestProvider
import com.kakao.playball.provider.ClipLinkProvider
import com.kakao.playball.provider.KlimtApiProvider
import com.kakao.playball.provider.LiveLinkProvider
import com.kakao.playball.provider.SimpleRequestProvider
import com.kakao.playball.reporter.CrashReporter
import com.kakao.playball.tracking.Tracker
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

@Module
class PopupPlayerServiceModule(service: Service) : ServiceModule(service) {

    @Provides
    @PerService
    fun providePopupPlayerServicePresenterImpl(@ApplicationContext context: Context, @IOScheduler.DefaultIOScheduler defaultScheduler: Scheduler, settingPref: SettingPref,
                                               debugPref: DebugPref, bus: Bus, liveLinkProvider: LiveLinkProvider, clipLinkProvider: ClipLinkProvider,
                                               adRequestProvider: AdRequestProvider, klimtApiProvider: KlimtApiProvider,
                                               simpleRequestProvider: SimpleRequestProvider, googleAdidDeletator: GoogleAdidDeletator,
                                               authPref: AuthPref, subscription: CompositeDisposable, crashReporter: CrashReporter, tracker: Tracker): PopupPlayerServicePresenterImpl {
        // Arguments are passed by position, so their order must follow the presenter constructor's
        // parameter list exactly.
        return PopupPlayerServicePresenterImpl(context, defaultScheduler, settingPref, debugPref, bus, liveLinkProvider, clipLinkProvider,
                adRequestProvider, klimtApiProvider, simpleRequestProvider, googleAdidDeletator, authPref, subscription, crashReporter, tracker)
    }
}
