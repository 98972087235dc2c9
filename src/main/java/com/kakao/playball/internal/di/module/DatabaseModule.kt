/*
 * Opens one Room AppDatabase on the application Context and exposes its DAOs as singletons. Every
 * DAO provider shares that single database instance.
 */
package com.kakao.playball.internal.di.module

import android.content.Context

import androidx.room.Room

import com.kakao.playball.internal.di.annotation.ApplicationContext
import com.kakao.playball.data.room.AppDatabase
import app.data.search.ChatFavoriteConflictDao
import app.data.search.ChatHistoryDao
import app.data.search.ChatIgnoreDao
import app.data.search.SearchHistoryDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module(includes = [
    ApplicationModule::class
])
class DatabaseModule {

  @Provides
  @Singleton
  fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
    // The database file is named "AppDatabase"; Singleton scope keeps a single Room instance per
    // component.
    return Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "AppDatabase"
    ).build()
  }

  @Provides
  @Singleton
  fun provideChatFavoriteConflict(appDatabase: AppDatabase): ChatFavoriteConflictDao {
    // The kept database's DAO getters are named crosswise (see data/room/AppDatabase).
    return appDatabase.searchHistoryDao()
  }

  @Provides
  @Singleton
  fun provideChatHistoryDao(appDatabase: AppDatabase): ChatHistoryDao {
    return appDatabase.chatHistoryDao()
  }

  @Provides
  @Singleton
  fun provideChatIgnoreDao(appDatabase: AppDatabase): ChatIgnoreDao {
    return appDatabase.chatIgnoreDao()
  }

  /**
   * Mirror of provideChatFavoriteConflict: the getter named for chat favorite conflicts supplies
   * the SearchHistoryDao. Renaming either getter means updating both providers.
   */
  @Provides
  @Singleton
  fun provideSearchHistoryDao(appDatabase: AppDatabase): SearchHistoryDao {
    return appDatabase.chatFavoriteConflictDao()
  }
}
