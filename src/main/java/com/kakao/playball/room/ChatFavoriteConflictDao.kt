/*
 * Reads and writes the per-group timestamp rows of ChatFavoriteConflict. Writes replace any
 * existing row, so each group keeps only its latest time.
 */
package com.kakao.playball.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Maybe

@Dao
interface ChatFavoriteConflictDao {
    @Query("SELECT * FROM ChatFavoriteConflict WHERE groupId=:groupId")
    fun selectByGroupId(groupId: String): Maybe<ChatFavoriteConflict>

    /**
     * REPLACE makes this an upsert: inserting for an existing groupId overwrites its time.
     */
    @Insert(onConflict = REPLACE)
    fun insert(chatFavoriteConflict: ChatFavoriteConflict): Completable
}
