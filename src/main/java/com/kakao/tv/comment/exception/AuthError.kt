/*
 * OAuth-style error body mapping the JSON keys error and error_description onto code and
 * description, both required.
 */
package com.kakao.tv.comment.exception

import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass
import errors.CommentError

@JsonClass(generateAdapter = true)
class AuthError(
    @JsonName(name = "error") val code: String,
    @JsonName(name = "error_description") val description: String
) : CommentError
