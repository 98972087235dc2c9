/*
 * Signals an unparseable response body; message repeats the status code and body.
 */
package com.kakao.tv.comment.exception

class CommentParseException(val statusCode: Int, val bodyString: String) : Exception() {
    override val message: String?
        get() = "CommentParseException(code:$statusCode, body:$bodyString)"
}
