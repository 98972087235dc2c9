package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonClass

/**
 * 즐겨찾기 모델
 *
 */
@JsonClass(generateAdapter = true)
data class Favorite(
    val checkFavorite: Boolean = false,
    val shouldHide: Boolean = false,
    val _links: Map<String, String>? = null) {

    /** 지정한 key 에 해당하는 URI 문자열을 반환한다. */
    private fun getLink(key: String): String? {
        // Returns null when there are no links or the key is absent.
        return _links?.get(key)
    }

    /** 즐겨찾기 등록 API 주소를 반환한다. */
    val favoriteLink: String?
        get() = getLink(LINK_FAVORITE)

    /** 즐겨찾기 제거 API 주소를 반환한다. */
    val unFavoriteLink: String?
        get() = getLink(LINK_UNFAVORITE)

    /**
     * These are the keys that favoriteLink and unFavoriteLink look up in _links.
     */
    companion object {
        /** 즐겨찾기 등록 링크 Key */
        const val LINK_FAVORITE = "favorite"
        /** 즐겨찾기 취소 링크 Key */
        const val LINK_UNFAVORITE = "unfavorite"
    }
}
