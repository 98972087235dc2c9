/*
 * Holds video width, height and bitrate, all zero by default. Builder setters use apply to write
 * into the builder's own empty instance and return the builder, so calls chain before build.
 */
package com.kakao.playball.ui.camera.model

import kotlin.jvm.JvmStatic

data class VideoConfig(
    var width: Int = 0,
    var height: Int = 0,
    var bitrate: Int = 0
) {
    class Builder {
        val config = empty()
        fun width(width: Int) = apply { config.width = width }
        fun height(height: Int) = apply { config.height = height }
        fun bitrate(bitrate: Int) = apply { config.bitrate = bitrate }
        fun build(): VideoConfig = VideoConfig(this)
    }

    companion object {
        @JvmStatic
        fun empty() = VideoConfig()

        @JvmStatic
        fun builder() = Builder()
    }
    /**
     * Copies the three fields out of the builder, so later changes to the builder do not affect
     * configs already built.
     */
    private constructor(builder: Builder) : this(
            width = builder.config.width,
            height = builder.config.height,
            bitrate = builder.config.bitrate
    )
}
