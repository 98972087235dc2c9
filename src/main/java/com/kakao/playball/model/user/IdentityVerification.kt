/*
 * Holds one identity-verification flag, false by default, which a Builder can set before build()
 * copies it into a new object.
 */
package com.kakao.playball.model.user

class IdentityVerification(var identityVerification: Boolean = false) {

    constructor(builder: Builder) : this(builder.data.identityVerification)

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = IdentityVerification()
    }

    class Builder {
        /**
         * getData() returns this mutable instance itself, not a copy.
         */
        internal val data: IdentityVerification = empty()
        fun identityVerification(identityVerification: Boolean): Builder {
            data.identityVerification = identityVerification
            return this
        }

        fun getData() = data

        fun build() = IdentityVerification(this)
    }
}
