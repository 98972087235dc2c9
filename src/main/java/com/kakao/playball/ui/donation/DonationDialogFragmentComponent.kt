/*
 * Declares the Dagger component that injects a DonationDialogFragment, taking shared bindings from
 * ApplicationComponent and the fragment-scoped ones from DonationDialogFragmentModule.
 */
package com.kakao.playball.ui.donation

import androidx.annotation.NonNull
import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.component.ApplicationComponent
import dagger.Component

@PerFragment
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [
        DonationDialogFragmentModule::class
    ]
)
interface DonationDialogFragmentComponent {
    fun inject(@NonNull donationDialogFragment: DonationDialogFragment)
}
