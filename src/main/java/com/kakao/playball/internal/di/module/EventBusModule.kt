/*
 * Provides a single app-wide Otto Bus, an EventBus named "global", which is injected wherever Bus
 * is requested, including the Chat provider.
 */
package com.kakao.playball.internal.di.module

import com.kakao.playball.common.EventBus
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class EventBusModule {

  @Provides
  @Singleton
  internal fun provideBus(): Bus {
    return EventBus("global")
  }
}
