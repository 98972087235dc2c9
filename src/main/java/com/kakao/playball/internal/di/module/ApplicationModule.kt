/*
 * Dagger module that hands out the AppApplication it is built with, both as the Application and as
 * its application Context, each under the ApplicationContext qualifier.
 */
package com.kakao.playball.internal.di.module

import android.app.Application
import android.content.Context

import com.kakao.playball.AppApplication
import com.kakao.playball.internal.di.annotation.ApplicationContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val appApplication: AppApplication) {

  @Provides
  @Singleton
  @ApplicationContext
  internal fun provideApplication(): Application {
    return appApplication
  }

  @Provides
  @Singleton
  @ApplicationContext
  internal fun provideContext(): Context {
    return appApplication.applicationContext
  }
}
