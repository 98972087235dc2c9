/*
 * Moshi-serialized row of the watching ranking that uses the same Builder flow as the donation
 * model. Each setter writes into an empty() instance and returns the Builder for chaining, and
 * build() copies the five values into a new RankPlayer through the private constructor.
 */
package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonClass

import com.kakao.playball.domain.model.user.User

/**
 * 시청하기 랭킹의 유저 리스트 모델입니다.
 */
@JsonClass(generateAdapter = true)
data class RankPlayer(var userId: Long? = 0L,
                              var playtime: Long? = 0L,
                              var chattingCount: Long? = 0L,
                              var score: Long? = 0L,
                              var user: User? = null) {

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty(): RankPlayer = RankPlayer()
    }

    private constructor(builder: Builder) : this(
            builder.model.userId,
            builder.model.playtime,
            builder.model.chattingCount,
            builder.model.score,
            builder.model.user)

    class Builder {
        // Numbers start at 0L and user starts as null; because the numeric fields are nullable, a
        // setter given null stores null rather than 0.
        val model: RankPlayer = RankPlayer.empty()

        fun userId(userId: Long?): Builder {
            model.userId = userId
            return this
        }

        fun playtime(playtime: Long?): Builder {
            model.playtime = playtime
            return this
        }

        fun chattingCount(chattingCount: Long?): Builder {
            model.chattingCount = chattingCount
            return this
        }

        fun score(score: Long?): Builder {
            model.score = score
            return this
        }

        fun user(user: User?): Builder {
            model.user = user
            return this
        }

        fun build(): RankPlayer {
            return RankPlayer(this)
        }
    }
}
