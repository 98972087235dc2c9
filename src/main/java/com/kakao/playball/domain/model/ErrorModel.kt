/*
 * Carries a nullable error code and message, read by a Moshi-generated adapter or assembled
 * through a Builder whose setters mutate an empty scratch instance until build() copies them out.
 */
package com.kakao.playball.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    var code: String? = "",
    var message: String? = ""
) {

    /**
     * Copying the fields means later setter calls on the same Builder leave models already built
     * unchanged.
     */
    private constructor(builder: Builder) : this(builder.error.code, builder.error.message)

    class Builder {
        val error: ErrorModel = empty()

        fun build(): ErrorModel {
            return ErrorModel(this)
        }

        fun code(code: String?): Builder {
            error.code = code
            return this
        }

        fun message(message: String?): Builder {
            error.message = message
            return this
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): ErrorModel {
            return ErrorModel()
        }
    }
}
