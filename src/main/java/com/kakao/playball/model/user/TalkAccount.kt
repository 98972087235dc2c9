/*
 * Holds two account flags, both false by default. Builder sets them on its own default instance,
 * and build() copies both values into a new TalkAccount.
 */
package com.kakao.playball.model.user

data class TalkAccount(var syriNia: Boolean = false,
                       var hasTalkAccount: Boolean = false) {

    constructor(builder: Builder) : this(builder.account.syriNia,
            builder.account.hasTalkAccount)

    companion object {
        @JvmStatic
        fun builder() = Builder()

        @JvmStatic
        fun empty() = TalkAccount()
    }

    class Builder {
        /**
         * Changes made through getAccount() carry into every later build() from the same builder.
         */
        internal val account: TalkAccount = empty()
        fun syriNia(syriNia: Boolean): Builder {
            account.syriNia = syriNia
            return this
        }

        fun hasTalkAccount(hasTalkAccount: Boolean): Builder {
            account.hasTalkAccount = hasTalkAccount
            return this
        }

        fun getAccount() = account

        fun build() = TalkAccount(this)
    }
}
