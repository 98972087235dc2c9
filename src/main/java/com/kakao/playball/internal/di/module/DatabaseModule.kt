package com.kakao.playball.internal.di.module

import android.content.Context

import androidx.room.Room

import com.kakao.playball.internal.di.annotation.ApplicationContext
import com.kakao.playball.room.AppDatabase
import com.kakao.playball.room.ChatFavoriteConflictDao
import com.kakao.playball.room.ChatHistoryDao
import com.kakao.playball.room.ChatIgnoreDao
import com.kakao.playball.room.SearchHistoryDao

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
    // The file name is fixed; changing it makes Room open a new, empty database file instead of
    // the existing one.
    return Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "AppDatabase"
    ).build()
  }

  /**
   * Every DAO comes from the single AppDatabase singleton, so all of them read and write the same
   * database.
   */
  @Provides
  @Singleton
  fun provideChatFavoriteConflict(appDatabase: AppDatabase): ChatFavoriteConflictDao {
    return appDatabase.chatFavoriteConflictDao()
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

  @Provides
  @Singleton
  fun provideSearchHistoryDao(appDatabase: AppDatabase): SearchHistoryDao {
    return appDatabase.searchHistoryDao()
  }
}
