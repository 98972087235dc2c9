/*
 * Moshi-serialized row of the donation ranking, which can be created directly or through a chained
 * Builder. Each Builder setter writes into its own empty() instance, and build() copies the five
 * fields from it into a new RankDonation through the private constructor. Setter calls made on the
 * same Builder after build() therefore do not change objects that were already built.
 */
package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonClass

import com.kakao.playball.domain.model.user.User

/**
 * 응원하기 랭킹의 유저 리스트 모델입니다.
 */
@JsonClass(generateAdapter = true)
data class RankDonation(var userId: Long = 0L,
                                var amount: Long = 0L,
                                var cookieCount: Long = 0L,
                                var percent: Long = 0L,
                                var user: User? = null) {

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): RankDonation = RankDonation()
    }

    /**
     * Reads all five values from builder.model; the user reference is shared with the builder, not
     * copied.
     */
    private constructor(builder: Builder) : this(
            builder.model.userId,
            builder.model.amount,
            builder.model.cookieCount,
            builder.model.percent,
            builder.model.user
    )

    class Builder {
        // Any setter that is never called leaves its default in the result: zero for the numbers
        // and null for user.
        val model: RankDonation = RankDonation.empty()

        fun userId(userId: Long): Builder {
            model.userId = userId
            return this
        }

        fun amount(amount: Long): Builder {
            model.amount = amount
            return this
        }

        fun cookieCount(cookieCount: Long): Builder {
            model.cookieCount = cookieCount
            return this
        }

        fun percent(percent: Long): Builder {
            model.percent = percent
            return this
        }

        fun user(user: User?): Builder {
            model.user = user
            return this
        }

        fun build(): RankDonation {
            return RankDonation(this)
        }
    }
}
