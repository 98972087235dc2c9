/*
 * Holds per-track state (a MediaFormat, enabled and pending flags, a type and an index) and can be
 * created directly or through a Builder whose setters chain on a scratch holder.
 */
package com.kakao.playball.exo.samplesource.data

import com.google.android.exoplayer.MediaFormat

data class NppTrackHolder(
        var format: MediaFormat? = null,
        var enable: Boolean = false,
        var pending: Boolean = false,
        var type: Int = 0,
        var nppIndex: Int = 0
) {

    /**
     * Copies each field from the builder's holder, but the MediaFormat reference is shared rather
     * than copied.
     */
    private constructor(builder: Builder) : this(builder.holder.format, builder.holder.enable, builder.holder.pending, builder.holder.type, builder.holder.nppIndex)

    @Retention(AnnotationRetention.SOURCE)
    annotation class TrackType

    // [START] builder
    class Builder {
        val holder = NppTrackHolder.empty()
        fun build() = NppTrackHolder(this)

        fun format(format: MediaFormat?) = apply { holder.format = format }
        fun enable(enable: Boolean) = apply { holder.enable = enable }
        fun pending(pending: Boolean) = apply { holder.pending = pending }
        fun type(type: Int) = apply { holder.type = type }
        fun nppIndex(nppIndex: Int) = apply { holder.nppIndex = nppIndex }
    }
    // [END]

    companion object {
        /**
         * Values for the type field, whose default of 0 equals Video.
         */
        const val Video = 0
        const val Audio = 1

        // [START] builder
        @JvmStatic fun builder() = Builder()

        @JvmStatic fun empty() = NppTrackHolder()
    }
}
