package com.kakao.playball.common.listener

/**
 * Implementers build and return their own JSON text representation.
 */
interface OnJsonSerialize {
    // [START] json 변환 규칙 정의

    fun toJsonSerialize(): String

    // [END]
}
