/*
 * Holds seven optional RatingGrade values, each defaulting to null, so a JSON object may omit any
 * of them.
 */
package com.kakao.tv.player.model.rating

import com.kakao.tv.common.model.rating.RatingGrade
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingValue (
    val subject: RatingGrade? = null,

    val dialogue: RatingGrade? = null,

    val imitation: RatingGrade? = null,

    val sexual: RatingGrade? = null,

    val drug: RatingGrade? = null,

    val fear: RatingGrade? = null,

    val violence: RatingGrade? = null
)
