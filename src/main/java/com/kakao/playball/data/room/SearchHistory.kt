package com.kakao.playball.data.room

import androidx.annotation.Keep

@Keep
data class SearchHistory @JvmOverloads constructor(
        val keyword: String,

        val searchTime: Long = System.currentTimeMillis()
)
