/*
 * Models one player ranking entry by playtime, chat count and score, built the same way as
 * RankDonation: setters mutate a default model and build() copies it.
 */
package com.kakao.playball.model.rank

import com.kakao.playball.domain.model.user.User

data class RankPlayer(
    var userId: Long? = 0L,
    var playtime: Long? = 0L,
    var chattingCount: Long? = 0L,
    var score: Long? = 0L,
    var user: User? = null
) {

    private constructor(builder: Builder) : this(
        userId = builder.model.userId,
        playtime = builder.model.playtime,
        chattingCount = builder.model.chattingCount,
        score = builder.model.score,
        user = builder.model.user
    )

    class Builder {
        // All fields are nullable here, so a null passed to a setter reaches the built object
        // unchanged instead of the zero default.
        val model: RankPlayer = empty()

        fun userId(userId: Long?) = apply { this.model.userId = userId }

        fun playtime(playtime: Long?) = apply { this.model.playtime = playtime }

        fun chattingCount(chattingCount: Long?) = apply { this.model.chattingCount = chattingCount }

        fun score(score: Long?) = apply { this.model.score = score }

        fun user(user: User?) = apply { this.model.user = user }

        // Each call yields a fresh copy, so later setter calls do not alter objects already built.
        fun build(): RankPlayer {
            return RankPlayer(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun empty(): RankPlayer = RankPlayer()
    }

}
