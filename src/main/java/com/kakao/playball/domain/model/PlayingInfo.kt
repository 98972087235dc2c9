/*
 * Holds a code, message, check URL, needCheck flag and player AdditionalInfo as a Moshi JSON model
 * that can also be assembled through a Builder. The Builder mutates an empty scratch instance, and
 * build() copies its five fields into a fresh PlayingInfo, so one Builder can produce several
 * separate results.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.JsonClass

import com.kakao.tv.player.model.AdditionalInfo

@JsonClass(generateAdapter = true)
data class PlayingInfo(
    var code: String? = "",
    var message: String? = "",
    var checkUrl: String? = "",
    var needCheck: Boolean = false,
    var additionalInfo: AdditionalInfo? = null
) {

    /**
     * additionalInfo keeps the same object reference, so changes made to that object show in every
     * built copy.
     */
    private constructor(builder: Builder) : this(
        builder.info.code,
        builder.info.message,
        builder.info.checkUrl,
        builder.info.needCheck,
        builder.info.additionalInfo
    )

    class Builder {
        val info: PlayingInfo = empty()

        fun build(): PlayingInfo {
            return PlayingInfo(this)
        }

        fun code(code: String?): Builder {
            info.code = code
            return this
        }

        // Unlike the other String setters, this one takes a non-null message, so a null message
        // comes only from JSON or direct property assignment.
        fun message(message: String): Builder {
            info.message = message
            return this
        }

        fun checkUrl(checkUrl: String?): Builder {
            info.checkUrl = checkUrl
            return this
        }

        fun needCheck(needCheck: Boolean): Builder {
            info.needCheck = needCheck
            return this
        }

        fun additionalInfo(additionalInfo: AdditionalInfo?): Builder {
            info.additionalInfo = additionalInfo
            return this
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): PlayingInfo {
            return PlayingInfo()
        }
    }
}
