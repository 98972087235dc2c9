package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonClass

/**
 * 랭킹 데이터를 담는 클래스입니다.

 * @param T 자식 랭킹 도메인 클래스
 */
@JsonClass(generateAdapter = true)
data class RankData<T>(
        var list: MutableList<T>? = mutableListOf(),
        var hasMore: Boolean = false,
        var extra: ExtraData? = null)
