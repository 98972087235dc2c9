/*
 * Holds a reward's sponsor nickname, cookie count and message. Unlike a data class, it compares by
 * identity. Its Builder mutates a private empty instance, and build copies the three fields into a
 * new object.
 */
package com.kakao.playball.model.chat

class ChatRewardData(
        var sponsorNickname: String? = "",
        var cookieCount: Int = 0,
        var message: String? = ""
) {
    private constructor(builder: Builder) : this(
            builder.data.sponsorNickname,
            builder.data.cookieCount,
            builder.data.message
    )

    companion object {
        @JvmStatic
        fun empty(): ChatRewardData = ChatRewardData()

        @JvmStatic
        fun builder(): Builder = Builder()
    }

    class Builder {
        /**
         * Starts from empty(), so fields never set keep the constructor defaults.
         */
        val data = empty()
        fun sponsorNickname(sponsorNickname: String?) = apply { data.sponsorNickname = sponsorNickname }
        fun cookieCount(cookieCount: Int) = apply { data.cookieCount = cookieCount }
        fun message(message: String?) = apply { data.message = message }
        fun build(): ChatRewardData = ChatRewardData(this)
    }
}
