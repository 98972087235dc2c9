/*
 * Dagger module that provides the rank screen presenters, each scoped per fragment so one instance
 * is shared within a component. The fan and player presenters receive the donation provider, a
 * disposable container, the API scheduler and the tracker. They also receive the fragment, read
 * from fragmentWeakReference at the moment they are provided.
 */
package com.kakao.playball.ui.player.live.rank

import androidx.fragment.app.Fragment

import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.provider.DonationProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragmentPresenter
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragmentPresenterImpl
import com.kakao.playball.ui.player.live.rank.player.PlayerRankFragmentPresenter
import com.kakao.playball.ui.player.live.rank.player.PlayerRankFragmentPresenterImpl

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

@Module
class RankFragmentModule(fragment: Fragment): FragmentModule(fragment) {

    /**
     * Needs only the tracker, since this presenter just forwards tracking events.
     */
    @PerFragment
    @Provides
    internal fun provideRankFragmentPresenter(tracker: Tracker): RankFragmentPresenter {
        return RankFragmentPresenterImpl(tracker)
    }

    @PerFragment
    @Provides
    internal fun provideFanRankFragmentPresenter(donation: DonationProvider,
                                        subscription: CompositeDisposable,
                                        @IOScheduler.ApiScheduler scheduler: Scheduler,
                                        tracker: Tracker): FanRankFragmentPresenter {
        // The presenter accepts a nullable fragment, so when no fragment comes back here loadFirst
        // skips the request and only hides loading.
        return FanRankFragmentPresenterImpl(fragmentWeakReference.get(), donation, subscription, scheduler, tracker)
    }

    @PerFragment
    @Provides
    internal fun providePlayerRankFragmentPresenter(donation: DonationProvider,
                                           subscription: CompositeDisposable,
                                           @IOScheduler.ApiScheduler scheduler: Scheduler,
                                           tracker: Tracker): PlayerRankFragmentPresenter {
        return PlayerRankFragmentPresenterImpl(fragmentWeakReference.get(), donation, subscription, scheduler, tracker)
    }
}
