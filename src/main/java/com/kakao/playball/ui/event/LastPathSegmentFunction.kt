/*
 * Strips any query string from a URL and returns its last slash-separated segment; a URL ending in
 * a slash yields an empty string.
 */
package com.kakao.playball.ui.event

import app.player.callback.Converter

// https://www.events.example/topic/game/event-1234 -> event-1234
object LastPathSegmentFunction : Converter<String, String> {
    override fun convert(fromUrl: String): String {
        // query string 제거
        var input = fromUrl
        val i = input.indexOf("?")
        if (i > -1) {
            input = input.substring(0, i)
        }
        // last path segment 반환
        val segments = input.split("/".toRegex()).toTypedArray()
        return if (segments.isEmpty()) "" else segments[segments.size - 1]
    }
}
