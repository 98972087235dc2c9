/*
 * Pairs a media log key with a URL, both nullable and defaulting to empty strings. The fluent
 * Builder writes into a scratch instance, and build() copies that state into a new object.
 */
package com.kakao.playball.model

data class MediaLogKeySet(
        var mediaLogKey: String? = "",
        var url: String? = ""
) {

    companion object {

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): MediaLogKeySet {
            return MediaLogKeySet()
        }
    }

    class Builder {
        val set: MediaLogKeySet = empty()

        fun mediaLogKey(mediaLogKey: String?): Builder {
            set.mediaLogKey = mediaLogKey
            return this
        }

        fun url(url: String?): Builder {
            set.url = url
            return this
        }

        fun build(): MediaLogKeySet {
            return MediaLogKeySet(this)
        }
    }

    /**
     * Copies the two fields one by one, so each build() call returns a separate object.
     */
    constructor(builder: MediaLogKeySet.Builder) : this(builder.set.mediaLogKey, builder.set.url)

}
