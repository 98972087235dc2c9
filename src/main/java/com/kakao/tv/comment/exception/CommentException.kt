/*
 * Wraps a failed response's status code, raw body and optional parsed CommentError; toString
 * exposes the body, message does not.
 */
package com.kakao.tv.comment.exception

import errors.CommentError

class CommentException(
    val statusCode: Int,
    val bodyString: String,
    val error: CommentError? = null
) : Exception() {
    override val message: String?
        get() {
            // Only 400 and 500 have their own texts; e.g. 404 falls to the generic one.
            return when(statusCode) {
                400 -> "잘못된 요청입니다."
                500 -> "서버 오류가 발생했습니다.\n잠시 후 다시 시도해주세요."
                else -> "알 수 없는 오류입니다."
            }
        }
    override fun toString(): String = "CommentException(code:$statusCode, body:$bodyString)"
}
