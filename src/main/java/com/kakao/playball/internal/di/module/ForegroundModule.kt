/*
 * Creates one Foreground from the qualified Application. This module does not include
 * ApplicationModule, so the component must supply that binding.
 */
package com.kakao.playball.internal.di.module

import android.app.Application

import com.kakao.playball.common.Foreground
import com.kakao.playball.internal.di.annotation.ApplicationContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ForegroundModule {

  @Provides
  @Singleton
  internal fun provideForground(@ApplicationContext application: Application): Foreground {
    return Foreground(application)
  }
}
