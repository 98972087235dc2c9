/*
 * Declares the Room database and its four DAO accessors; each accessor returns the DAO type
 * written in its signature, and the concrete class supplies them.
 */
package com.kakao.playball.data.room;

import androidx.room.RoomDatabase;

import app.data.search.ChatFavoriteConflictDao;
import app.data.search.ChatHistoryDao;
import app.data.search.ChatIgnoreDao;
import app.data.search.SearchHistoryDao;

public abstract class AppDatabase extends RoomDatabase {
    abstract public SearchHistoryDao chatFavoriteConflictDao();

    abstract public ChatHistoryDao chatHistoryDao();

    abstract public ChatIgnoreDao chatIgnoreDao();

    abstract public ChatFavoriteConflictDao searchHistoryDao();
}
