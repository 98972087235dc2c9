/*
 * Stores and lists ignored users per group as a reactive stream. Entries are added one at a time
 * and cleared only all at once.
 */
package com.kakao.playball.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface ChatIgnoreDao {
    @Query("SELECT * FROM chatignore WHERE groupId=:groupId")
    fun selectAllByGroupId(groupId: String): Flowable<List<ChatIgnore>>

    @Insert
    fun insert(chatIgnore: ChatIgnore): Completable

    /**
     * Removes every ignored entry across all groups.
     */
    @Query("DELETE FROM chatignore")
    fun clear(): Completable
}
