/*
 * Talk account flags, read by Moshi or assembled by a builder that edits a scratch instance and
 * copies it at build().
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalkAccount(var syriNia: Boolean = false,
                       var hasTalkAccount: Boolean = false) {
    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = TalkAccount()
    }

    /**
     * Copies the builder's current values, so later setter calls on the builder leave already
     * built objects unchanged.
     */
    private constructor(builder: TalkAccount.Builder) : this(builder.account.syriNia, builder.account.hasTalkAccount)

    class Builder {

        val account: TalkAccount = empty()

        fun build() = TalkAccount(this)

        fun syriNia(isSyriNiaAccount: Boolean) = apply {
            account.syriNia = isSyriNiaAccount
        }

        fun hasTalkAccount(hasTalkAccount: Boolean) = apply {
            account.hasTalkAccount = hasTalkAccount
        }
    }
}
