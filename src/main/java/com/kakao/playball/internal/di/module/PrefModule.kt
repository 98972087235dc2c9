/*
 * Each provider wraps the qualified application Context in one preference class, and Singleton
 * scope creates each class once per component. Including ApplicationModule brings in the Context
 * they all need.
 */
package com.kakao.playball.internal.di.module

import android.content.Context

import com.kakao.playball.internal.di.annotation.ApplicationContext
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.preferences.DebugPref
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.preferences.TemporaryPref

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [
    ApplicationModule::class
])
class PrefModule {

  /**
   * Dagger binds by return type and qualifier, so the method names here do not affect which
   * preference class is injected.
   */
  @Provides
  @Singleton
  internal fun provideDevPref(@ApplicationContext context: Context): DebugPref {
    return DebugPref(context)
  }

  @Provides
  @Singleton
  internal fun provideSessionPref(@ApplicationContext context: Context): AuthPref {
    return AuthPref(context)
  }

  @Provides
  @Singleton
  internal fun provideSettingPref(@ApplicationContext context: Context): SettingPref {
    return SettingPref(context)
  }

  @Provides
  @Singleton
  internal fun provideTemporaryPref(@ApplicationContext context: Context): TemporaryPref {
    return TemporaryPref(context)
  }
}
