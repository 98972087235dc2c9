/*
 * Dagger bindings for the player fragment. They build one PlayerFragmentPresenterImpl per fragment
 * scope from application-level providers and preferences, then hand that same presenter to the
 * password and adult-check dialogs. Each provider reads the fragment through the weak reference
 * inherited from FragmentModule, so these bindings should only be resolved while the fragment is
 * still reachable.
 */
package com.kakao.playball.ui.player

import androidx.fragment.app.Fragment

import com.kakao.playball.common.kakao.KakaoOpenSDK
import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.preferences.TemporaryPref
import com.kakao.playball.provider.ChannelProvider
import com.kakao.playball.provider.ClipLinkProvider
import com.kakao.playball.provider.LiveLinkProvider
import com.kakao.playball.provider.SimpleRequestProvider
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.dialog.PlayballMessageDialog
import com.kakao.playball.ui.player.dialog.AdultCheckDialog
import com.kakao.playball.ui.player.dialog.InputPasswordDialog
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class PlayerFragmentModule(fragment: Fragment) : FragmentModule(fragment) {

    @PerFragment
    @Provides
    fun providePlayerPresenterImpl(
            setting: SettingPref, bus: Bus, liveLinkProvider: LiveLinkProvider,
            clipLinkProvider: ClipLinkProvider, channelProvider: ChannelProvider,
            userProvider: UserProvider, authPref: AuthPref, temporaryPref: TemporaryPref,
            subscription: CompositeDisposable, kakaoOpenSDK: KakaoOpenSDK, tracker: Tracker,
            simpleRequestProvider: SimpleRequestProvider): PlayerFragmentPresenterImpl {

        // Throws NullPointerException if the weak reference yields null, so injection fails at
        // once rather than building a presenter without its fragment.
        return PlayerFragmentPresenterImpl(fragmentWeakReference.get() ?: throw NullPointerException(), setting,
                bus, liveLinkProvider, clipLinkProvider, channelProvider, userProvider, authPref,
                temporaryPref, subscription, kakaoOpenSDK, tracker, simpleRequestProvider)
    }

    @PerFragment
    @Provides
    fun provideInputPasswordDialog(presenter: PlayerFragmentPresenterImpl): InputPasswordDialog {
        // Unlike the presenter binding, a missing fragment does not throw here; the dialog simply
        // receives a null context.
        return InputPasswordDialog(fragmentWeakReference.get()?.context, presenter)
    }

    @PerFragment
    @Provides
    fun provideAdultCheckDialog(presenter: PlayerFragmentPresenterImpl): AdultCheckDialog {
        // Shares the scoped presenter instance with the password dialog, because both bindings are
        // @PerFragment within the same component.
        return AdultCheckDialog(fragmentWeakReference.get()?.context, presenter, 2)
    }

    @PerFragment
    @Provides
    fun providePlayballMessageDialog(): PlayballMessageDialog {
        return PlayballMessageDialog(fragmentWeakReference.get()?.context ?: throw NullPointerException())
    }
}
