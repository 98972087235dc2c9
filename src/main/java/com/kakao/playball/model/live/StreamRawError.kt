/*
 * Carries an error code, a message and an optional AdditionalInfo, built like LiveStat: the
 * Builder changes one empty StreamRawError, and build() copies its fields into a new one.
 */
package com.kakao.playball.model.live

data class StreamRawError(
        var code: String? = "",

        var message: String? = "",

        var additionalInfo: AdditionalInfo? = null
) {
    /**
     * The result holds the same additionalInfo object as the builder's instance; only the
     * reference is copied.
     */
    private constructor(builder: Builder) : this(
            code = builder.error.code,
            message = builder.error.message,
            additionalInfo = builder.error.additionalInfo
    )

    companion object {
        @JvmStatic
        fun empty() = StreamRawError()

        @JvmStatic
        fun builder() = Builder()
    }

    class Builder {
        val error = StreamRawError.empty()
        fun code(code: String?): Builder {
            error.code = code
            return this
        }

        fun message(message: String?): Builder {
            error.message = message
            return this
        }

        fun additionalInfo(additionalInfo: AdditionalInfo?): Builder {
            error.additionalInfo = additionalInfo
            return this
        }

        fun build() = StreamRawError(this)
    }
}
