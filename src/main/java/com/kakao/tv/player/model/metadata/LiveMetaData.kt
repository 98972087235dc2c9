/*
 * Holds display data for a live broadcast. Builder's fluent setters fill it, and build() copies
 * the values field by field into a new LiveMetaData. Unset strings are null, channelId is 0 and
 * shouldShowHDLabel is true.
 */
package com.kakao.tv.player.model.metadata

class LiveMetaData private constructor(builder: Builder){
    var liveLinkId: String? = builder.liveLinkId
    var coverImageUrl: String? = builder.coverImageUrl
    var title: String? = builder.title
    var channelId: Long = builder.channelId
    var channelImage: String? = builder.channelImage
    var channelName: String? = builder.channelName
    var ccuCount: String? = builder.ccuCount
    /**
     * This property is nullable although the builder's field is not. A built object therefore
     * starts with true or false, and only a later assignment can make it null.
     */
    var shouldShowHDLabel: Boolean? = builder.shouldShowHDLabel


    class Builder {
        internal var liveLinkId: String? = null
        internal var coverImageUrl: String? = null
        internal var title: String? = null
        internal var channelId: Long = 0
        internal var channelImage: String? = null
        internal var channelName: String? = null
        internal var ccuCount: String? = null
        /**
         * The default is true, unlike in ClipMetaData's builder, so a built object holds true
         * unless shouldShowHDLabel(false) is called.
         */
        internal var shouldShowHDLabel: Boolean = true

        fun liveLinkId(liveLinkId: String?): Builder {
            this.liveLinkId = liveLinkId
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

        fun channelId(channelId: Long): Builder {
            this.channelId = channelId
            return this
        }

        fun channelImage(channelImage: String?): Builder {
            this.channelImage = channelImage
            return this
        }

        fun channelName(channelName: String?): Builder {
            this.channelName = channelName
            return this
        }

        fun ccuCount(ccuCount: String?): Builder {
            this.ccuCount = ccuCount
            return this
        }

        fun shouldShowHDLabel(shouldShowHDLabel: Boolean): Builder {
            this.shouldShowHDLabel = shouldShowHDLabel
            return this
        }

        fun build(): LiveMetaData {
            return LiveMetaData(this)
        }
    }

    companion object {

        /**
         * JvmStatic exposes builder() to Java callers as LiveMetaData.builder().
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

}
