/*
 * Carries an HTTP status code and a parsed error body; message is always null, so toString shows
 * both.
 */
package com.kakao.tv.net.exception

import app.error.model.ErrorResponse

class HttpException(
    val statusCode: Int,
    val data: ErrorResponse
) : Exception() {
    override val message: String?
        get() = null

    override fun toString(): String =
        "HttpException(status=$statusCode, $data)"

}
