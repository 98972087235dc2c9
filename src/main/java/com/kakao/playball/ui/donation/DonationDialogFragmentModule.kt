/*
 * Provides the donation dialog's fragment-scoped objects. Both providers read the fragment through
 * fragmentWeakReference and use `!!`, so they throw NullPointerException if the fragment is gone
 * or, for the dialog, has no context.
 */
package com.kakao.playball.ui.donation

import androidx.fragment.app.Fragment
import com.kakao.playball.internal.di.annotation.IOScheduler
import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.provider.DonationProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.dialog.PlayballMessageDialog
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

@Module
class DonationDialogFragmentModule(fragment: Fragment) : FragmentModule(fragment) {

    @PerFragment
    @Provides
    fun providePlayballMessageDialog() = PlayballMessageDialog(fragmentWeakReference.get()?.context!!)

    @PerFragment
    @Provides
    internal fun providerDonationDialogFragmentPresenterImpl(
        donationProvider: DonationProvider,
        subscription: CompositeDisposable,
        @IOScheduler.ApiScheduler scheduler: Scheduler,
        tracker: Tracker
    ) = com.kakao.playball.ui.donation.DonationDialogFragmentPresenterImpl(
        fragmentWeakReference.get()!!,
        donationProvider,
        subscription,
        scheduler,
        tracker
    )
}
