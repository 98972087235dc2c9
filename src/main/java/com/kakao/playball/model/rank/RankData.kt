/*
 * Generic ranking page: item list, more-pages flag and optional ExtraData.
 */
package com.kakao.playball.model.rank

data class RankData<T>(
    var list: List<T>? = ArrayList<T>(),
    var hasMore: Boolean = false,
    var extra: ExtraData? = null
)
