package com.kakao.tv.net.url

/**
 * UrlBuilderException
 *
 * @param errMsg 오류 메시지
 */
class UrlBuilderException(errMsg: String) : RuntimeException(errMsg)
