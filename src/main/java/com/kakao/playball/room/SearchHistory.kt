/*
 * A Room entity for one search keyword and the time it was last searched. The keyword is the
 * primary key, so each keyword is stored once.
 */
package com.kakao.playball.room

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlin.jvm.JvmOverloads

@Keep
@Entity
data class SearchHistory @JvmOverloads constructor(@PrimaryKey val keyword: String, val searchTime: Long = System.currentTimeMillis())
