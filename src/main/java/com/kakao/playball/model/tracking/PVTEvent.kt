/*
 * Holds one tracking event's name, url, type, ad-id flag and time, defaulting to UNKNOWN, an empty
 * url, false and 0. Builder edits its own default instance, and build() copies those fields into a
 * new event, so one builder can produce several events.
 */
package com.kakao.playball.model.tracking

data class PVTEvent(var name: PVTEventName? = PVTEventName.UNKNOWN,
                    var url: String? = "",
                    var type: PVTEventType? = PVTEventType.UNKNOWN,
                    var withAdId: Boolean = false,
                    var time: Int = 0) {
    /**
     * Copies the builder's current values, so later builder calls do not change an event that is
     * already built.
     */
    constructor(builder: Builder) : this(builder.event.name,
            builder.event.url,
            builder.event.type,
            builder.event.withAdId,
            builder.event.time)

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = PVTEvent()
    }

    class Builder {
        /**
         * Starts from the empty() defaults; getEvent() hands out this same mutable instance, not a
         * copy.
         */
        internal val event: PVTEvent = empty()
        fun name(name: PVTEventName?): Builder {
            event.name = name
            return this
        }

        fun url(url: String?): Builder {
            event.url = url
            return this
        }

        fun type(type: PVTEventType?): Builder {
            event.type = type
            return this
        }

        fun withAdId(withAdId: Boolean): Builder {
            event.withAdId = withAdId
            return this
        }

        fun time(time: Int): Builder {
            event.time = time
            return this
        }

        fun getEvent() = event

        fun build() = PVTEvent(this)
    }
}
