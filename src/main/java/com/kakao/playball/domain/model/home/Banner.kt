/*
 * Holds a home banner's title, image URL, color and target URL, each defaulting to an empty
 * string.
 */
package com.kakao.playball.domain.model.home

data class Banner (
    var title: String? = "",
    var imgUrl: String? = "",
    var color: String? = "",
    var url: String? = ""
) {
    companion object {
        @JvmStatic
        fun empty(): Banner {
            return Banner()
        }
    }
}
