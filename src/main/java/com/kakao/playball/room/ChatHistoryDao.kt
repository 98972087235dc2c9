/*
 * Stores and reads chat history rows per group through RxJava types. Reads return only the most
 * recent rows.
 */
package com.kakao.playball.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface ChatHistoryDao {
    /**
     * Returns at most 200 rows, newest id first; the Flowable emits again whenever the chathistory
     * table changes.
     */
    @Query("SELECT * FROM chathistory WHERE groupId=:groupId ORDER BY id DESC LIMIT 200")
    fun selectAllByGroupId(groupId: String): Flowable<List<ChatHistory>>

    /**
     * Uses Room's default ABORT strategy, so inserting a row whose id already exists fails the
     * Completable.
     */
    @Insert
    fun insert(chatHistory: ChatHistory): Completable

    /**
     * Deletes history for every group, not just one.
     */
    @Query("DELETE FROM chathistory")
    fun clear(): Completable
}
