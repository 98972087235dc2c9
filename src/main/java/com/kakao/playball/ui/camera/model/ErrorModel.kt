/*
 * Holds an error status and message as mutable strings that default to empty. Builder fills its
 * own empty instance step by step, and build copies those fields into a new ErrorModel.
 */
package com.kakao.playball.ui.camera.model

import kotlin.jvm.JvmStatic

data class ErrorModel(var status: String = "", var message: String = "") {

    class Builder {
        /**
         * Each setter writes into this instance and returns the builder, so calls can be chained.
         */
        val error = empty()

        fun status(status: String): Builder {
            error.status = status
            return this
        }

        fun message(message: String): Builder {
            error.message = message
            return this
        }

        fun build(): ErrorModel {
            return ErrorModel(this)
        }
    }

    companion object {

        /**
         * Create an empty ErrorModel
         */
        @JvmStatic
        fun empty(): ErrorModel {
            return ErrorModel()
        }

        /**
         * Create a ErrorModel builder
         */
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }

    /**
     * Copies the builder's values, so later setter calls do not change models that were already
     * built.
     */
    private constructor(builder: Builder) : this(
            status = builder.error.status,
            message = builder.error.message
    )
}
