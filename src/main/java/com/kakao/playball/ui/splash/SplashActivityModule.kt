/*
 * Dagger module for the splash activity that supplies a message dialog tied to the activity and
 * the splash presenter, each created once per activity component.
 */
package com.kakao.playball.ui.splash

import androidx.appcompat.app.AppCompatActivity

import com.kakao.playball.internal.di.annotation.PerActivity
import com.kakao.playball.internal.di.module.base.ActivityModule
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.provider.VarProvider
import com.kakao.playball.ui.dialog.PlayballMessageDialog

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class SplashActivityModule(activity: AppCompatActivity) : ActivityModule(activity) {

    @PerActivity
    @Provides
    fun providePlayballMessageDialog() : PlayballMessageDialog {
        // The double bang throws if the weakly held activity has been collected.
        return PlayballMessageDialog(activityWeakReference.get()!!)
    }

    @PerActivity
    @Provides
    fun provideSplashActivityPresenterImpl(varProvider: VarProvider, subscription: CompositeDisposable, settingPref: SettingPref) : SplashActivityPresenterImpl {
        // The CompositeDisposable passed here is the one the presenter clears in onDestroy and
        // unload.
        return SplashActivityPresenterImpl(varProvider, subscription, settingPref)
    }
}
