/*
 * Error holder with HTTP status, message and error code, all nullable strings, filled through a
 * fluent builder. Callers get a Builder from builder(), chain setters that each return that same
 * builder, then call build(), which passes the builder to the constructor.
 */
package com.kakao.tv.player.model.error

class ErrorModel(builder: Builder) {
    val httpStatus: String?
    val message: String?
    val errorCode: String?

    class Builder {
        var httpStatus: String? = null
        var message: String? = null
        var errorCode: String? = null

        fun httpStatus(httpStatus: String?): Builder {
            this.httpStatus = httpStatus
            return this
        }

        fun message(message: String?): Builder {
            this.message = message
            return this
        }

        fun errorCode(errorCode: String?): Builder {
            this.errorCode = errorCode
            return this
        }

        fun build(): ErrorModel {
            return ErrorModel(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * Values are copied once into read-only fields, so later changes to the builder do not reach
     * this model.
     */
    init {
        httpStatus = builder.httpStatus
        message = builder.message
        errorCode = builder.errorCode
    }
}
