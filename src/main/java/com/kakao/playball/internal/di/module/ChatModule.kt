/*
 * Dagger module that builds one Chat per component from the qualified application Context, the
 * bus, the preferences, tracking, crash reporting and three DAOs. It includes ApplicationModule
 * for the Context, so the other dependencies must be bound by other modules.
 */
package com.kakao.playball.internal.di.module

import android.content.Context

import com.kakao.playball.internal.di.annotation.ApplicationContext
import com.kakao.playball.preferences.AuthPref
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.reporter.CrashReporter
import app.data.search.ChatFavoriteConflictDao
import app.data.search.ChatHistoryDao
import app.data.search.ChatIgnoreDao
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.ui.player.live.chatting.module.Chat
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [
    ApplicationModule::class
])
class ChatModule {

  @Provides
  @Singleton
  internal fun provideChat(@ApplicationContext context: Context,
                  bus: Bus,
                  authPref: AuthPref,
                  settingPref: SettingPref,
                  tracker: Tracker,
                  crashReporter: CrashReporter,
                  chatHistoryDao: ChatHistoryDao,
                  chatIgnoreDao: ChatIgnoreDao,
                  chatFavoriteConflictDao: ChatFavoriteConflictDao
  ): Chat {
    // Arguments follow Chat's constructor order, where settingPref comes before authPref, not this
    // method's parameter order.
    return Chat(context, bus, settingPref, authPref, tracker, crashReporter, chatHistoryDao, chatIgnoreDao, chatFavoriteConflictDao)
  }
}
