/*
 * Holds a home banner's title, image, color and link, each defaulting to an empty string.
 */
package com.kakao.playball.model.home

data class Banner(
        var title: String? = "",
        var imgUrl: String? = "",
        var color: String? = "",
        var url: String? = ""
) {
    companion object {
        @JvmStatic
        fun empty(): Banner = Banner()
    }
}
