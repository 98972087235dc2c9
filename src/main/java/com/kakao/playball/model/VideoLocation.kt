/*
 * Pairs a video profile, which defaults to VideoProfile.UNKNOWN, with a URL. The Builder edits its
 * working instance, and build() copies both fields into a new VideoLocation.
 */
package com.kakao.playball.model

data class VideoLocation(
    var profile: VideoProfile? = VideoProfile.UNKNOWN,
    var url: String? = "") {

    constructor(builder: Builder) : this(builder.location.profile, builder.location.url)

    companion object {
        @JvmStatic
        fun empty(): VideoLocation = VideoLocation()
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        val location: VideoLocation = VideoLocation.empty()

        /**
         * A null profile is accepted and replaces the UNKNOWN default rather than being ignored.
         */
        fun profile(profile: VideoProfile?): Builder {
            location.profile = profile
            return this
        }

        fun url(url: String?): Builder {
            location.url = url
            return this
        }

        fun build(): VideoLocation = VideoLocation(this)

    }
}
