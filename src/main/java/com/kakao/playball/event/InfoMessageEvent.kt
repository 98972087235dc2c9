/*
 * Holds a nullable message string and can be created either directly or through a chained Builder.
 */
package com.kakao.playball.event

data class InfoMessageEvent(
        var message: String? = ""
) {
    /**
     * Copies the message out of the builder's scratch instance, so build() returns an object
     * separate from the one the setters change.
     */
    private constructor(builder: Builder) : this(builder.event.message)

    class Builder {
        val event = InfoMessageEvent.empty()
        fun build() = InfoMessageEvent(this)

        fun message(message: String?) = apply { event.message = message }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = InfoMessageEvent()
    }
}
