/*
 * Models one donation ranking entry, with a builder reachable from Java through the static
 * builder(). The builder starts from empty() defaults, each setter mutates its model and returns
 * the builder for chaining, and build() copies those fields into a new instance.
 */
package com.kakao.playball.model.rank

import com.kakao.playball.domain.model.user.User

data class RankDonation(
    var userId: Long = 0L,
    var amount: Long = 0L,
    var cookieCount: Long = 0L,
    var percent: Long = 0L,
    var user: User? = null
) {

    /**
     * Copies each field out of the builder's model, so the built object is separate from it,
     * though the user reference stays shared.
     */
    private constructor(builder: Builder) : this(
        userId = builder.model.userId,
        amount = builder.model.amount,
        cookieCount = builder.model.cookieCount,
        percent = builder.model.percent,
        user = builder.model.user
    )

    class Builder {
        val model: RankDonation = empty()

        fun userId(userId: Long) = apply { this.model.userId = userId }

        fun amount(amount: Long) = apply { this.model.amount = amount }

        fun cookieCount(cookieCount: Long) = apply { this.model.cookieCount = cookieCount }

        fun percent(percent: Long) = apply { this.model.percent = percent }

        fun user(user: User?) = apply { this.model.user = user }

        fun build(): RankDonation {
            return RankDonation(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty(): RankDonation = RankDonation()
    }

}
