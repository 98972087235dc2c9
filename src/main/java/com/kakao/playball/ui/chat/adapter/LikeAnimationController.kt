/*
 * Remembers by nickname which reactions have already shown their like animation, so each nickname
 * animates once until clearLike empties the set.
 */
package com.kakao.playball.ui.chat.adapter

import com.kakao.playball.domain.model.chat.reaction.ReactionData

import java.util.HashSet

class LikeAnimationController {

    val likeNameSet = HashSet<String>()

    fun clearLike() {
        likeNameSet.clear()
    }

    fun isNotShownLike(data: ReactionData): Boolean {
        return !likeNameSet.contains(data.nickname)
    }

    fun setShownLike(data: ReactionData) {
        likeNameSet.add(data.nickname)
    }

}
