/*
 * Holds two mutable visibility flags that both default to true, with a builder that edits a
 * default instance and copies its flags into a new instance on build.
 */
package com.kakao.playball.ui.viewholder

class VideoItemViewHolderOptions(var isMoreButtonVisible: Boolean = true,
                                 var isChannelNameVisible: Boolean = true) {

    class Builder {
        val options: VideoItemViewHolderOptions = createDetaultOptions()

        fun build(): VideoItemViewHolderOptions {
            return VideoItemViewHolderOptions(this)
        }

        fun isChannelNameVislble(isChannelNameVislble: Boolean) = apply {
            options.isChannelNameVisible = isChannelNameVislble
        }

        fun isMoreButtonVisible(isMoreButtonVisible: Boolean) = apply {
            options.isMoreButtonVisible = isMoreButtonVisible
        }
    }

    /**
     * The flags are copied by value, so further builder calls do not change an instance that was
     * already built.
     */
    private constructor(builder: Builder) :
            this(builder.options.isMoreButtonVisible,
                    builder.options.isChannelNameVisible)

    companion object {

        @JvmStatic
        fun createDetaultOptions() = VideoItemViewHolderOptions()

        @JvmStatic
        fun builder() = Builder()
    }
}
