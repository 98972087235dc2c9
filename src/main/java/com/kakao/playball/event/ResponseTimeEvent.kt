/*
 * Pairs a request path with its response time, and can be created directly or through a Builder
 * whose setters chain on a scratch instance.
 */
package com.kakao.playball.event

data class ResponseTimeEvent(
        var path: String? = "",
        var responseTime: Long = 0
) {
    /**
     * Copies both fields, so the built event is unaffected by later builder calls.
     */
    private constructor(builder: Builder) : this(builder.event.path, builder.event.responseTime)

    class Builder {
        val event = ResponseTimeEvent.empty()
        fun build() = ResponseTimeEvent(this)

        fun path(path: String?) = apply { event.path = path }
        fun responseTime(responseTime: Long) = apply { event.responseTime = responseTime }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = ResponseTimeEvent()
    }
}
