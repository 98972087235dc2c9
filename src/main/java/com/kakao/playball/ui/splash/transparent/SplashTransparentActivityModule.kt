/*
 * Dagger module that supplies the transparent splash screen's presenter. It passes the activity to
 * ActivityModule and builds the implementation from dependencies resolved elsewhere in the graph.
 */
package com.kakao.playball.ui.splash.transparent

import androidx.appcompat.app.AppCompatActivity
import com.kakao.playball.common.Foreground
import com.kakao.playball.internal.di.annotation.PerActivity
import com.kakao.playball.internal.di.module.base.ActivityModule
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.provider.VarProvider
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@Module
class SplashTransparentActivityModule(activityWeakReference: AppCompatActivity) : ActivityModule(activityWeakReference) {
    /**
     * Scoped per activity, so every injection within one activity shares one presenter instance
     * and its CompositeDisposable.
     */
    @PerActivity
    @Provides
    fun provideSplashTransparentActivityPresenter(varProvider: VarProvider,
                                                  subscription: CompositeDisposable,
                                                  settingPref: SettingPref,
                                                  foreground: Foreground): SplashTransparentActivityPresenter {
        return SplashTransparentActivityPresenterImpl(varProvider, subscription, settingPref, foreground)
    }
}
