/*
 * Holds an error code and message, both nullable and defaulting to empty strings. The Builder sets
 * fields on a scratch instance, and build() copies them into a new ErrorModel.
 */
package com.kakao.playball.model

data class ErrorModel(
        var code: String? = "",
        var message: String? = ""
) {

    companion object {

        @JvmStatic
        fun builder(): ErrorModel.Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): ErrorModel {
            return ErrorModel()
        }
    }

    class Builder {
        val error: ErrorModel = ErrorModel.empty()

        fun code(code: String?): ErrorModel.Builder {
            error.code = code
            return this
        }

        fun message(message: String?): ErrorModel.Builder {
            error.message = message
            return this
        }

        fun build(): ErrorModel {
            return ErrorModel(this)
        }
    }

    /**
     * Copies the two fields one by one, so each build() call returns a separate object.
     */
    constructor(builder: ErrorModel.Builder) : this(builder.error.code, builder.error.message)

}
