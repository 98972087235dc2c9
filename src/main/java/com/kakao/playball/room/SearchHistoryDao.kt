/*
 * Manages the search history table. Keywords are listed newest first, stored once each, and
 * trimmed to the most recent N entries.
 */
package com.kakao.playball.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface SearchHistoryDao {
    /**
     * Emits again whenever the table changes, ordered by searchTime with the most recent first.
     */
    @Query("SELECT * FROM searchhistory ORDER BY searchTime DESC")
    fun selectAll(): Flowable<List<SearchHistory>>

    /**
     * Re-inserting an existing keyword replaces its row, updating searchTime and moving it to the
     * top of selectAll.
     */
    @Insert(onConflict = REPLACE)
    fun insert(searchHistory: SearchHistory): Completable

    /**
     * Matches the row by its primary key keyword; the searchTime in the argument is not used.
     */
    @Delete
    fun delete(searchHistory: SearchHistory): Completable

    @Query("DELETE FROM searchhistory")
    fun clear(): Completable

    /**
     * Keeps the newest limit rows. For example, 12 rows with limit 10 deletes the 2 oldest, and
     * limit 0 deletes every row. In SQLite a negative limit means no limit, so nothing is deleted.
     */
    @Query("DELETE FROM searchhistory WHERE keyword NOT IN (SELECT keyword FROM searchhistory ORDER BY searchTime DESC LIMIT :limit)")
    fun clearExceptLimit(limit: Int): Completable
}
