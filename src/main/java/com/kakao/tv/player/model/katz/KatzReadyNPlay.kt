/*
 * Declares a Moshi JSON model: its first six values are its own properties, and the other
 * parameters go, in that order, to the KatzPlay superclass constructor. Every parameter except
 * resumeOffsetSec has a default, so those keys may be left out of the JSON.
 */
package com.kakao.tv.player.model.katz

import com.kakao.tv.player.model.VideoLocation
import com.kakao.tv.player.model.qoe.Qoe
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use KatzReadyNPlayJsonAdapter, whose reflective constructor
 * lookup must list these parameters in this exact order.
 */
@JsonClass(generateAdapter = true)
internal class KatzReadyNPlay(
    val linkId: String = "",
    val metaUrl: String = "",
    val uuid: String = "",
    val pit: KatzPit? = null,
    val pct: KatzPct? = null,
    val tid: String = "",
    qoe: Qoe? = null,
    abrVideoLocationList: List<KatzAbrVideoLocation>? = null,
    videoLocation: VideoLocation? = null,
    vmapReq: Map<String, Any>? = null,
    pvt: KatzPvt? = null,
    feedBackData: FeedbackData? = null,
    seekUrl: String? = null,
    skipOnErrorOfAdApi: Boolean = false,
    skipOnErrorOfAdContents: Boolean = false,
    @Json(name = "resumeOffset")
    resumeOffsetSec: Long,
    actionReq: KatzActionRequest? = null,
    intro: String? = null,
    licenseUrl: String? = null,
    certUrl: String? = null,
    purchase: PurchaseData? = null,
) : KatzPlay (
    abrVideoLocationList,
    videoLocation,
    vmapReq,
    pvt,
    qoe,
    feedBackData,
    seekUrl,
    skipOnErrorOfAdApi,
    skipOnErrorOfAdContents,
    resumeOffsetSec,
    actionReq,
    intro,
    licenseUrl,
    certUrl,
    purchase
)
