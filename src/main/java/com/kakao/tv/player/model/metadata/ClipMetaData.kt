/*
 * Holds display data for a clip, built through Builder. Each fluent setter stores one value and
 * returns the same builder, and build() copies every builder field into a new ClipMetaData. If a
 * setter is never called, numeric fields stay 0, strings stay null and shouldShowHDLabel stays
 * false. Properties stay mutable after construction, and later changes to the builder do not reach
 * objects already built.
 */
package com.kakao.tv.player.model.metadata

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class ClipMetaData private constructor(builder: Builder){
    var clipId: Long = builder.clipId
    var clipLinkId: Long = builder.clipLinkId
    var coverImageUrl: String? = builder.coverImageUrl
    var title: String? = builder.title
    var playCount: Long = builder.playCount
    var commentCount: Long = builder.commentCount
    var channelId: Long = builder.channelId
    var channelName: String? = builder.channelName
    var createTime: String? = builder.createTime
    var shouldShowHDLabel: Boolean = builder.shouldShowHDLabel

    /**
     * The fields are internal, so code outside the module sets them only through the fluent
     * methods. One builder can call build() several times, and each call gives a separate object.
     */
    class Builder {
        internal var clipId: Long = 0
        internal var clipLinkId: Long = 0
        internal var coverImageUrl: String? = null
        internal var title: String? = null
        internal var playCount: Long = 0
        internal var commentCount: Long = 0
        internal var channelId: Long = 0
        internal var channelName:String? = null
        internal var createTime: String? = null
        internal var shouldShowHDLabel: Boolean = false

        fun clipId(clipId: Long): Builder {
            this.clipId = clipId
            return this
        }

        fun clipLinkId(clipLinkId: Long): Builder {
            this.clipLinkId = clipLinkId
            return this
        }

        fun coverImageUrl(coverImageUrl: String?): Builder {
            this.coverImageUrl = coverImageUrl
            return this
        }

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun playCount(playCount: Long): Builder {
            this.playCount = playCount
            return this
        }

        fun commentCount(commentCount: Long): Builder {
            this.commentCount = commentCount
            return this
        }

        fun channelId(channelId: Long): Builder {
            this.channelId = channelId
            return this
        }

        fun channelName(channelName: String?): Builder {
            this.channelName = channelName
            return this
        }

        fun createTime(createTime: String?): Builder {
            this.createTime = createTime
            return this
        }

        fun shouldShowHDLabel(shouldShowHDLabel: Boolean): Builder {
            this.shouldShowHDLabel = shouldShowHDLabel
            return this
        }

        fun build(): ClipMetaData {
            return ClipMetaData(this)
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers write ClipMetaData.builder() without going through
         * Companion.
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
