/*
 * Holds a mutable pair of integer width and height values.
 */
package com.kakao.playball.model

data class Size(
        var width: Int,
        var height: Int
)
