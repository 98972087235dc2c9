/*
 * Provides one CookieBoxPresenterImpl per activity scope, built from the activity held in the base
 * module's weak reference and the injected AuthPref; the !! throws if that activity has already
 * been collected.
 */
package com.kakao.playball.ui.cookie

import androidx.appcompat.app.AppCompatActivity

import com.kakao.playball.internal.di.annotation.PerActivity
import com.kakao.playball.internal.di.module.base.ActivityModule
import com.kakao.playball.preferences.AuthPref

import dagger.Module
import dagger.Provides

@Module
class CookieBoxModule(activity: AppCompatActivity) : ActivityModule(activity) {

    @PerActivity
    @Provides
    fun provideCookieBoxPresenter(authPref: AuthPref): CookieBoxPresenterImpl {
        return CookieBoxPresenterImpl(activityWeakReference.get()!! as AppCompatActivity, authPref)
    }
}
