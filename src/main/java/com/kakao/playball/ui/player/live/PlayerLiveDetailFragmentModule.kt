/*
 * Dagger bindings for the live detail fragment: one presenter per fragment scope, built from the
 * bus, chat module, user provider, auth preferences and a disposable container, plus a message
 * dialog.
 */
package com.kakao.playball.ui.player.live

import androidx.fragment.app.Fragment

import com.kakao.playball.internal.di.annotation.PerFragment
import com.kakao.playball.internal.di.module.base.FragmentModule
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.provider.UserProvider
import com.kakao.playball.ui.dialog.PlayballMessageDialog
import com.kakao.playball.ui.player.live.chatting.module.Chat
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class PlayerLiveDetailFragmentModule(fragment: Fragment) : FragmentModule(fragment) {

    @PerFragment
    @Provides
    fun provideLiveDetailFragmentPresenter(bus: Bus, chat: Chat,
                                            userProvider: UserProvider, authPref: AuthPref,
                                            subscription: CompositeDisposable)
            : PlayerLiveDetailFragmentPresenter {

        // Exposed as the abstract presenter type; throws NullPointerException when the fragment is
        // no longer reachable through the weak reference.
        return PlayerLiveDetailFragmentPresenterImpl(
                fragmentWeakReference.get() ?: throw NullPointerException(),
                bus, chat, userProvider, authPref, subscription)
    }

    @PerFragment
    @Provides
    fun providePlayballMessageDialog(): PlayballMessageDialog {
        // Needs the fragment's context; a missing fragment or context throws at injection time.
        return PlayballMessageDialog(fragmentWeakReference.get()?.context ?: throw NullPointerException())
    }
}
