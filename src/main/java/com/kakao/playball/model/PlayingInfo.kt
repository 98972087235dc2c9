/*
 * Carries a playback check result: a code and message, a checkUrl with a needCheck flag, and
 * optional AdditionalInfo. Instances come either from the primary constructor or from a Builder
 * whose setters mutate a scratch PlayingInfo that build() copies into a new object.
 */
package com.kakao.playball.model

import com.kakao.playball.model.live.AdditionalInfo

data class PlayingInfo(
        var code: String? = "",
        var message: String? = "",
        var checkUrl: String? = "",
        var needCheck: Boolean = false,
        var additionalInfo: AdditionalInfo? = null
) {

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

    class Builder {
        val info: PlayingInfo = PlayingInfo.empty()

        fun code(code: String?): Builder {
            info.code = code
            return this
        }

        /**
         * Unlike the other setters, this one takes a non-null String, so null cannot be passed
         * here even though the field accepts null.
         */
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

        fun build(): PlayingInfo {
            return PlayingInfo(this)
        }
    }

    /**
     * Copies all five fields from the builder in declaration order; any field left out here would
     * be lost at build().
     */
    constructor(builder: Builder) : this(builder.info.code, builder.info.message, builder.info.checkUrl, builder.info.needCheck, builder.info.additionalInfo)
}
