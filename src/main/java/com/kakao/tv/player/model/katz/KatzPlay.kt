package com.kakao.tv.player.model.katz

import com.kakao.tv.common.model.katz.VideoMeta
import com.kakao.tv.player.model.VideoLocation
import com.kakao.tv.player.model.VideoLocationMap
import com.kakao.tv.player.model.enums.ContentType
import com.kakao.tv.player.model.qoe.Qoe
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 요청에 성공한 상태로 동영상을 플레이 할 수 있는 데이터가 담긴 오브젝트
 */
@JsonClass(generateAdapter = true)
internal open class KatzPlay(

    /**
     * ABR 용 info
     */
    val abrVideoLocationList: List<KatzAbrVideoLocation>? = null,

    val videoLocation: VideoLocation? = null,

    /**
     * Video AD 용 Request Object
     */
    val vmapReq: Map<String, Any>? = null,

    /**
     * P&T 통계 정보
     */
    val pvt: KatzPvt? = null,

    /**
     * qoe 정보
     */
    val qoe: Qoe? = null,

    /**
     * Toros feedback data
     */
    val feedBackData: FeedbackData? = null,

    val seekUrl: String? = null,

    /**
     * 광고 api 에러 발생 시 재생 건너 뜀.
     * 기본값은 false
     */
    val skipOnErrorOfAdApi: Boolean = false,

    /**
     * 광고 소재 에러 발생 시 재생 건너 뜀.
     * 기본값은 false
     */
    val skipOnErrorOfAdContents: Boolean = false,

    @Json(name = "resumeOffset") val resumeOffsetSec: Long,

    val actionReq: KatzActionRequest? = null,

    val intro: String? = null,

    val licenseUrl: String? = null,

    val certUrl: String? = null,

    purchase: PurchaseData? = null
) : Purchasable(purchase) {

  /**
   * Comes only from the single videoLocation; ABR entries are never consulted.
   */
  val videoUrl: String?
    get() = videoLocation?.url

  /**
   * Picks the first DASH entry whose params are null or empty, and returns null when the list is
   * null or nothing matches.
   */
  fun getDashVideoLocation(): KatzAbrVideoLocation? {
    return abrVideoLocationList?.find { it.contentType == ContentType.DASH && it.params.isNullOrEmpty() }
  }

  fun getDashVideoUrl(): String? {
    return getDashVideoLocation()?.url
  }

  /**
   * The plain videoLocation as a video to play (its url and DRM info); null without videoLocation.
   */
  val videoMeta: VideoMeta?
    get() = videoLocation?.let { VideoMeta(it.url, it.getDrmInfo(licenseUrl)) }

  /**
   * Same as videoMeta for the DASH location; null when no DASH location qualifies.
   */
  val dashMeta: VideoMeta?
    get() = getDashVideoLocation()?.let { VideoMeta(it.url, it.getDrmInfo(licenseUrl)) }

  /**
   * A new map is built on every read. videoLocation is put first, then each ABR entry in list
   * order.
   */
  internal val locationMap: VideoLocationMap
    get() = VideoLocationMap(licenseUrl).apply {
      put(videoLocation)
      abrVideoLocationList // ABR 정보도 포함
          ?.forEach { abrVideoLocation ->
            put(abrVideoLocation)
          }
    }
}
