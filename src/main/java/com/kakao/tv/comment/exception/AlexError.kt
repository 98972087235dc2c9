/*
 * Error payload with a required numeric code and string errorCode, plus an optional userId and
 * redirectUrl, read through a generated Moshi adapter.
 */
package com.kakao.tv.comment.exception

import com.squareup.moshi.JsonClass
import errors.CommentError

@JsonClass(generateAdapter = true)
data class AlexError(
    val code: Int,
    val errorCode: String,
    val userId: Long?,
    val redirectUrl: String?
) : CommentError
