/*
 * Defines the Room database schema at version 1 with four entity tables: search history, chat
 * history, ignored chat users and chat-favorite conflict times. Room generates the implementations
 * of the abstract DAO getters. Changing any entity's fields means the version and a migration must
 * change too.
 */
package com.kakao.playball.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(SearchHistory::class, ChatHistory::class, ChatIgnore::class, ChatFavoriteConflict::class), version = 1)
abstract class AppDatabase: RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun chatHistoryDao(): ChatHistoryDao
    abstract fun chatIgnoreDao(): ChatIgnoreDao
    abstract fun chatFavoriteConflictDao(): ChatFavoriteConflictDao
}
